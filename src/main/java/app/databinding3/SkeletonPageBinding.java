/*
 * Shows or hides a shimmer loading skeleton using the shimmer visibility LiveData of a
 * ContentDetailViewModel set through setState. Bit 0x1 means the LiveData changed (set by m()),
 * 0x2 a new state, and 0x4 a full refresh from j(). Any of these bits makes b() read the LiveData
 * again and apply its value to the shimmer layout. The other layout views are found by id but not
 * bound.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.album2.ContentDetailViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public final class SkeletonPageBinding extends ShimmerBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.lmainLayout, 1);
        sViewsWithIds.put(R.id.layPageSkeleton, 2);
        sViewsWithIds.put(R.id.viewProfMobButtonSpd, 3);
        sViewsWithIds.put(R.id.view_for_page_blog, 4);
    }

    public SkeletonPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SkeletonPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (CustomShimmerFrameLayout) bindings[0]
            );
        LinearLayout pageSkeleton = (LinearLayout) bindings[2];
        LinearLayout mainLayout = (LinearLayout) bindings[1];
        View blogView = (View) bindings[4];
        View buttonView = (View) bindings[3];
        this.shimmerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContentDetailViewModel state = this.state;
        // 0x7 covers all three bits, so any flag rebinds visibility; after setState the flags are
        // 0x2 and 0x2 & 0x7 is 2.
        long stateFlags = dirtyFlags & 0x7L;
        int visibility = 0;
        if (stateFlags != 0L) {
            Integer skeletonVisibilityValue = null;
            androidx.lifecycle.LiveData<?> skeletonVisibility;
            // With no state the LiveData is null, and a null value is passed to the conversion
            // below.
            if (state != null) {
                skeletonVisibility = state.getShimmerVisibility();
            } else {
                skeletonVisibility = null;
            }
            // Slot 0 matches localFieldId 0 in m(), which sets bit 0x1 when the LiveData reports
            // fieldId 0.
            s(0, skeletonVisibility);
            visibility = androidx.databinding.p_2.p(skeletonVisibility != null
                    ? (Integer) skeletonVisibility.getValue() : skeletonVisibilityValue);
        }
        // visibility keeps its default 0 only when stateFlags is 0, and in that case this write is
        // skipped.
        if (stateFlags != 0L) {
            this.shimmerLayout.setVisibility(visibility);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Starts from 0x4 alone, replacing the initial -1.
            dirtyFlags = 0x4L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            // Only slot 0, the shimmer LiveData, is handled; other slots report no change.
            return false;
        }
        androidx.lifecycle.LiveData<?> stateSkeletonVisibility = (androidx.lifecycle.LiveData<?>) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setState(ContentDetailViewModel state) {
        // The field is written before bit 0x2, so the next b() reads the new model.
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        a(175);
        o();
    }
}
