/*
 * Shows or hides the shimmer layout according to the progress visibility of the view model that
 * was set. j(), setViewModel and m() only set bits 4, 2 and 1 in mDirtyFlags. Then b() takes and
 * clears them and, when any is set, reads getProgressVisibility again and applies it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.carousel2.HomeViewModel;

import app.ui.shimmer.ErrorViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public final class SkeletonShimmerBindingImpl extends SkeletonShimmerBinding {
    public static final SparseIntArray sViewsWithIds;
    // Bit flags of the bound values that still need to be rebound
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 and 2 are found by id; slot 0, the root, is the only one cast into a field.
        sparseIntArray.put(R.id.lmainLayout_skeleton, 1);
        sparseIntArray.put(R.id.rLayoutOthers_skeleton, 2);
    }

    public SkeletonShimmerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SkeletonShimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomShimmerFrameLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.shimmerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Replaces all flags with bit 4, which mask 7 in b() always matches.
            this.mDirtyFlags = 4L;
        }
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Only local index 0 is observed, the LiveData that b() passes to s(0, ...). Any other
        // index, or a fieldId other than 0, returns false with no flag set.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        a(176);
        o();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Assigning the HomeViewModel field to an ErrorViewModel local compiles only because
        // HomeViewModel is assignable to ErrorViewModel.
        ErrorViewModel viewModel = this.viewModel;
        int isVisible = 0;
        // Any of bits 1, 2 or 4 triggers a re-read. For example, a new value at index 0 (flags 1)
        // gives 7 & 1 = 1, so the shimmer visibility is set again.
        if ((dirtyFlags & 7) != 0) {
            androidx.lifecycle.LiveData<?> progressVisibility;
            if (viewModel != null) {
                progressVisibility = viewModel.getProgressVisibility();
            } else {
                progressVisibility = null;
            }
            s(0, progressVisibility);
            isVisible = androidx.databinding.p_2.p(progressVisibility != null ? (Integer) progressVisibility.getValue() : null);
        }
        if ((dirtyFlags & 7) != 0) {
            this.shimmerLayout.setVisibility(isVisible);
        }
    }
}
