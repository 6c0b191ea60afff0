/*
 * Binds a shimmer placeholder layout to a NotificationViewModel, so the shimmer's visibility
 * follows the view model's progressVisibility LiveData. Three sources set bits in dirtyFlags: j()
 * sets 0x4, setViewModel sets 0x2, and a change reported through m() for field 0 sets 0x1. b()
 * takes and clears the flags under the lock. When any of the three bits is set, it re-reads the
 * LiveData value and applies it to shimmerLayout. The constructor casts slot 0 of the bindings
 * array into the superclass field and ends by calling j().
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import app.notification4.NotificationViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout;

public final class ShimmerLayoutBinding5 extends ShimmerLayoutBinding4 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.lmainLayout, 1);
    }

    public ShimmerLayoutBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, p_2.l(bindingComponent, root, 2, null, viewIds));
    }

    private ShimmerLayoutBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomShimmerFrameLayout) bindings[0]);
        this.dirtyFlags = -1L;

        this.shimmerLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        j();
    }

    // Marks all bindings dirty and schedules a rebind.
    @Override
    public final void j() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        o();
    }

    // Reports whether any binding is still waiting to be executed.
    @Override
    public final boolean h() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean m(int localFieldId, int index, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeProgressVisibility((MutableLiveData<?>) object, index);
        }
        return false;
    }

    /**
     * Only index 0 counts: it sets bit 0x1 and returns true, which m() passes back up. Any other
     * index sets no bit and returns false.
     */
    private boolean onChangeProgressVisibility(MutableLiveData<?> progressVisibility, int f) {
        switch (f) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(NotificationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers that the bound view-model property changed.
        a(132);
        o();
    }

    /**
     * Executes the bindings.
     */
    @Override
    public final void b() {
        long dirtyFlags;
        MutableLiveData<Object> progressVisibility = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        NotificationViewModel viewModel = this.viewModel;

        // Example: after setViewModel alone, dirtyFlags is 0x2 and 0x2 & 0x7 = 0x2, so the value
        // is read again. A null view model leaves progressVisibility and value5 null.
        long value4 = dirtyFlags & 0x7L;
        int value8 = 0;
        if (value4 != 0) {
            if (viewModel != null) {
                progressVisibility = viewModel.getProgressVisibility();
            }
            // Runs even when progressVisibility is null, under local field id 0, the same id m()
            // dispatches on.
            s(0, progressVisibility);
            Integer value5 = null;
            if (progressVisibility != null) {
                value5 = (Integer) progressVisibility.getValue();
            }
            value8 = p_2.p(value5);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.shimmerLayout.setVisibility(value8);
        }
    }
}
