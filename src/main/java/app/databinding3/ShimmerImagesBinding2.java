/*
 * Binds a shimmer placeholder layout to an ErrorViewModel; the only bound value is the progress
 * visibility LiveData, which is applied to the shimmer frame. setViewModel and m() set bits under
 * a lock, b() clears them and updates the frame's visibility, and j() sets the full-rebind bit
 * that the constructor relies on for the first pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.ui.shimmer.ErrorViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public final class ShimmerImagesBinding2 extends ShimmerFrameBinding2 {
    /**
     * Maps the inner layout and three image ids to slots 1 to 4; slot 0 is the shimmer frame
     * passed to the superclass.
     */
    public static final SparseIntArray idToViewIndex;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToViewIndex = sparseIntArray;
        sparseIntArray.put(R.id.lmainLayout, 1);
        idToViewIndex.put(R.id.image1, 2);
        idToViewIndex.put(R.id.image2, 3);
        idToViewIndex.put(R.id.image3, 4);
    }

    // Bit 0: progress visibility changed, bit 1: view model changed, bit 2: full rebind.
    public long mDirtyFlags;

    public ShimmerImagesBinding2(DataBindingComponent component, View view) {
        this(component, view, androidx.databinding.p_2.l(component, view, 5, null, idToViewIndex));
    }

    @Override
    public final void b() {
        long dirtyFlags;
        Integer integer;
        int visibility = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ErrorViewModel errorViewModel = this.viewModel;
        // 7 covers all three bits, so a visibility change, a new view model or a full rebind each
        // read the LiveData again; the same mask guards the update below.
        if ((dirtyFlags & 7) != 0) {
            // With no view model, null is passed to s(0, …) and the integer read is null.
            androidx.lifecycle.LiveData<?> visibilityData = errorViewModel != null ? errorViewModel.getProgressVisibility() : null;
            s(0, visibilityData);
            if (visibilityData != null) {
                integer = (Integer) visibilityData.getValue();
            } else {
                integer = null;
            }
            visibility = androidx.databinding.p_2.p(integer);
        }
        if ((dirtyFlags & 7) != 0) {
            this.shimmerLayout.setVisibility(visibility);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Assigns 4 rather than ORing it, replacing pending bits with the full-rebind bit.
            this.mDirtyFlags = 4L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0, the visibility LiveData, is handled, and only a change with fieldId
        // 0 sets the value-1 bit.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData<?> visibilityData = (androidx.lifecycle.LiveData<?>) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(ErrorViewModel errorViewModel) {
        this.viewModel = errorViewModel;
        synchronized (this) {
            // Example: from flags 0 this call makes them 2; 2 & 7 is nonzero, so the next b()
            // reads the new model's visibility.
            this.mDirtyFlags |= 2L;
        }
        a(32);
        o();
    }

    private ShimmerImagesBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (CustomShimmerFrameLayout) bindings[0]);
        // Replaced by 4 when j() runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        View view2 = (View) bindings[2];
        View view3 = (View) bindings[3];
        View view4 = (View) bindings[4];
        LinearLayout layout = (LinearLayout) bindings[1];
        this.shimmerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }
}
