/*
 * Binds the visibility of a shimmer frame layout root to a progress-visibility LiveData from an
 * ErrorViewModel. setViewModel marks bit 2, a change in that LiveData marks bit 1 through m(), and
 * j() resets the mask to 4. b() swaps the mask for zero under the object lock and, if any of the
 * three bits is set, reads the LiveData's Integer, passes it to p_2.p and applies the result to
 * shimmerLayout.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.ui.shimmer.ErrorViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public final class ShimmerLayoutBinding3 extends ShimmerBinding4 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Two inner LinearLayouts are found by id into slots 1 and 2; the frame itself is slot 0.
        sViewsWithIds.put(R.id.lmainLayout, 1);
        sViewsWithIds.put(R.id.rLayoutOthers, 2);
    }

    public long mDirtyFlags = -1L;

    public ShimmerLayoutBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                androidx.databinding.p_2.l(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ShimmerLayoutBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomShimmerFrameLayout) bindings[0]);
        LinearLayout error = (LinearLayout) bindings[1];
        LinearLayout loading = (LinearLayout) bindings[2];
        this.shimmerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ErrorViewModel viewModel = this.viewModel;
        int visibility = 0;
        androidx.lifecycle.LiveData<?> binding0 = null;

        // With no model the LiveData stays null, so both s(0, …) and p_2.p receive null.
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                binding0 = viewModel.getProgressVisibility();
            }
            s(0, binding0);
            visibility = androidx.databinding.p_2.p(binding0 != null ? (Integer) binding0.getValue() : null);
        }
        if ((dirtyFlags & 7L) != 0) {
            this.shimmerLayout.setVisibility(visibility);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the index used with s in b(), is handled; fieldId 0 sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ErrorViewModel viewModel) {
        // Writes the inherited viewModel field; bit 2 makes the next b() fetch the LiveData from
        // this model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        a(32);
        o();
    }

}
