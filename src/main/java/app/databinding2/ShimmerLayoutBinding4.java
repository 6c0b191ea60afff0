/*
 * Binding for a shimmer item whose root is the shimmer frame. The constructor locates three views,
 * clears the frame's tag, tags the root with itself and calls j. No expressions are bound, so b
 * only clears the dirty bits and never touches a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public final class ShimmerLayoutBinding4 extends ShimmerItemBinding {

    public long dirtyFlags = -1L;

    public ShimmerLayoutBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                androidx.databinding.p_2.l(bindingComponent, root, 3, null, sViewIdsMap));
    }

    private ShimmerLayoutBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (CustomShimmerFrameLayout) bindings[0]);

        shimmerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        j();
    }

    public static final SparseIntArray sViewIdsMap = new SparseIntArray();

    static {
        sViewIdsMap.put(R.id.lmainLayout, 1);
        sViewIdsMap.put(R.id.rLayoutOthers, 2);
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // The single bit only keeps h true until the next b clears it.
            dirtyFlags = 0x2L;
        }
        o();
    }
}
