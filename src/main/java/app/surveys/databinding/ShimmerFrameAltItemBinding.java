/*
 * Binds the alt shimmer skeleton. The constructor maps the one view under root, passes it up as
 * the shimmer layout, stores itself on root and marks the whole binding dirty. The layout binds no
 * values, so a rebind pass does nothing but clear the flag word.
 */
package app.surveys.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.shimmerlayout.CustomShimmerFrameLayout;

public final class ShimmerFrameAltItemBinding extends ShimmerFrameAltBinding {

    public ShimmerFrameAltItemBinding(DataBindingComponent bindingComponent, View root
    ) {
        super(bindingComponent, root,
                (CustomShimmerFrameLayout) androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.shimmerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    /**
     * Starts at -1, but field initializers run before the constructor body, so the invalidateAll
     * call there replaces it with 0x1. Any nonzero value makes hasPendingBindings return true.
     */
    public long dirtyFlags = -1L;
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
