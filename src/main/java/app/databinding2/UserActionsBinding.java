/*
 * Binds a profile action menu that has no variables. Eleven layout ids, from unfavoriteButton to
 * textViewBlockUser, are registered with the indexes 1 to 11, and the constructor hands eight of
 * the resulting views to ProfileDetailBinding. j() sets one dirty bit and b() changes no view, so
 * after the first pass the layout shows whatever it was inflated with.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;

public final class UserActionsBinding extends ProfileDetailBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.unfavoriteButton, 1);
        sViewsWithIds.put(R.id.border1, 2);
        sViewsWithIds.put(R.id.recognizeButton, 3);
        sViewsWithIds.put(R.id.border2, 4);
        sViewsWithIds.put(R.id.endorseButton, 5);
        sViewsWithIds.put(R.id.border3, 6);
        sViewsWithIds.put(R.id.favoriteButton, 7);
        sViewsWithIds.put(R.id.border4, 8);
        sViewsWithIds.put(R.id.textViewReportUser, 9);
        sViewsWithIds.put(R.id.border5, 10);
        sViewsWithIds.put(R.id.textViewBlockUser, 11);
    }

    public UserActionsBinding(DataBindingComponent bindingComponent, View root) {
        // Delegates with the array from p_2.l. The casts read indexes 0, 1, 3, 5, 7 and 8 to 11.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private UserActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order: slot 8
        // (border4) comes first, then slot 10 (border5), then the buttons.
        super(bindingComponent, root
            , (View) bindings[8]
            , (View) bindings[10]
            , (CustomTextView_Regular) bindings[5]
            , (CustomTextView_Regular) bindings[7]
            , (CustomTextView_Regular) bindings[3]
            , (CustomTextView_Regular) bindings[11]
            , (CustomTextView_Regular) bindings[9]
            , (CustomTextView_Regular) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }
    @Override
    public final void j() {
        // Sets only bit 0x1. Since h() checks for any nonzero value, the binding reports pending
        // work until b() runs.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        o();
    }
    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
    @Override
    public final void b() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
