/*
 * Binds a site list screen to an ErrorViewModel: title and message text with their visibility, a
 * toolbar view shown or hidden from onlineMode, the refresh layout's loading flag and the
 * container's visibility. m and setViewModel record bits in dirtyFlags. b snapshots and clears
 * them, reads only the LiveData whose bits are set, and updates the matching views. The toolbar
 * binding takes part in j, h, r and each pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import error.ErrorViewModel;

public final class SiteListBindingImpl extends RecyclerPullRefreshBinding {
    /**
     * The include puts sf_skeleton_site_list at index 5, and VIEW_IDS puts the recycler view at
     * index 6. These are the same two indexes the constructor casts.
     */
    public static final androidx.databinding.m_2 INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bit map: 0x1 errorTitle, 0x2 onlineMode, 0x4 loading, 0x8 refreshing, 0x10 errorMessage,
     * 0x20 skeleton layout (m case 5), 0x40 new view model, 0x80 full rebind from j.
     */
    public long dirtyFlags = -1L;

    static {
        INCLUDES = new androidx.databinding.m_2(7);
        INCLUDES.a(0, new String[]{"sf_skeleton_site_list"}, new int[]{5}, new int[]{R.layout.sf_skeleton_site_list});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.recyclerView, 6);
    }

    public SiteListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.p_2.l(bindingComponent, view, 7, INCLUDES, VIEW_IDS));
    }

    // Receives the views already mapped from the layout.
    private SiteListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index 0 is cast to ConstraintLayout only to clear its tag; it is not kept in a field.
        super(bindingComponent, view, (ShimmerContainerBinding) bindings[5], (CustomTextView_Semibold) bindings[3],
                (CustomTextView_Regular) bindings[4], (RelativeLayout) bindings[2], (CustomRecyclerView) bindings[6],
                (PullRefreshLayout) bindings[1]);
        androidx.databinding.p_2 skeleton = this.toolbar;
        if (skeleton != null) {
            skeleton.k = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.container.setTag(null);
        this.refreshLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        // The snapshot and reset happen under the lock, so changes recorded during the pass stay
        // pending for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ErrorViewModel errorViewModel = viewModel;
        String errorTitle = null;
        String errorMessage = null;
        int titleVisibility = 0;
        boolean isLoading = false;
        int poorConnectionVisibility = 0;
        int errorVisibility = 0;
        int subtitleVisibility = 0;
        // 0xdf is 0x80 | 0x40 | 0x1f, covering each LiveData bit plus the two rebind bits.
        if ((0xdfL & dirtyFlags) != 0) {
            // Each block's mask is 0xc0 plus its own bit. For example, 0xc1 runs on a full rebind,
            // a new view model or an errorTitle change.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.LiveData<?> errorTitleLiveData = errorViewModel != null ? errorViewModel.errorTitle : null;
                s(0, errorTitleLiveData);
                errorTitle = errorTitleLiveData != null ? (String) errorTitleLiveData.getValue() : null;
                boolean errorTitleNotNull = errorTitle != null;
                if ((dirtyFlags & 0xc1L) != 0) {
                    dirtyFlags |= errorTitleNotNull ? 512L : 256L;
                }
                // A non-null title gives 0 (View.VISIBLE) and null gives 8 (View.GONE). An empty
                // string counts as non-null and shows the view.
                titleVisibility = errorTitleNotNull ? 0 : 8;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.LiveData<?> onlineMode = errorViewModel != null ? errorViewModel.onlineMode : null;
                s(1, onlineMode);
                Boolean onlineModeDynamic = onlineMode != null ? (Boolean) onlineMode.getValue() : null;
                // The onlineMode value passes through q, is negated, and passes through q again. A
                // true result gives visibility 0 for toolbar.e, and false gives 8.
                boolean inverseOnlineMode = q(!q(onlineModeDynamic));
                if ((dirtyFlags & 0xc2L) != 0) {
                    dirtyFlags |= inverseOnlineMode ? 2048L : 1024L;
                }
                poorConnectionVisibility = inverseOnlineMode ? 0 : 8;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.LiveData<?> loadingLiveData = errorViewModel != null ? errorViewModel.loading : null;
                s(2, loadingLiveData);
                Boolean loadingDynamic = loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : null;
                isLoading = q(loadingDynamic);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.lifecycle.LiveData<?> refreshingVisibility = errorViewModel != null ? errorViewModel.refreshing : null;
                s(3, refreshingVisibility);
                Integer refreshingVisibilityDynamic = refreshingVisibility != null ? (Integer) refreshingVisibility.getValue() : null;
                // The Integer from refreshing goes through p, and that result sets the container's
                // visibility.
                errorVisibility = p(refreshingVisibilityDynamic);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.lifecycle.LiveData<?> errorMessageLiveData = errorViewModel != null ? errorViewModel.errorMessage : null;
                s(4, errorMessageLiveData);
                errorMessage = errorMessageLiveData != null ? (String) errorMessageLiveData.getValue() : null;
                boolean errorMessageNotNull = errorMessage != null;
                if ((dirtyFlags & 0xd0L) != 0) {
                    dirtyFlags |= errorMessageNotNull ? 8192L : 4096L;
                }
                // The message follows the title's rule: any non-null string gives 0 and null gives
                // 8.
                subtitleVisibility = errorMessageNotNull ? 0 : 8;
            }
        }
        // Views are written only after all values are read, each under the mask that computed its
        // value, so a view whose bits are clear keeps its current state.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.toolbar.e.setVisibility(poorConnectionVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            kotlinx.coroutines.b0_2.T(this.titleView, errorTitle);
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            kotlinx.coroutines.b0_2.T(this.subtitleView, errorMessage);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.container.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Here loading goes to setIsNeedToShow, whereas the people favorites binding sends its
            // loading value to setRefreshing.
            this.refreshLayout.setIsNeedToShow(isLoading);
        }
        // Called on every pass, whichever bits were set.
        this.toolbar.c();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding alone is enough to make h true.
        return toolbar.h() || false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Replaces every bit with 0x80 (128), which each mask in b includes, and then gives
            // the toolbar binding its own full pass.
            dirtyFlags = 128L;
        }
        toolbar.j();
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Local ids follow the s calls in b: 0 title, 1 onlineMode, 2 loading, 3 refreshing, 4
        // message. Id 5 maps to bit 0x20 through onChangeSkeletonLayout.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelOnlineMode(fieldId);
            case 2:
                return onChangeViewModelLoading(fieldId);
            case 3:
                return onChangeViewModelRefreshing(fieldId);
            case 4:
                return onChangeViewModelErrorMessage(fieldId);
            case 5:
                return onChangeSkeletonLayout(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        toolbar.r(lifecycleOwner);
    }

    @Override
    public final void setViewModel(ErrorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Every LiveData block's mask includes 0x40, so a new model rereads all five values on
            // the next pass.
            dirtyFlags |= 0x40L;
        }
        a(197);
        o();
    }

    /**
     * Each onChange helper sets its bit and returns true only for fieldId 0; any other fieldId
     * returns false.
     */
    public final boolean onChangeSkeletonLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelErrorMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelOnlineMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
