/*
 * Wraps an awards list row with a radio image, a checkbox container, and title and description
 * views, each read once from its slot in the bindings array. Slots run from 2 to 8, so the 9
 * passed to l is one above the last slot, and slots 0 and 1 are not read here. No variables are
 * held: after the constructor's j() call dirtyFlags is 1, b() clears it, and h() reports any
 * nonzero value.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.p_2;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.simpplr.cb.arcfield.R;

/**
 * Binding of layout sf_list_item_awards: each view with an id is mapped once into a field of that
 * id's name. The layout binds no expressions, so a rebind only clears the dirty flags.
 */
public class SfListItemAwardsBinding extends p_2 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.imgRadioFill, 2);
        viewIdMap.put(R.id.labelBarrier, 3);
        viewIdMap.put(R.id.layCheckbox, 4);
        viewIdMap.put(R.id.titleDescParent, 5);
        viewIdMap.put(R.id.titleRootView, 6);
        viewIdMap.put(R.id.txtDesc, 7);
        viewIdMap.put(R.id.txtTitle, 8);
    }

    public final ImageView imgRadioFill;
    public final TextView labelBarrier;
    public final LinearLayout layCheckbox;
    public final FrameLayout titleDescParent;
    /**
     * Typed TextView, so if the view at R.id.titleRootView were another class, the constructor's
     * cast would throw ClassCastException.
     */
    public final TextView titleRootView;
    public final CustomTextView_Regular txtDesc;
    public final CustomTextView_Semibold txtTitle;

    public long dirtyFlags = -1;

    public SfListItemAwardsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 9, null, viewIdMap));
    }

    protected SfListItemAwardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.imgRadioFill = (ImageView) bindings[2];
        this.labelBarrier = (TextView) bindings[3];
        this.layCheckbox = (LinearLayout) bindings[4];
        this.titleDescParent = (FrameLayout) bindings[5];
        this.titleRootView = (TextView) bindings[6];
        this.txtDesc = (CustomTextView_Regular) bindings[7];
        this.txtTitle = (CustomTextView_Semibold) bindings[8];
        // Tagging the root with this binding under R.id.dataBinding lets code that holds only the
        // row's view retrieve it.
        root.setTag(R.id.dataBinding, this);
        // j() sets dirtyFlags to 1, replacing the initial -1.
        this.j();
    }

    public static SfListItemAwardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_item_awards, parent, attachToParent);
    }

    public static SfListItemAwardsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sf_list_item_awards, null, false);
    }

    public static SfListItemAwardsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }


    @Override
    public boolean h() {
        synchronized (this) {
            // True from construction until b() runs, since both -1 and 1 are nonzero.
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
        // Returns false for every field id, because this binding observes nothing.
        return false;
    }
}
