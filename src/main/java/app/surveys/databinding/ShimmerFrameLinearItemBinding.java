/*
 * Binds the linear shimmer skeleton. The public constructor maps two views under root and hands
 * the array to a private constructor, which passes slot 0 up as the shimmer layout and clears the
 * tags on both views. Nothing is bound, so the dirty flags only track whether a pass is pending.
 */
package app.surveys.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.shimmerlayout.CustomShimmerFrameLayout;

public final class ShimmerFrameLinearItemBinding extends ShimmerFrameLinearBinding {

    public ShimmerFrameLinearItemBinding(DataBindingComponent bindingComponent, View root
    ) {
        // Java permits no statement before this(...). Passing the mapped array through a private
        // constructor lets one array supply slot 0 to super and slot 1 afterwards.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ShimmerFrameLinearItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (CustomShimmerFrameLayout) bindings[0]
        );
        ((LinearLayout) bindings[1]).setTag(null);
        this.shimmerLayout.setTag(null);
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
