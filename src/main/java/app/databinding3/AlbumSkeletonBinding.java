/*
 * Binds the album skeleton layout by showing or hiding its shimmer root according to the view
 * model's shimmer-visibility LiveData. Pending work is kept as a bit mask in dirtyFlags. The 1
 * flag marks a LiveData change reported through m(), the 2 flag marks a new view model, and the 4
 * flag is the full-refresh request written by j(). b() takes and clears the mask under the
 * instance lock, then recomputes and applies visibility if any of those three flags was pending.
 * Every read and write of the mask happens inside synchronized blocks, so a change arriving during
 * b() sets fresh flags for the next pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

import app.album2.ContentDetailViewModel;

public final class AlbumSkeletonBinding extends ShimmerFrameBinding {
    /**
     * Maps three layout ids to slots 1 to 3 of the bindings array; slot 0 holds the shimmer root
     * that goes to the superclass.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's j() call then replaces it with 4.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.lmainLayout, 1);
        VIEW_IDS.put(R.id.linearLayoutAlbumSkeleton, 2);
        VIEW_IDS.put(R.id.profileMobileButton_skeleton, 3);
    }

    public AlbumSkeletonBinding(DataBindingComponent component, View view) {
        // The 4 is the bindings array size: the root in slot 0 plus the three ids in VIEW_IDS.
        this(component, view, p_2.l(component, view, 4, null, VIEW_IDS));
    }

    private AlbumSkeletonBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (CustomShimmerFrameLayout) bindings[0]);
        LinearLayout albumSkeletonLayout = (LinearLayout) bindings[2];
        LinearLayout mainLayout = (LinearLayout) bindings[1];
        View mobileButtonSkeleton = (View) bindings[3];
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
        ContentDetailViewModel viewModel = this.viewModel;
        // The mask 7 covers the 1, 2 and 4 flags. For example, after setViewModel alone the mask
        // is 2, 2 & 7 = 2, and visibility is recomputed.
        long flags = dirtyFlags & 7L;
        int visibility = 0;
        if (flags != 0L) {
            Integer integer = null;
            MutableLiveData skeletonVisibility;
            if (viewModel != null) {
                skeletonVisibility = viewModel.getShimmerVisibility();
            } else {
                skeletonVisibility = null;
            }
            // Registers the LiveData under local field id 0, the only id that m() accepts.
            s(0, skeletonVisibility);
            // With no view model, or no LiveData, null is passed instead of a stored value.
            visibility = p_2.p(skeletonVisibility != null ? (Integer) skeletonVisibility.getValue() : integer);
        }
        if (flags != 0L) {
            shimmerLayout.setVisibility(visibility);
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
            // Overwrites any pending flags rather than OR-ing with them; 4 still falls inside the
            // 7 mask, so the next b() recomputes.
            dirtyFlags = 4L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0 is handled, which is the LiveData registered in b(); any other id
        // reports no change.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData<?> skeletonVisibility = (androidx.lifecycle.LiveData<?>) object;
        // A fieldId of 0 sets the 1 flag and returns true; other field ids leave the mask alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(ContentDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Sets the 2 flag so the next b() reads the shimmer LiveData from the new view model.
            // It is set before a(175) and o() are called.
            dirtyFlags |= 2L;
        }
        a(175);
        o();
    }
}
