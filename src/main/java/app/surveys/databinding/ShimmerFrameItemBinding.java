/*
 * Binds the question shimmer skeleton. mapBindings fills a one-slot array, slot 0 is handed up as
 * the shimmer layout, and the binding is stored on its root view. With no expressions to evaluate,
 * the dirty word only records whether a pass is pending, and executeBindings clears it.
 */
package app.surveys.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.shimmerlayout.CustomShimmerFrameLayout;

public final class ShimmerFrameItemBinding extends ShimmerFrameBinding {

    public ShimmerFrameItemBinding(DataBindingComponent bindingComponent, View root
    ) {
        super(bindingComponent, root,
                (CustomShimmerFrameLayout) androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.shimmerLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets code that holds only the root view find
        // this binding again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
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
        // No view is written, so a pass only zeroes the flags. After that, hasPendingBindings
        // returns false until invalidateAll sets 0x1 again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
