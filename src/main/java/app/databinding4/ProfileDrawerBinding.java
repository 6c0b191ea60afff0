/*
 * Maps the views of a profile drawer layout into ProfileDrawerBaseBinding and binds nothing else.
 * With no variables, executeBindings only clears the dirty bits. Slots 1 to 6 come from the id
 * map, and slot 0 is the root layout.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class ProfileDrawerBinding extends ProfileDrawerBaseBinding {

    /**
     * The closeMenuDrawer id fills slot 6, which the constructor passes up as profileImage. The
     * imageView id fills slot 3, which is passed up as profilePicImage.
     */
    public static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();

    static {
        VIEWS_BY_ID.put(R.id.profileLyt, 1);
        VIEWS_BY_ID.put(R.id.profilePicImageLayout, 2);
        VIEWS_BY_ID.put(R.id.imageView, 3);
        VIEWS_BY_ID.put(R.id.userNamenav, 4);
        VIEWS_BY_ID.put(R.id.viewProfileTxt, 5);
        VIEWS_BY_ID.put(R.id.closeMenuDrawer, 6);
    }

    public long dirtyFlags = -1L;

    public ProfileDrawerBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        7,
                        null,
                        VIEWS_BY_ID
                )
        );
    }

    private ProfileDrawerBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot order and parameter order differ: slots 6, 3, 2, 4 and 5 go to profileImage,
        // profilePicImage, profilePicLayout, userName and viewProfile.
        super(
                bindingComponent,
                root,
                (ImageView) bindings[6],
                (CircleImageView) bindings[3],
                (RelativeLayout) bindings[2],
                (CustomTextView_Semibold) bindings[4],
                (CustomTextView_Semibold) bindings[5]
        );
        LinearLayout profileLyt = (LinearLayout) bindings[1];
        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is read from the flags because no view depends on them; clearing them ends the
        // pending state that hasPendingBindings reports.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean m(int id, int localFieldId, Object object) {
        switch (id) {
            default:
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit used. It makes hasPendingBindings return true until the next
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
