/*
 * Binds a shimmer frame's visibility to the progress visibility LiveData of an ErrorViewModel.
 * setModel sets bit 2, and a value change reported through m() sets bit 1. b() then clears the
 * bits, passes the current LiveData with index 0 to s(), reads its Integer and uses the p_2.p
 * result as the shimmer frame's visibility.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import app.ui.shimmer.ErrorViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public final class ShimmerLayoutBinding extends ShimmerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 is a LiveData value change, 2 a new model and 4 the full rebind set by j().
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.lmainLayout, 1);
    }

    public ShimmerLayoutBinding(DataBindingComponent component, View view) {
        this(component, view, p_2.l(component, view, 2, null, sViewsWithIds));
    }

    private ShimmerLayoutBinding(DataBindingComponent component, View view, Object[] views) {
        // Slot 0 is the root, cast to the shimmer frame; slot 1 (lmainLayout) is looked up but not
        // kept.
        super(component, view, (CustomShimmerFrameLayout) views[0]);
        this.shimmerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public void b() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ErrorViewModel errorViewModel = this.mModel;
        int p = 0;
        // Mask 7 covers all three bits, so any one of them re-reads the LiveData. A null model
        // passes null to s() and leaves the value null.
        if ((j & 7L) != 0) {
            androidx.lifecycle.LiveData<?> progressVisibilityLiveData = null;
            if (errorViewModel != null) {
                progressVisibilityLiveData = errorViewModel.getProgressVisibility();
            }
            // Index 0 is the id that m() accepts, so value changes of this LiveData come back to
            // this binding as bit 1.
            this.s(0, progressVisibilityLiveData);
            Integer d = null;
            if (progressVisibilityLiveData != null) {
                d = (Integer)progressVisibilityLiveData.getValue();
            }
            // A null LiveData or a null value still goes through p_2.p, and its result is what the
            // frame receives.
            p = p_2.p(d);
        }
        if ((j & 7L) != 0) {
            this.shimmerView.setVisibility(p);
        }
    }

    @Override
    public boolean h() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            // Bit 4 falls inside mask 7, so the first bind reads the model's LiveData even before
            // setModel is called.
            this.mDirtyFlags = 0x4L;
        }
        this.o();
    }

    @Override
    public boolean m(int id, int fieldId, Object observable) {
        boolean changed = false;
        if (id != 0) {
            return false;
        }
        androidx.lifecycle.LiveData<?> progressVisibilityLiveData = (androidx.lifecycle.LiveData<?>) observable;
        // Only fieldId 0 dirties the binding; any other field id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setModel(ErrorViewModel model) {
        this.mModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.a(32);
        this.o();
    }
}
