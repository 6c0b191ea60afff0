/*
 * Concrete binding that shows or hides a shimmer placeholder according to the contentVisibility
 * LiveData of a ContentDetailViewModel. Three dirty bits drive it: 1 from m() when the observed
 * LiveData changes, 2 from setViewModel and 4 from j(). b() takes and clears them under the lock
 * and, when any is set, re-reads the LiveData, passes it to s(0, ...) under local slot 0, the slot
 * m() checks, and applies the resulting visibility to shimmerLayout.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

import app.awareness.ContentDetailViewModel;

public final class ShimmerEventBinding extends ShimmerViewModelBinding {

    // view ids without a binding expression, mapped to their binding index
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * All bits set initially; the constructor's j() replaces this with 4.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.lmainLayout, 1);
        viewsWithIds.put(R.id.layoutSkeletonEventDetail, 2);
        viewsWithIds.put(R.id.viewMobileEventDetail, 3);
    }

    public ShimmerEventBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 4, null, viewsWithIds));
    }

    private ShimmerEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is the shimmer layout; indices 1 to 3 come from viewsWithIds and
        // are only read into locals here.
        super(bindingComponent, root, (CustomShimmerFrameLayout) bindings[0]);
        LinearLayout layoutSkeletonEventDetail = (LinearLayout) bindings[2];
        LinearLayout lmainLayout = (LinearLayout) bindings[1];
        View viewMobileEventDetail = (View) bindings[3];
        shimmerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ContentDetailViewModel model = viewModel;
        // 7 covers bits 1, 2 and 4, so a LiveData change, a new view model or j() each lead to a
        // new visibility.
        long changed = flags & 7L;
        int visibility = 0;
        if (changed != 0L) {
            Integer emptyValue = null;
            androidx.lifecycle.LiveData<?> contentVisibility;
            if (model != null) {
                contentVisibility = model.contentVisibility;
            } else {
                // With no view model the LiveData is null, and p receives null as the value.
                contentVisibility = null;
            }
            s(0, contentVisibility);
            // getValue() is cast to Integer, so the LiveData must hold an Integer or null, or a
            // ClassCastException follows.
            visibility = p_2.p(contentVisibility != null ? (Integer) contentVisibility.getValue() : emptyValue);
        }
        if (changed != 0L) {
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
            // Overwrites rather than ORs, but bit 4 alone still triggers the full rebind, since
            // b() treats all three bits alike.
            dirtyFlags = 4L;
        }
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local slot 0, the one b() passes to s(0, ...), is handled.
        if (localFieldId != 0) {
            return false;
        }
        Object contentVisibility = object;
        // fieldId 0 sets bit 1 and returns true; any other fieldId leaves the flags alone and
        // returns false.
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
        // Bit 2 is inside mask 7, so the next b() reads the new model's LiveData.
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        a(175);
        o();
    }

}
