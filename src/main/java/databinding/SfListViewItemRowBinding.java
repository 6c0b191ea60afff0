/*
 * Gives the list row typed access to its arrow, placeholder image and name text: the static map
 * assigns each id a slot, the public constructor asks p_2.l for a four-slot array filled through
 * it, and the protected constructor casts slots 1 to 3 into the fields. Construction tags the root
 * with the binding and calls j(), which sets the flags to 1 and then calls o(); h() reports
 * nonzero flags and b() zeroes them, both under the instance lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_list_view_item_row: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfListViewItemRowBinding extends p_2 {
    /**
     * Slots 1 to 3 match the indexes the protected constructor casts, so the array passed in must
     * hold at least four entries.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.imageArrow, 1);
        viewIdMap.put(R.id.imageviewPlaceHolder, 2);
        viewIdMap.put(R.id.textViewName, 3);
    }

    public final ImageView imageArrow;
    public final ImageView imageviewPlaceHolder;
    public final CustomTextView_Semibold textViewName;

    public long dirtyFlags = -1;

    public SfListViewItemRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 4, null, viewIdMap));
    }

    protected SfListViewItemRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.imageArrow = (ImageView) bindings[1];
        this.imageviewPlaceHolder = (ImageView) bindings[2];
        this.textViewName = (CustomTextView_Semibold) bindings[3];
        // Keeps the binding reachable from the root view through getTag with the dataBinding id.
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    public static SfListViewItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_view_item_row, parent, attachToParent);
    }

    public static SfListViewItemRowBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_view_item_row, null, false);
    }

    public static SfListViewItemRowBinding bind(View view) {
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
        // Ignores the changed object and ids and always returns false.
        return false;
    }
}
