/*
 * Binds a shimmer skeleton layout to an ErrorViewModel and drives only the shimmer frame's
 * visibility from contentVisibility. Bits are 0x1 for a contentVisibility change, 0x2 for a new
 * view model and 0x4 for a full rebind from j. b acts when any of the three is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

import error.ErrorViewModel;

public final class SkeletonPeopleFavoriteBindingImpl extends ShimmerBinding9 {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        // lmainLayout takes index 1 and the constructor reads index 0 as the
        // CustomShimmerFrameLayout, which is why the slot count passed is 2.
        VIEW_IDS.put(R.id.lmainLayout, 1);
    }

    public SkeletonPeopleFavoriteBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.p_2.l(bindingComponent, view, 2, null, VIEW_IDS));
    }

    // Receives the views already mapped from the layout.
    private SkeletonPeopleFavoriteBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CustomShimmerFrameLayout) bindings[0]);
        this.shimmerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and reset happen under the lock, so a change recorded mid-pass stays
            // pending for the next pass.
            this.dirtyFlags = 0L;
        }
        ErrorViewModel errorViewModel = this.viewModel;
        int shimmerVisibility = 0;
        // Mask 0x7 covers all three bits, so any change rereads contentVisibility and passes it
        // through p. With a null view model, the value read is null.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.LiveData<?> visibilityLiveData = errorViewModel != null ? errorViewModel.contentVisibility : null;
            s(0, visibilityLiveData);
            Integer visibility = visibilityLiveData != null ? (Integer) visibilityLiveData.getValue() : null;
            shimmerVisibility = p(visibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.shimmerLayout.setVisibility(shimmerVisibility);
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
            // Replacing the bits with 0x4 makes the first pass set the shimmer visibility even
            // before a view model arrives.
            dirtyFlags = 0x4L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object obj) {
        // Only local id 0, the contentVisibility LiveData passed to s, is tracked, and its fieldId
        // 0 sets 0x1.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(ErrorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 falls inside mask 0x7, so the next pass reads contentVisibility from the new
            // model.
            dirtyFlags |= 0x2L;
        }
        a(32);
        o();
    }
}
