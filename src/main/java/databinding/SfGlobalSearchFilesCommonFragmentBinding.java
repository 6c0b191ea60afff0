package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_global_search_files_common_fragment: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfGlobalSearchFilesCommonFragmentBinding extends p_2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.imageViewRefresh, 3);
        viewIdMap.put(R.id.noresultstextview, 4);
        viewIdMap.put(R.id.noresultstextviewText, 5);
        viewIdMap.put(R.id.recycler_view, 6);
    }

    public final ImageView imageViewRefresh;
    public final CustomTextView_Semibold noresultstextview;
    public final CustomTextView_Regular noresultstextviewText;
    public final CustomRecyclerView recyclerView;

    public long dirtyFlags = -1;

    public SfGlobalSearchFilesCommonFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 7, null, viewIdMap));
    }

    protected SfGlobalSearchFilesCommonFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.imageViewRefresh = (ImageView) bindings[3];
        this.noresultstextview = (CustomTextView_Semibold) bindings[4];
        this.noresultstextviewText = (CustomTextView_Regular) bindings[5];
        this.recyclerView = (CustomRecyclerView) bindings[6];
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    public static SfGlobalSearchFilesCommonFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_global_search_files_common_fragment, parent, attachToParent);
    }

    public static SfGlobalSearchFilesCommonFragmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_global_search_files_common_fragment, null, false);
    }

    public static SfGlobalSearchFilesCommonFragmentBinding bind(View view) {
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
}
