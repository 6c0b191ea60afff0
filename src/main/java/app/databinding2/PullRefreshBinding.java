/*
 * Binds a pull-to-refresh screen to an ErrorViewModel. It sets the error text and error title with
 * their own visibilities, the header container's visibility and the refresh spinner. It also sets
 * the visibility of an included skeleton layout, which shows unless online mode is true. LiveData
 * changes under local ids 0 to 4 set bits 0x1 to 0x10, and id 5 sets 0x20 through
 * onChangeEmptyState. 0x80 is a full invalidation, and every view mask also contains 0x40 and
 * 0x80. The included emptyState binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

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

public final class PullRefreshBinding extends PullRefreshListBinding2 {

    /**
     * Describes one include inside the view at slot 0: the sf_skeleton_apps layout, whose binding
     * goes into slot 5. The 7 matches the size of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewIdMap;
    static {
        sIncludes.setIncludes(0,
            new String[]{"sf_skeleton_apps"},
            new int[]{5},
            new int[]{R.layout.sf_skeleton_apps});
        viewIdMap = new SparseIntArray();
        // The recycler view is found by id and placed at slot 6.
        viewIdMap.put(R.id.recycler_view, 6);
    }

    public long dirtyFlags = -1L;

    public PullRefreshBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, viewIdMap));
    }

    private PullRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot map: 5 is the skeleton binding, 3 the title text, 4 the subtitle text, 2 the header
        // container, 6 the recycler, 1 the refresh layout and 0 the footer container.
        super(bindingComponent, root, (ShimmerContentBinding) bindings[5], (CustomTextView_Semibold) bindings[3], (CustomTextView_Regular) bindings[4], (RelativeLayout) bindings[2], (CustomRecyclerView) bindings[6], (PullRefreshLayout) bindings[1], (RelativeLayout) bindings[0]);
        setContainedBinding(this.emptyState);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.headerContainer.setTag(null);
        this.refreshLayout.setTag(null);
        this.footerContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ErrorViewModel viewModel = this.viewModel;
        String errorTitle = null;
        int errorTextVisibility;
        int emptyVisibility;
        int errorTitleVisibility;
        String errorText;
        boolean refreshing;
        int skeletonVisibility;
        // 0xdf is every bit from 0x1 to 0x80 except 0x20. A pass flagged only by 0x20 therefore
        // reads nothing and sets no view here; only the included binding's own pending work runs
        // at the end.
        if ((dirtyFlags & 0xdfL) != 0L) {

            long errorTextFlags = dirtyFlags & 0xc1L;
            if (errorTextFlags != 0L) {
                // read viewModel.errorMessage (the error text)
                androidx.lifecycle.LiveData<?> errorTextData = (viewModel != null) ? viewModel.errorMessage : null;
                updateRegistration(0, errorTextData);
                if (errorTextData != null) {
                    // The cast assumes the value is a String; any other type would throw
                    // ClassCastException.
                    errorText = (String) errorTextData.getValue();
                } else {
                    errorText = null;
                }

                // Example: an error message of "Timeout" makes titleText VISIBLE, while a null
                // LiveData or null value makes it GONE.
                boolean hasErrorText = errorText != null;
                if (errorTextFlags != 0L) {
                    if (hasErrorText) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                errorTextVisibility = (hasErrorText) ? View.VISIBLE : View.GONE;
            } else {
                errorTextVisibility = 0;
                errorText = null;
            }

            if ((dirtyFlags & 0xc2L) != 0L) {
                // read viewModel.loading
                androidx.lifecycle.LiveData<?> loadingData = (viewModel != null) ? viewModel.loading : null;
                updateRegistration(1, loadingData);
                // A null or missing loading value unboxes to false, which turns the refresh
                // indicator off.
                refreshing = safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                refreshing = false;
            }

            long onlineModeFlags = dirtyFlags & 0xc4L;
            if (onlineModeFlags != 0L) {
                // read viewModel.onlineMode
                androidx.lifecycle.LiveData<?> onlineModeData = (viewModel != null) ? viewModel.onlineMode : null;
                updateRegistration(2, onlineModeData);
                // the skeleton is shown unless onlineMode is true
                boolean showSkeleton = safeUnbox(!safeUnbox(onlineModeData != null ? (Boolean) onlineModeData.getValue() : null));
                if (onlineModeFlags != 0L) {
                    if (showSkeleton) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                skeletonVisibility = (showSkeleton) ? View.VISIBLE : View.GONE;
            } else {
                skeletonVisibility = 0;
            }

            if ((dirtyFlags & 0xc8L) != 0L) {
                // read viewModel.contentVisibility (the header container follows the content)
                androidx.lifecycle.LiveData<?> emptyVisibilityData = (viewModel != null) ? viewModel.contentVisibility : null;
                updateRegistration(3, emptyVisibilityData);
                // A missing value gives 0, which is View.VISIBLE, so the header container shows.
                emptyVisibility = safeUnbox(emptyVisibilityData != null ? (Integer) emptyVisibilityData.getValue() : null);
            } else {
                emptyVisibility = 0;
            }

            long errorTitleFlags = dirtyFlags & 0xd0L;
            if (errorTitleFlags != 0L) {
                // read viewModel.errorTitle
                androidx.lifecycle.LiveData<?> errorTitleData = (viewModel != null) ? viewModel.errorTitle : null;
                updateRegistration(4, errorTitleData);
                if (errorTitleData != null) {
                    // If the LiveData is missing, errorTitle keeps its initial null and the
                    // subtitle is hidden.
                    errorTitle = (String) errorTitleData.getValue();
                }

                boolean hasErrorTitle = errorTitle != null;
                if (errorTitleFlags != 0L) {
                    if (hasErrorTitle) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                errorTitleVisibility = (hasErrorTitle) ? View.VISIBLE : View.GONE;
            } else {
                errorTitle = null;
                errorTitleVisibility = 0;
            }
        } else {
            errorText = null;
            errorTitle = null;
            errorTitleVisibility = 0;
            errorTextVisibility = 0;
            emptyVisibility = 0;
            refreshing = false;
            skeletonVisibility = 0;
        }

        if ((dirtyFlags & 0xc4L) != 0L) {
            // The skeleton's visibility is set on the root view of the included binding.
            emptyState.getRoot().setVisibility(skeletonVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // The error message goes to titleText and the error title to subtitleText. Each view's
            // text and visibility are updated together under one mask.
            kotlinx.coroutines.b0_2.T(titleText, errorText);
            titleText.setVisibility(errorTextVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            kotlinx.coroutines.b0_2.T(subtitleText, errorTitle);
            subtitleText.setVisibility(errorTitleVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            headerContainer.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // Sets the refresh indicator from loading whenever bit 0x2, 0x40 or 0x80 is set.
            refreshLayout.setRefreshing(refreshing);
        }
        // This runs on every pass with no mask check, so the included binding applies its pending
        // work even when this binding had no bits for it.
        emptyState.executePendingBindings();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only 0x80, which matches every mask here. The included binding is
                // invalidated too, so both redo all their views.
                dirtyFlags = 0x80L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down ties the included binding's LiveData observation to the same
        // lifecycle as this one.
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 match the updateRegistration ids above, and slot 5 sets the 0x20 bit. Only
        // fieldId 0 sets a bit.
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeLoading(fieldId);
            case 2 :
                return onChangeOnlineMode(fieldId);
            case 3 :
                return onChangeEmptyVisibility(fieldId);
            case 4 :
                return onChangeErrorTitle(fieldId);
            case 5 :
                return onChangeEmptyState(fieldId);
        }
        return false;
    }

    public final boolean onChangeEmptyState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeErrorTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeOnlineMode(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeEmptyVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
}
