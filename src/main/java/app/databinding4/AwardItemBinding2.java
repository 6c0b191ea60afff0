/*
 * Binds an award row layout whose only bound value is a nullable count, and that count drives the
 * visibility of the shimmer layout. The constructor maps 20 view slots and hands slot 0 to the
 * base as the shimmer layout. It then tags the root with this binding and requests a full rebind.
 * setCount and invalidateAll set bits in mDirtyFlags under the object lock. executeBindings copies
 * and clears those bits in one locked step, then applies the count when bit 0x1 (count) or bit 0x2
 * (full rebind) was set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.shimmerlayout.CustomShimmerFrameLayout;

public final class AwardItemBinding2 extends ShimmerBinding  {

    /**
     * Maps each layout id to its slot in the array from mapBindings. Slot 0 is not listed here; it
     * holds the view passed to the base as the shimmer layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.awardIcon, 1);
        sViewsWithIds.put(R.id.awardTitle, 2);
        sViewsWithIds.put(R.id.awardDate, 3);
        sViewsWithIds.put(R.id.awardDesc1, 4);
        sViewsWithIds.put(R.id.awardDesc2, 5);
        sViewsWithIds.put(R.id.awardDesc3, 6);
        sViewsWithIds.put(R.id.bordr1, 7);
        sViewsWithIds.put(R.id.rlDesc1, 8);
        sViewsWithIds.put(R.id.icon1, 9);
        sViewsWithIds.put(R.id.desc1, 10);
        sViewsWithIds.put(R.id.rlDesc2, 11);
        sViewsWithIds.put(R.id.icon2, 12);
        sViewsWithIds.put(R.id.desc2, 13);
        sViewsWithIds.put(R.id.rlDesc3, 14);
        sViewsWithIds.put(R.id.icon3, 15);
        sViewsWithIds.put(R.id.desc3, 16);
        sViewsWithIds.put(R.id.rlDesc4, 17);
        sViewsWithIds.put(R.id.icon4, 18);
        sViewsWithIds.put(R.id.desc4, 19);
    }

    /**
     * Bit 0x1 marks a new count and bit 0x2 a full rebind. The value -1 lasts only until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public AwardItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private AwardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomShimmerFrameLayout) bindings[0]);
        this.shimmerLayout.setTag("people");
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 200 is the property id reported to observers when count changes.
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer Count = this.count;
        int shimmerLayoutVisibility = 0;

        // 0x3 means a new count or a full rebind. The count is used directly as the visibility
        // value: null unboxes to 0, giving setVisibility(0), which is View.VISIBLE, while a count
        // of 8 gives View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            shimmerLayoutVisibility = safeUnbox(Count);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.shimmerLayout.setVisibility(shimmerLayoutVisibility);
        }
    }
}
