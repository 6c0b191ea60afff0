/*
 * Binding for a shimmer skeleton layout that has no bound variables. The constructor takes the
 * shimmer layout from slot 0 of a two-slot bindings array and calls j(), which sets bit 0x1. b()
 * only clears dirtyFlags, so h() is true from j() until the next b(). m() returns false for every
 * change, so nothing else marks the binding dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public final class MainLayoutSkeletonBinding extends ShimmerLayoutBinding6 {

    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIds;

    static {

        viewIds = new SparseIntArray();
        // lmainLayout takes slot 1. Slot 0, the shimmer layout, has no entry here.
        viewIds.put(R.id.lmainLayout, 1);
    }


    public MainLayoutSkeletonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 2, null, viewIds));
    }

    private MainLayoutSkeletonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomShimmerFrameLayout) bindings[0]);
        this.shimmerLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int observable, Object val) {
        return false;
    }
}
