/*
 * Binds a refreshable list screen that includes a skeleton layout, and sets the visibility of the
 * included binding's e view from the page model's online mode. The onlineMode LiveData of
 * ErrorViewModel is registered as local field 0. Each change to it comes back through m and
 * onChangePageModelOnlineMode, which set dirty bit 1 for the next executeBindings. The included
 * binding is handled together with this one: pending checks, invalidation, the lifecycle owner and
 * each binding pass are passed on to it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import error.ErrorViewModel;

public final class HomeFragmentBinding2 extends RefreshRecyclerLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks an onlineMode change and bit 4 a full rebind; bit 2 is also part of the mask 7
     * that guards the online-mode step.
     */
    public long mDirtyFlags;
    public final ShimmerBindingBase2 mboundView1;

    static {
        // Seven slots, matching the count passed to mapBindings; slot 1 is filled by the included
        // skeleton binding instead of a plain view.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        // The include sits under the view at index 0, and its binding is stored in slot 1.
        includedLayouts.setIncludes(0, new String[]{"sf_skeleton_home"}, new int[]{1}, new int[]{R.layout.sf_skeleton_home});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_main_swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.rLayoutNodataAvailable, 4);
        sViewsWithIds.put(R.id.noResultsTextView, 5);
        sViewsWithIds.put(R.id.noResultsTextViewText, 6);
    }

    public HomeFragmentBinding2(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding2(DataBindingComponent component, View root, Object[] obj) {
        super(component, root, (PullRefreshLayout) obj[2], (CustomTextView_Semibold) obj[5], (CustomTextView_Regular) obj[6], (RelativeLayout) obj[4], (CustomRecyclerView) obj[3], (ConstraintLayout) obj[0]);
        this.mDirtyFlags = -1L;
        ShimmerBindingBase2 shimmerBindingBase2 = (ShimmerBindingBase2) obj[1];
        this.mboundView1 = shimmerBindingBase2;
        if (shimmerBindingBase2 != null) {
            // links the included layout back to this binding
            shimmerBindingBase2.k = this;
        }
        this.constraintLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The skeleton's own pending work also counts, so the pair reports idle only when both are
        // clean.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // A full rebind of this binding thereby reaches the skeleton layout as well.
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the onlineMode LiveData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangePageModelOnlineMode((androidx.lifecycle.LiveData<?>) object, fieldId);
    }

    private boolean onChangePageModelOnlineMode(androidx.lifecycle.LiveData<?> pageModelOnlLineMode, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            // Returning true reports that the change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        int f0Pageviewmodelonlinemode;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ErrorViewModel pageModel = this.mPageModel;
        // Mask 7 covers bits 1, 2 and 4, so a LiveData change, bit 2 or a full rebind each rerun
        // this step.
        if ((j & 7) != 0) {
            androidx.lifecycle.LiveData<?> lifecycleHolderImpl = null;
            if (pageModel != null) {
                lifecycleHolderImpl = pageModel.onlineMode;
            }
            // Registering on every pass moves the observer to whichever LiveData the current page
            // model holds; a null page model registers null.
            updateLiveDataRegistration(0, lifecycleHolderImpl);
            // A null LiveData or a null value unboxes to false, so the negation is true. Online
            // mode true gives false and visibility 8 (GONE); false or unset gives 0 (VISIBLE).
            boolean f0Pageviewmodelonlinemode2 = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(lifecycleHolderImpl != null ? (Boolean) lifecycleHolderImpl.getValue() : null));
            if ((j & 7) != 0) {
                if (f0Pageviewmodelonlinemode2) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            if (f0Pageviewmodelonlinemode2) {
                f0Pageviewmodelonlinemode = 0;
            } else {
                f0Pageviewmodelonlinemode = 8;
            }
        } else {
            f0Pageviewmodelonlinemode = 0;
        }
        if ((j & 7) != 0) {
            this.mboundView1.e.setVisibility(f0Pageviewmodelonlinemode);
        }
        // The included binding's c is called on every pass, whichever bits were dirty.
        this.mboundView1.c();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets LiveData bound inside the skeleton layout be observed with the
        // same lifecycle.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }
}
