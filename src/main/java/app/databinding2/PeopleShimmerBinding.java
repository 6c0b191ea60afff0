/*
 * Binds a people-list shimmer placeholder whose only kept view is the root
 * CustomShimmerFrameLayout. The sixteen ids in viewIdToKey (the root view id plus three rows of
 * image, title, description, checkbox and border) are only mapped into slots. m raises bit 0x1
 * when local field 0 reports field 0, invalidateAll sets 0x4, and executeBindings applies the
 * layout's visibility whenever any bit in 0x7 is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout;

public final class PeopleShimmerBinding extends ShimmerBindingBase {

    public static final SparseIntArray viewIdToKey = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        viewIdToKey.put(R.id.rootView, 1);
        viewIdToKey.put(R.id.siteImage1, 2);
        viewIdToKey.put(R.id.siteTitle1, 3);
        viewIdToKey.put(R.id.siteDes1, 4);
        viewIdToKey.put(R.id.checkbox1, 5);
        viewIdToKey.put(R.id.viewBorder, 6);
        viewIdToKey.put(R.id.siteImage2, 7);
        viewIdToKey.put(R.id.siteTitle2, 8);
        viewIdToKey.put(R.id.siteDes2, 9);
        viewIdToKey.put(R.id.checkbox2, 10);
        viewIdToKey.put(R.id.border2, 11);
        viewIdToKey.put(R.id.siteImage3, 12);
        viewIdToKey.put(R.id.siteTitle3, 13);
        viewIdToKey.put(R.id.siteDes3, 14);
        viewIdToKey.put(R.id.checkbox3, 15);
        viewIdToKey.put(R.id.border3, 16);
    }

    public PeopleShimmerBinding(DataBindingComponent bindingComponent, View firstViewTag) {
        // 17 slots: slot 0 for the shimmer layout and keys 1 to 16.
        this(bindingComponent, firstViewTag, mapBindings(bindingComponent, firstViewTag, 17, null, viewIdToKey));
    }

    private PeopleShimmerBinding(DataBindingComponent bindingComponent, View firstViewTag, Object[] bindings) {
        super(
            bindingComponent,
            firstViewTag,
            ((CustomShimmerFrameLayout) bindings[0]));
        // Replaces the layout's tag with the string "people" rather than clearing it.
        this.shimmerLayout.setTag("people");
        firstViewTag.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int shimmerVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0L) {
            // No state object is bound, so the visibility falls back to 0 (VISIBLE).
            s(0, null);
            shimmerVisibility = ViewDataBinding.safeUnbox((Integer) null);
        }

        if ((dirtyFlags & 0x7L) != 0L) {
            this.shimmerLayout.setVisibility(shimmerVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 4 lies inside the 0x7 mask, so a full invalidation reapplies the visibility.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0 is handled; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        // The cast comes before the fieldId test, so an object given with local field 0 must be a
        // MutableLiveData or null.
        androidx.lifecycle.MutableLiveData shimmerState = (androidx.lifecycle.MutableLiveData) object;
        // Field id 0 sets bit 0x1 and returns true; other field ids leave the flags alone and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

}
