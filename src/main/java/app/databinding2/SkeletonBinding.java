/*
 * Concrete binding for a static skeleton placeholder: a CustomShimmerFrameLayout root around a
 * circular image and six plain views. The constructor maps the views into an eight-slot array
 * using the id table, passes the root to the superclass and tags the root with this binding.
 * Nothing is bound, so executeBindings only clears the flag that invalidateAll sets, and m reports
 * no change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CircleImageView;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public final class SkeletonBinding extends ShimmerPlaceholderBinding {

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x1.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIndexes;

    static {
        // Slot 0 is the shimmer root; slots 1 to 7 come from these ids.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.img, 1);
        viewIndexes.put(R.id.viewSkeleton, 2);
        viewIndexes.put(R.id.viewSkeleton2, 3);
        viewIndexes.put(R.id.viewSkeleton3, 4);
        viewIndexes.put(R.id.view4, 5);
        viewIndexes.put(R.id.view5, 6);
        viewIndexes.put(R.id.view6, 7);
    }

    public SkeletonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIndexes));
    }

    private SkeletonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomShimmerFrameLayout) bindings[0]);
        // The inner views are read into locals only, and the binding keeps no reference to them.
        CircleImageView image = (CircleImageView) bindings[1];
        View view4 = (View) bindings[5];
        View view5 = (View) bindings[6];
        View view6 = (View) bindings[7];
        View viewSkeleton = (View) bindings[2];
        View viewSkeleton2 = (View) bindings[3];
        View viewSkeleton3 = (View) bindings[4];

        // The shimmer root's tag is cleared once mapping is done, and the root then carries this
        // binding under R.id.dataBinding.
        this.mShimmerView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables to apply, clearing the flag is the whole pass; hasPendingBindings
            // is false afterwards.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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

    @Override
    public boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
