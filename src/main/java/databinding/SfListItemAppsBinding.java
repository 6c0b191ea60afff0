/*
 * Wraps an apps list row whose image, header text and semibold title are read from slots 1 to 3 of
 * the bindings array and kept as final fields. The row holds no variables, so dirtyFlags changes
 * only through j(), which sets it to 1, and b(), which clears it; h() reports whether it is
 * nonzero.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_list_item_apps: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfListItemAppsBinding extends p_2 {
    /**
     * Slot numbers start at 1, and the 4 passed to l is one above the highest slot, 3.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.img, 1);
        viewIdMap.put(R.id.txtHeader, 2);
        viewIdMap.put(R.id.txtTitle, 3);
    }

    public final ImageView img;
    public final TextView txtHeader;
    public final CustomTextView_Semibold txtTitle;

    public long dirtyFlags = -1;

    public SfListItemAppsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 4, null, viewIdMap));
    }

    protected SfListItemAppsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.img = (ImageView) bindings[1];
        this.txtHeader = (TextView) bindings[2];
        // Each cast must match the view class the layout declares at that id, or construction
        // fails with ClassCastException.
        this.txtTitle = (CustomTextView_Semibold) bindings[3];
        // Storing the binding under R.id.dataBinding lets code holding only the root view find it
        // by that tag.
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    public static SfListItemAppsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_item_apps, parent, attachToParent);
    }

    public static SfListItemAppsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_item_apps, null, false);
    }

    /**
     * Expects a view already inflated from this layout; the generic return type is inferred from
     * the assignment target.
     */
    public static SfListItemAppsBinding bind(View view) {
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
