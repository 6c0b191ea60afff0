/*
 * Concrete binding for a shimmer placeholder whose root CustomShimmerFrameLayout takes its
 * visibility from the contentVisibility LiveData of the bound shimmer data. Bit 1 marks a change
 * reported for that LiveData, bit 2 a new shimmer data object and bit 4 a full refresh. b()
 * snapshots and clears the flags. When any of the three bits is set, it looks up the LiveData
 * again, passes it to s() under index 0 and applies its value to the root's visibility.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;
import error.ErrorViewModel;
import notifications.NotificationViewModel;

public final class ShimmerBinding6 extends ShimmerLayoutBinding5 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // lmainLayout sits at index 1 of the two slots read from the bindings array.
        sViewsWithIds.put(R.id.lmainLayout, 1);
    }

    public ShimmerBinding6(DataBindingComponent $component$, View $root) {
        this($component$, $root, androidx.databinding.p_2.l($component$, $root, 2, null, sViewsWithIds));
    }

    private ShimmerBinding6(DataBindingComponent $component$, View $root, Object[] bindings) {
        super($component$, $root, (CustomShimmerFrameLayout) bindings[0]);
        LinearLayout mainLayout = (LinearLayout) bindings[1];
        this.mDirtyFlags = -1L;
        ((ShimmerLayoutBinding5) this).shimmerLayout.setTag(null);
        $root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        o();
    }

    @Override
    public final void setShimmerData(NotificationViewModel shimmerData) {
        ((ShimmerLayoutBinding5) this).shimmerData = shimmerData;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        a(132);
        super.o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Only index 0, the one given to s() in b(), is handled; any other index reports no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeShimmerDataContentVisibility((androidx.lifecycle.LiveData<?>) object, fieldId);
    }

    private boolean onChangeShimmerDataContentVisibility(androidx.lifecycle.LiveData<?> ShimmerDataContentVisibility, int fieldId) {
        // Only field id 0 counts; it sets bit 1 and returns true, so the next pass reapplies the
        // visibility.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void b() {
        long dirtyFlags;
        int contentVisibilityValue = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ErrorViewModel shimmerData = ((ShimmerLayoutBinding5) this).shimmerData;
        // 7 covers bits 1, 2 and 4; for example a new shimmerData gives flags 2, and 2 & 7 = 2
        // updates the view.
        long j = dirtyFlags & 7;
        if (j != 0) {
            androidx.lifecycle.LiveData<?> shimmerDataContentVisibility = null;
            if (shimmerData != null) {
                shimmerDataContentVisibility = shimmerData.contentVisibility;
            }
            s(0, shimmerDataContentVisibility);
            // A null shimmerData or LiveData leaves the value null before p() turns it into an
            // int.
            Integer shimmerDataContentVisibilityGetValue = shimmerDataContentVisibility != null ? (Integer) shimmerDataContentVisibility.getValue() : null;
            contentVisibilityValue = androidx.databinding.p_2.p(shimmerDataContentVisibilityGetValue);
        }
        if (j != 0) {
            ((ShimmerLayoutBinding5) this).shimmerLayout.setVisibility(contentVisibilityValue);
        }
    }
}
