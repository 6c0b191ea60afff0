/*
 * Binding for a shimmer list layout that toggles two views. container follows dirty bit 0x1 and
 * shimmerLayout follows bit 0x2, which m() sets for local fields 0 and 1 when it gets field id 0.
 * Bit 0x8 from j() redoes both. b() clears the flags under the lock and sets each view's
 * visibility only when its own mask overlaps them.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public final class ShimmerBinding3 extends ShimmerListBinding {
    public static final SparseIntArray shimmerViewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Only index 2 comes from this table; index 0 is the shimmer frame and 1 the container,
        // hence the array length of 3.
        shimmerViewIds.put(R.id.lmainLayout, 2);
    }

    public ShimmerBinding3(DataBindingComponent component, View view) {
        this(component, view, l(component, view, 3, null, shimmerViewIds));
    }

    private ShimmerBinding3(DataBindingComponent component, View view, Object[] os) {
        super(component, view, (LinearLayout) os[1], (CustomShimmerFrameLayout) os[0]);
        LinearLayout mainLayout = (LinearLayout) os[2];
        container.setTag(null);
        shimmerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int visibility = 0;
        int shimmerVisibility = 0;
        // Mask 0xd is bits 0x1, 0x4 and 0x8 for container, and 0xe is bits 0x2, 0x4 and 0x8 for
        // shimmerLayout. A full rebind therefore updates both views.
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                s(0, null);
                visibility = p(null);
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                s(1, null);
                shimmerVisibility = p(null);
            }
        }
        if ((0xdL & dirtyFlags) != 0L) {
            container.setVisibility(visibility);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            shimmerLayout.setVisibility(shimmerVisibility);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Assigns 0x8 rather than ORing it, replacing the starting value of all bits set.
            dirtyFlags = 0x8L;
        }
        o();
    }

    @Override
    public final boolean m(int field, int what, Object o) {
        boolean changed = false;
        switch (field) {
            case 0: {
                MutableLiveData list = (MutableLiveData) o;
                // Only field id 0 counts as a change; any other id returns false and leaves the
                // flags unchanged.
                if (what == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                MutableLiveData busy = (MutableLiveData) o;
                return onChangeViewModelBusy(what);
            }
            default:
                return false;
        }
    }

    public final boolean onChangeViewModelBusy(int field) {
        if (field == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
