package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_list_item_global_search_file: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfListItemGlobalSearchFileBinding extends p_2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {

    }



    public long dirtyFlags = -1;

    public SfListItemGlobalSearchFileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 1, null, viewIdMap));
    }

    protected SfListItemGlobalSearchFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);

        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    public static SfListItemGlobalSearchFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_item_global_search_file, parent, attachToParent);
    }

    public static SfListItemGlobalSearchFileBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_item_global_search_file, null, false);
    }

    public static SfListItemGlobalSearchFileBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    @Override
    public boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        o();
    }

    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /** The file row's variables (layout variables fileItem, imageLoader, listener); setting one schedules a rebind. */
    protected com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem mFileItem;
    protected com.squareup.picasso.Picasso mImageLoader;
    protected com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener mListener;

    public void setFileItem(com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem fileItem) {
        this.mFileItem = fileItem;
        this.j();
    }

    public com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem getFileItem() {
        return mFileItem;
    }

    public void setImageLoader(com.squareup.picasso.Picasso imageLoader) {
        this.mImageLoader = imageLoader;
        this.j();
    }

    public void setListener(com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener listener) {
        this.mListener = listener;
        this.j();
    }
}
