/*
 * Binds a shimmer placeholder so that its visibility follows the contentVisibility LiveData of an
 * ErrorViewModel. setEntry stores the model and sets bit 2, a change reported for local field 0
 * sets bit 1, and j() sets bit 4. b() then takes and clears the flags under the lock. If any of
 * those bits is set, it reads the LiveData value and applies it to shimmerLayout.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.MutableLiveData;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;
import error.ErrorViewModel;

public final class ShimmerPlaceholderBinding2 extends ShimmerBinding2 {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lmainLayout, 1);
        viewIdMap.put(R.id.image1, 2);
        viewIdMap.put(R.id.image2, 3);
        viewIdMap.put(R.id.image3, 4);
    }

    public ShimmerPlaceholderBinding2(DataBindingComponent bindings, View root) {
        this(bindings, root, p_2.l(bindings, root, 5, null, viewIdMap));
    }

    private ShimmerPlaceholderBinding2(DataBindingComponent bindings, View root, Object[] mappedBindings) {
        // Slot 0, which has no entry in viewIdMap, is the CustomShimmerFrameLayout handed to the
        // parent.
        super(bindings, root, (CustomShimmerFrameLayout) mappedBindings[0]);
        this.shimmerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.j();
    }

    @Override
    public final void b() {
        int localContentVisibilityGetValue = 0;
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one synchronized block means a flag set by another thread
            // after this point is kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ErrorViewModel state = this.entry;
        Integer contentVisibilityGetValue = null;

        // 7 is 1|2|4, the three bits set elsewhere in this class. After setEntry alone, dirtyFlags
        // is 2, and 2 & 7 = 2, so the block runs.
        if ((dirtyFlags & 7L) != 0) {

            androidx.lifecycle.LiveData<?> contentVisibility = null;
            if (state != null) {
                // read state.contentVisibility
                contentVisibility = state.contentVisibility;
            }
            // Called with local field id 0 even when contentVisibility is null; 0 is the id that
            // m() routes to onChangeStateContentVisibility.
            s(0, contentVisibility);
            if (contentVisibility != null) {
                // read state.contentVisibility.getValue()
                contentVisibilityGetValue = (Integer) contentVisibility.getValue();
            }
            // If state or its LiveData is null, or the LiveData has no value set,
            // contentVisibilityGetValue stays null and p_2.p receives null.
            localContentVisibilityGetValue = p_2.p(contentVisibilityGetValue);
        }
        if ((dirtyFlags & 7L) != 0) {
            this.shimmerLayout.setVisibility(localContentVisibilityGetValue);
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        o();
    }

    private boolean onChangeStateContentVisibility(androidx.lifecycle.LiveData<?> stateContentVisibility, int bindingFlag) {
        // Only field id 0 marks the binding; any other id returns false and leaves the flags
        // unchanged.
        if (bindingFlag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeStateContentVisibility((androidx.lifecycle.LiveData<?>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setEntry(ErrorViewModel state) {
        // The model is stored before the flag is raised, so a b() that sees bit 2 reads the new
        // entry.
        this.entry = state;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        a(32);
        o();
    }

}
