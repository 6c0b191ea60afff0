/*
 * Binds an apps list screen to five LiveData of a view model. They drive the two error texts and
 * their visibility, an included skeleton layout's visibility, the content layout's visibility and
 * the refresh spinner. Each observed LiveData has a numbered slot, and a change reaching m sets
 * one bit in dirtyFlags. executeBindings takes and clears those bits and updates only the views
 * whose mask overlaps them. Bit 0x80 from invalidateAll and bit 0x40 from setViewModel are in
 * every mask, so either forces a full pass. Invalidation, pending checks and the lifecycle owner
 * are also passed to the included binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;
import error.ErrorViewModel;

public final class AppListBinding extends BaseBinding {
    /**
     * Seven binding slots; the root, slot 0, includes sf_skeleton_apps, whose binding lands in
     * slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80. It is
     * read and written only under the binding's lock.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts.setIncludes(0, new String[] {"sf_skeleton_apps"}, new int[] {5}, new int[] {R.layout.sf_skeleton_apps});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_view, 6);
    }

    public AppListBinding(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 7, includedLayouts, viewsWithIds));
    }

    // Receives the views and included bindings resolved once from the layout
    private AppListBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // Slot 0 is the root RelativeLayout, slot 5 the included skeleton binding and slot 6 the
        // recycler view found through viewsWithIds.
        super(component, rootView, (ShimmerContentBinding) bindings[5], (CustomTextView_Semibold) bindings[3],
                (CustomTextView_Regular) bindings[4], (RelativeLayout) bindings[2], (CustomRecyclerView) bindings[6],
                (PullRefreshLayout) bindings[1], (RelativeLayout) bindings[0]);
        androidx.databinding.p_2 skeletonBinding = this.toolbarBinding;
        if (skeletonBinding != null) {
            skeletonBinding.k = this;
        }
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be retrieved from the root view
        // later; invalidateAll then requests the first full pass.
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Like the other onChange handlers, reacts only to fieldId 0; any other id returns false and
     * leaves dirtyFlags as they were.
     */
    public final boolean onChangeSkeletonState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, the loading LiveData, sets bit 4, which mask 0xc4 reads to drive setRefreshing.
     */
    public final boolean onChangeSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, the refreshing LiveData, sets bit 8, which mask 0xc8 reads for the content layout's
     * visibility.
     */
    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, the pendingAction LiveData, sets bit 2, which mask 0xc2 reads for the included
     * layout's visibility.
     */
    public final boolean onChangeViewListState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, the errorTitle LiveData, sets bit 0x10, which mask 0xd0 reads for the subtitle text.
     */
    public final boolean onChangeViewValue(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Taking and clearing the flags under the lock means a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // May be null. Then every LiveData below is null, each slot's registration is cleared, and
        // the views get null defaults: hidden texts, hidden included layout, visible content and
        // no spinner.
        ErrorViewModel errorViewModel = this.dataBinder;
        String errorTitle = null;
        String errorMessage;
        int messageVisibility;
        int toolbarVisibility;
        boolean loading;
        int contentVisibility;
        int titleVisibility;
        // 0xdf is the union of the five masks below, so when none of them match, no LiveData is
        // read or re-registered.
        if ((0xdfL & dirty) != 0L) {
            // Mask 0xc1 combines bit 1 from slot 0 with the view model bit 0x40 and the invalidate
            // bit 0x80.
            long messageDirty = dirty & 0xc1L;
            if (messageDirty != 0L) {
                androidx.lifecycle.LiveData<?> errorMessageData;
                if (errorViewModel != null) {
                    errorMessageData = errorViewModel.errorMessage;
                } else {
                    errorMessageData = null;
                }
                // Registering before reading keeps slot 0 observing whichever errorMessage
                // LiveData the current view model holds, replacing an earlier one.
                this.updateLiveDataRegistration(0, errorMessageData);
                if (errorMessageData != null) {
                    errorMessage = (String) errorMessageData.getValue();
                } else {
                    errorMessage = null;
                }
                boolean hasMessage = errorMessage != null;
                if (messageDirty != 0L) {
                    dirty |= hasMessage ? 512L : 256L;
                }
                // A non-null message gives 0 (VISIBLE) for titleText and null gives 8 (GONE).
                messageVisibility = hasMessage ? 0 : 8;
            } else {
                messageVisibility = 0;
                errorMessage = null;
            }
            long actionDirty = dirty & 0xc2L;
            if (actionDirty != 0L) {
                androidx.lifecycle.LiveData<?> pendingActionData;
                if (errorViewModel != null) {
                    pendingActionData = errorViewModel.pendingAction;
                } else {
                    pendingActionData = null;
                }
                this.updateLiveDataRegistration(1, pendingActionData);
                // safeUnbox turns a null Boolean into false, so a missing value hides the included
                // layout with 8.
                boolean actionPending = ViewDataBinding.safeUnbox(pendingActionData != null ? (Boolean) pendingActionData.getValue() : null);
                if (actionDirty != 0L) {
                    dirty |= actionPending ? 8192L : 4096L;
                }
                toolbarVisibility = ViewDataBinding.safeUnbox(actionPending ? 0 : 8);
            } else {
                toolbarVisibility = 0;
            }
            if ((dirty & 0xc4L) != 0L) {
                androidx.lifecycle.LiveData<?> loadingData;
                if (errorViewModel != null) {
                    loadingData = errorViewModel.loading;
                } else {
                    loadingData = null;
                }
                this.updateLiveDataRegistration(2, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirty & 0xc8L) != 0L) {
                androidx.lifecycle.LiveData<?> refreshingData;
                if (errorViewModel != null) {
                    refreshingData = errorViewModel.refreshing;
                } else {
                    refreshingData = null;
                }
                this.updateLiveDataRegistration(3, refreshingData);
                // The Integer is used directly as a visibility code; a null value unboxes to 0,
                // which shows contentLayout.
                contentVisibility = ViewDataBinding.safeUnbox(refreshingData != null ? (Integer) refreshingData.getValue() : null);
            } else {
                contentVisibility = 0;
            }
            long titleDirty = dirty & 0xd0L;
            if (titleDirty != 0L) {
                androidx.lifecycle.LiveData<?> errorTitleData;
                if (errorViewModel != null) {
                    errorTitleData = errorViewModel.errorTitle;
                } else {
                    errorTitleData = null;
                }
                this.updateLiveDataRegistration(4, errorTitleData);
                if (errorTitleData != null) {
                    errorTitle = (String) errorTitleData.getValue();
                }
                boolean hasTitle = errorTitle != null;
                if (titleDirty != 0L) {
                    dirty |= hasTitle ? 2048L : 1024L;
                }
                titleVisibility = hasTitle ? 0 : 8;
            } else {
                errorTitle = null;
                titleVisibility = 0;
            }
        } else {
            errorMessage = null;
            errorTitle = null;
            titleVisibility = 0;
            messageVisibility = 0;
            loading = false;
            contentVisibility = 0;
            toolbarVisibility = 0;
        }
        if ((dirty & 0xc2L) != 0L) {
            this.toolbarBinding.e.setVisibility(toolbarVisibility);
        }
        if ((0xc1L & dirty) != 0L) {
            // errorMessage is paired with titleText here, and errorTitle with subtitleText below.
            kotlinx.coroutines.b0_2.T(this.titleText, errorMessage);
            this.titleText.setVisibility(messageVisibility);
        }
        if ((dirty & 0xd0L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.subtitleText, errorTitle);
            this.subtitleText.setVisibility(titleVisibility);
        }
        // Example: a change in slot 3 sets only bit 8. Of the five masks only 0xc8 shares that
        // bit, so this is the single view write in that pass.
        if ((0xc8L & dirty) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirty & 0xc4L) != 0L) {
            this.refreshLayout.setRefreshing(loading);
        }
        // Runs after the parent's own writes on every pass, whatever bits were dirty.
        this.toolbarBinding.c();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are checked under the lock first; the included binding is asked only when they
        // are zero.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x80 alone already matches every mask.
            this.dirtyFlags = 0x80L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // localFieldId is the slot number given to updateLiveDataRegistration. Slot 0 is handled
        // inline and sets bit 1 for the errorMessage mask 0xc1.
        switch(localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                return this.onChangeViewListState(fieldId);
            }
            case 2: {
                return this.onChangeSubtitle(fieldId);
            }
            case 3: {
                return this.onChangeTitle(fieldId);
            }
            case 4: {
                return this.onChangeViewValue(fieldId);
            }
            case 5: {
                return this.onChangeSkeletonState(fieldId);
            }
            default: {
                return false;
            }
        }
    }

    public final app.launchpad3.LaunchpadViewModel getViewModel() {
        return this.dataBinder;
    }

    /** Sets the apps view model the list, error and loading views read, and rebinds. */
    public final void setViewModel(app.launchpad3.LaunchpadViewModel viewModel) {
        this.dataBinder = viewModel;
        synchronized (this) {
            // 0x40 is the view model bit, shared by every mask in executeBindings.
            this.dirtyFlags |= 0x40L;
        }
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the included binding's LiveData observers follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
