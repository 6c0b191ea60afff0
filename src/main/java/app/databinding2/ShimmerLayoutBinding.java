/*
 * Concrete binding for a shimmer placeholder whose root is a CustomShimmerFrameLayout with one
 * inner LinearLayout. It observes a MutableLiveData at local field 0: m forwards changes from it
 * to onChangeFlags, which sets dirty bit 0x1. executeBindings then calls s(0, null), computes a
 * visibility with p(null) and applies it to the shimmer view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public final class ShimmerLayoutBinding extends ShimmerContentBinding {
    /**
     * Bit 0x1 marks the LiveData as changed and 0x4 marks a full rebind; executeBindings reacts to
     * any of the low three bits.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.lmainLayout, 1);
    }

    public ShimmerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexes));
    }

    private ShimmerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomShimmerFrameLayout) bindings[0]);
        LinearLayout mainLayout = (LinearLayout) bindings[1];
        this.mShimmerView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a change arriving during the pass sets
            // fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int lFlagsVisibilityValue = 0;

        // The mask 0x7 covers 0x1, 0x2 and 0x4, so both a LiveData change and invalidateAll lead
        // here; with no bit set, visibility is left untouched.
        if ((dirtyFlags & 0x7L) != 0) {
            // Both calls receive null, so neither value comes from a variable of this binding.
            s(0, null);
            lFlagsVisibilityValue = p(null);
        }
        // Same mask as above, so visibility is applied only when it was computed and never from
        // the 0 default alone.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mShimmerView.setVisibility(lFlagsVisibilityValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies within the 0x7 mask, so the first executeBindings after construction
            // applies visibility.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFlags(MutableLiveData flags, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other field ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the only observed object; other ids return false before the cast.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeFlags((MutableLiveData) object, fieldId);
    }
}
