/*
 * Drives an error and empty-state list screen from five LiveData fields of an ErrorViewModel, and
 * forwards lifecycle, invalidation and pending checks to an included skeleton binding. The static
 * tables tell mapBindings where the include and the recycler view sit in a seven-slot array, and
 * the constructor wires them into the base class and adopts the skeleton binding. Change handlers
 * set one dirty bit per LiveData. executeBindings re-reads only the fields whose masks match,
 * updates text, visibility and refresh state, and then calls c() on the skeleton binding.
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
import kotlinx.coroutines.b0_2;

public final class SearchResultsBinding extends AppListBindingBase {
    /**
     * There are seven slots in the mapped array. The include is declared on slot 0 (the root) and
     * fills slot 5 with the binding for the sf_skeleton_content layout.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        includes.setIncludes(0, new String[]{"sf_skeleton_content"}, new int[]{5},
                new int[]{R.layout.sf_skeleton_content});
        viewsWithIds = new SparseIntArray();
        // The recycler view is found by id into slot 6, while slots 1 to 4 come from the layout's
        // binding tags.
        viewsWithIds.put(R.id.recyclerView, 6);
    }

    public SearchResultsBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, SearchResultsBinding .includes, SearchResultsBinding.viewsWithIds));
    }

    private SearchResultsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Slot 5 holds the included binding object rather than a view, which is why it is cast to
        // ShimmerBinding.
        super(dataBindingComponent, view, (ShimmerBinding) objects[5], (CustomTextView_Semibold) objects[
                3], (CustomTextView_Regular) objects[4], (RelativeLayout) objects[2], (CustomRecyclerView)
                objects[6], (PullRefreshLayout) objects[1]);
        final ShimmerBinding  sfSkeletonContentBinding = super.skeletonApps;
        if (sfSkeletonContentBinding != null) {
            // The included skeleton layout reports to this binding
            setContainedBinding(sfSkeletonContentBinding);
        }
        ((ConstraintLayout) objects[0]).setTag((Object)null);
        super.titleText.setTag((Object)null);
        super.subtitleText.setTag((Object)null);
        super.container.setTag((Object)null);
        super.refreshLayout.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        ((AppListBindingBase)this).invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long n;
        synchronized (this) {
            n = this.dirtyFlags;
            // Reading and clearing the flags under the lock keeps bits that arrive during the pass
            // for the next one.
            this.dirtyFlags = 0L;
        }

        final ErrorViewModel errorViewModel = super.mViewModel;
        int containerVisibility;
        String errorTitleText = null;
        String errorMessageText;
        boolean isEmpty;
        int subtitleVisibility;
        int titleVisibility;
        int offlineVisibility;
        // 0xDF covers the five LiveData bits plus 0x40 and 0x80. Each inner mask is one field bit
        // plus both high bits, so a single errorTitle change (n = 0x10) refreshes only the 0xD0
        // branch.
        if ((0xDFL & n) != 0x0L) {
            if ((n & 0xC1L) != 0x0L) {
                androidx.lifecycle.LiveData<?> lifecycleData = null;
                if (errorViewModel != null) {
                    lifecycleData = errorViewModel.errorMessage;
                }
                // Registers the field under local id 0, which m maps back to bit 0x01. Passing
                // null detaches any earlier observer.
                updateLiveDataRegistration(0, lifecycleData);
                if (lifecycleData != null) {
                    errorMessageText = (String) lifecycleData.getValue();
                }
                else {
                    errorMessageText = null;
                }
                // errorMessage fills titleText, which is visible (0) when the message is non-null
                // and GONE (8) when it is null.
                final boolean hasMessage = errorMessageText != null;
                if ((n & 0xC1L) != 0x0L) {
                    if (hasMessage) {
                        n |= 512L;
                    }
                    else {
                        n |= 256L;
                    }
                }
                if (hasMessage) {
                    titleVisibility = 0;
                }
                else {
                    titleVisibility = 8;
                }
            }
            else {
                titleVisibility = 0;
                errorMessageText = null;
            }
            if ((n & 0xC2L) != 0x0L) {
                androidx.lifecycle.LiveData<?> onlineModeData = null;
                if (errorViewModel != null) {
                    onlineModeData = errorViewModel.onlineMode;
                }
                updateLiveDataRegistration(1, onlineModeData);
                // The double unbox means a null or false onlineMode yields true, which shows the
                // skeleton root (0). Only an onlineMode of true hides it (8).
                final boolean empty = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                        (onlineModeData != null) ? ((Boolean)onlineModeData.getValue()) : null));
                if ((n & 0xC2L) != 0x0L) {
                    if (empty) {
                        n |= 2048L;
                    }
                    else {
                        n |= 1024L;
                    }
                }
                if (!empty) {
                    offlineVisibility = 8;
                }
                else {
                    offlineVisibility = 0;
                }
            }
            else {
                offlineVisibility = 0;
            }
            if ((n & 0xC4L) != 0x0L) {
                androidx.lifecycle.LiveData<?> loadingData = null;
                if (errorViewModel != null) {
                    loadingData = errorViewModel.loading;
                }
                updateLiveDataRegistration(2, loadingData);
                // A null loading value unboxes to false.
                isEmpty = ViewDataBinding.safeUnbox((loadingData != null) ? ((Boolean)loadingData.getValue()) : null);
            }
            else {
                isEmpty = false;
            }
            if ((n & 0xC8L) != 0x0L) {
                androidx.lifecycle.LiveData<?> refreshingData = null;
                if (errorViewModel != null) {
                    refreshingData = errorViewModel.refreshing;
                }
                updateLiveDataRegistration(3, refreshingData);
                // refreshing is read as an Integer visibility for the container, and null becomes
                // 0 (VISIBLE).
                containerVisibility = ViewDataBinding.safeUnbox((refreshingData != null) ? ((Integer)refreshingData.getValue()) : null);
            }
            else {
                containerVisibility = 0;
            }
            if ((n & 0xD0L) != 0x0L) {
                androidx.lifecycle.LiveData<?> errorTitleData = null;
                if (errorViewModel != null) {
                    errorTitleData = errorViewModel.errorTitle;
                }
                updateLiveDataRegistration(4, errorTitleData);
                if (errorTitleData != null) {
                    // errorTitleText starts as null, so without a LiveData it stays null and
                    // subtitleText is hidden.
                    errorTitleText = (String) errorTitleData.getValue();
                }
                final boolean hasTitle = errorTitleText != null;
                if ((n & 0xD0L) != 0x0L) {
                    if (hasTitle) {
                        n |= 8192L;
                    }
                    else {
                        n |= 4096L;
                    }
                }
                if (hasTitle) {
                    subtitleVisibility = 0;
                }
                else {
                    subtitleVisibility = 8;
                }
            }
            else {
                errorTitleText = null;
                subtitleVisibility = 0;
            }
        }
        else {
            // With none of the 0xDF bits set, no mask below matches, so these defaults are never
            // written to views.
            errorMessageText = null;
            errorTitleText = null;
            subtitleVisibility = 0;
            titleVisibility = 0;
            isEmpty = false;
            containerVisibility = 0;
            offlineVisibility = 0;
        }
        // For each view, text is written before visibility, and only the branches whose masks
        // matched touch their views.
        if ((n & 0xC2L) != 0x0L) {
            this.skeletonApps.getRoot().setVisibility(offlineVisibility);
        }
        if ((n & 0xC1L) != 0x0L) {
            b0_2.T(super.titleText, errorMessageText);
            super.titleText.setVisibility(titleVisibility);
        }
        if ((n & 0xD0L) != 0x0L) {
            b0_2.T(super.subtitleText, errorTitleText);
            super.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((n & 0xC8L) != 0x0L) {
            super.container.setVisibility(containerVisibility);
        }
        if ((n & 0xC4L) != 0x0L) {
            super.refreshLayout.setIsNeedToShow(isEmpty);
        }
        // Runs on every pass, even when none of this binding's bits were dirty.
        this.skeletonApps.c();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when this binding has dirty bits or when the included skeleton binding
            // reports pending work of its own.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.skeletonApps.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 lies in every mask, so the next pass re-reads all five fields.
            this.dirtyFlags = 128L;
        }
        // Invalidating the skeleton as well makes a full rebind cover the included layout.
        this.skeletonApps.invalidateAll();
        requestRebind();
    }

    /**
     * Routes changes by local id, where ids 0 to 4 match the updateLiveDataRegistration calls and
     * each case sets bit 1<<id. Only a field id of 0 counts as a change.
     */
    @Override
    public final boolean m(final int n, final int n2, final Object o) {
        switch (n) {
            case 5: {
                return this.onChangeSkeletonLayout(n2);
            }
            case 4: {
                return this.onChangeTitleText(n2);
            }
            case 3: {
                return this.onChangeLoadingState(n2);
            }
            case 2: {
                return this.onChangeEmptyState(n2);
            }
            case 1: {
                return this.onChangeErrorText(n2);
            }
            case 0: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
            default:
                return false;
        }
    }

    /**
     * The skeleton binding gets the same owner, so its LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public final void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.skeletonApps.setLifecycleOwner(owner);
    }

    public final boolean onChangeSkeletonLayout(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
            return true;
        }
    }

    /**
     * Handles local id 4 (errorTitle) by setting 0x10, which feeds the 0xD0 subtitle branch.
     */
    public final boolean onChangeTitleText(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Handles local id 1 (onlineMode) by setting 0x02, which drives the visibility of the skeleton
     * root.
     */
    public final boolean onChangeErrorText(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Handles local id 2 (loading) by setting 0x04, which refreshes the refresh layout.
     */
    public final boolean onChangeEmptyState(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Handles local id 3 (refreshing) by setting 0x08, which refreshes the container visibility.
     */
    public final boolean onChangeLoadingState(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
            return true;
        }
    }
}
