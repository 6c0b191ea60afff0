/*
 * Binding for a profile image item (image, name text and arrow) that holds no variables.
 * executeBindings only clears the dirty bits, so the views keep whatever the layout or the caller
 * gives them. invalidateAll, and the rebind it requests, therefore change no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.SimpplrImageView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;

public final class ProfileImageItemBinding extends ImageTextBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image, name and arrow take slots 1 to 3 by id; slot 0 is the tagged container.
        sViewsWithIds.put(R.id.imageviewPlaceHolder, 1);
        sViewsWithIds.put(R.id.textViewName, 2);
        sViewsWithIds.put(R.id.imageArrow, 3);
    }

    public long mDirtyFlags = -1L;

    public ProfileImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ProfileImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SimpplrImageView) bindings[1], (LinearLayout) bindings[0], (CustomTextView_Semibold) bindings[2]);
        ImageView imageArrow = (ImageView) bindings[3];
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit, and it marks the binding as pending until the next pass
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the bits without reading them, since there are no values to bind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
