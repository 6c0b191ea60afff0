/*
 * Binds an ErrorViewModel to a pull-to-refresh screen. Five of its LiveData values drive an error
 * message text, an error title text, the visibility of the nested appBar binding's e view, the
 * root layout's visibility and the refresh layout's setIsNeedToShow flag. h(), j(), r() and b()
 * each also call the matching method on appBar. Observed fields are numbered 0 to 5, and m turns a
 * change in field n into one bit of dirtyFlags. setViewModel sets 0x40 and j() sets 0x80. b()
 * takes and clears the bits under the lock and updates only the views whose mask is hit.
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

public final class PullRefreshBinding4 extends AbstractPullRefreshBinding {

    /**
     * The sf_skeleton_content include is registered for slot 5 of a seven-slot array. The
     * constructor passes that slot up as a ShimmerBinding.
     */
    public static final androidx.databinding.m_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] included = new String[1];
        included[0] = "sf_skeleton_content";
        int[] layouts = new int[1];
        layouts[0] = R.layout.sf_skeleton_content;

        sIncludes = new androidx.databinding.m_2(7);
        sIncludes.a(0, included, new int[]{5}, layouts);

        // recyclerView sits at slot 6, the last of the seven slots the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    /**
     * Starts with every bit set. The constructor's j() call replaces it with 0x80, the full-rebind
     * bit that every mask in b() includes.
     */
    public long dirtyFlags = -1L;

    public PullRefreshBinding4(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, androidx.databinding.p_2.l(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private PullRefreshBinding4(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ShimmerBinding) objArr[5], (CustomTextView_Semibold) objArr[3], (CustomTextView_Regular) objArr[4], (RelativeLayout) objArr[2], (CustomRecyclerView) objArr[6], (PullRefreshLayout) objArr[1]);
        androidx.databinding.p_2 viewDataBinding = this.appBar;
        if (viewDataBinding != null) {
            viewDataBinding.k = this;
        }
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending bits in the nested binding also count, so a change only in appBar still reports
        // true.
        if (this.appBar.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        // The nested binding gets its own full reset right after this binding's flags are set.
        this.appBar.j();
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object obj) {
        // localFieldId is the index b() passes to s for each LiveData. Only a fieldId of 0 marks a
        // bit; any other fieldId returns false and leaves the flags alone.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData<?> errorMessage = (androidx.lifecycle.LiveData<?>) obj;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.LiveData<?> onlineMode = (androidx.lifecycle.LiveData<?>) obj;
                return onChangeOnlineMode(fieldId);
            }
            case 2: {
                androidx.lifecycle.LiveData<?> loading = (androidx.lifecycle.LiveData<?>) obj;
                return onChangeLoading(fieldId);
            }
            case 3: {
                androidx.lifecycle.LiveData<?> refreshing = (androidx.lifecycle.LiveData<?>) obj;
                return onChangeRefreshing(fieldId);
            }
            case 4: {
                androidx.lifecycle.LiveData<?> errorTitle = (androidx.lifecycle.LiveData<?>) obj;
                return onChangeErrorTitle(fieldId);
            }
            case 5: {
                ShimmerBinding shimmerBinding = (ShimmerBinding) obj;
                return onChangeAppBar(fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on, so the nested binding is given the same owner as this
        // one.
        super.r(lifecycleOwner);
        this.appBar.r(lifecycleOwner);
    }

    @Override
    public final void setViewModel(ErrorViewModel errorViewModel) {
        // 0x40 is in every view-model mask in b(), so a new model re-reads all five LiveData
        // values and calls s for each.
        this.viewModel = errorViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        a(197);
        o();
    }

    /**
     * Field 0 of appBar sets 0x20. That bit is outside mask 0xdf, so b() reads no LiveData for it
     * and only reaches appBar.c() at the end.
     */
    public final boolean onChangeAppBar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeErrorTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeOnlineMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void b() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ErrorViewModel errorViewModel = this.viewModel;
        String errorTitle = null;
        String errorMessage;
        int messageVisibility;
        int appBarVisibility;
        boolean loading;
        int rootVisibility;
        int titleVisibility;
        // 0xdf is every bit except 0x20. With only 0x20 set, all values take their defaults below
        // and no view of this layout is touched.
        if ((0xdfL & dirty) != 0L) {
            long messageDirty = dirty & 0xc1L;
            // With no view model the LiveData is null, so s gets null and errorMessage is null,
            // which makes messageVisibility 8 (View.GONE). Any non-null message gives 0
            // (View.VISIBLE).
            if (messageDirty != 0L) {
                androidx.lifecycle.LiveData<?> errorMessageData;
                if (errorViewModel != null) {
                    errorMessageData = errorViewModel.errorMessage;
                } else {
                    errorMessageData = null;
                }
                // Index 0 matches case 0 in m, which sets bit 1 when this LiveData reports field
                // 0.
                s(0, errorMessageData);
                if (errorMessageData != null) {
                    errorMessage = (String) errorMessageData.getValue();
                } else {
                    errorMessage = null;
                }
                int hasMessage;
                if (errorMessage != null) {
                    hasMessage = 1;
                } else {
                    hasMessage = 0;
                }
                if (messageDirty != 0L) {
                    dirty |= hasMessage != 0 ? 512L : 256L;
                }
                messageVisibility = hasMessage != 0 ? 0 : 8;
            } else {
                messageVisibility = 0;
                errorMessage = null;
            }
            long onlineDirty = dirty & 0xc2L;
            if (onlineDirty != 0L) {
                androidx.lifecycle.LiveData<?> onlineMode;
                if (errorViewModel != null) {
                    onlineMode = errorViewModel.onlineMode;
                } else {
                    onlineMode = null;
                }
                s(1, onlineMode);
                // offline comes from the online-mode value through q, a negation and q again. True
                // gives appBarVisibility 0 and false gives 8.
                boolean offline = androidx.databinding.p_2.q(!androidx.databinding.p_2.q(onlineMode != null ? (Boolean) onlineMode.getValue() : null));
                if (onlineDirty != 0L) {
                    dirty |= offline ? 2048L : 1024L;
                }
                if (!offline) {
                    appBarVisibility = 8;
                } else {
                    appBarVisibility = 0;
                }
            } else {
                appBarVisibility = 0;
            }
            if ((dirty & 0xc4L) != 0L) {
                androidx.lifecycle.LiveData<?> loadingData;
                if (errorViewModel != null) {
                    loadingData = errorViewModel.loading;
                } else {
                    loadingData = null;
                }
                s(2, loadingData);
                loading = androidx.databinding.p_2.q(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirty & 0xc8L) != 0L) {
                androidx.lifecycle.LiveData<?> refreshing;
                if (errorViewModel != null) {
                    refreshing = errorViewModel.refreshing;
                } else {
                    refreshing = null;
                }
                s(3, refreshing);
                // rootLayout's visibility is the Integer held by the refreshing LiveData, passed
                // through p.
                rootVisibility = androidx.databinding.p_2.p(refreshing != null ? (Integer) refreshing.getValue() : null);
            } else {
                rootVisibility = 0;
            }
            long titleDirty = dirty & 0xd0L;
            if (titleDirty != 0L) {
                androidx.lifecycle.LiveData<?> errorTitleData;
                if (errorViewModel != null) {
                    errorTitleData = errorViewModel.errorTitle;
                } else {
                    errorTitleData = null;
                }
                // Index 4 here matches case 4 in m. A change in errorTitle therefore sets 0x10,
                // and b() then updates only emptyText, under mask 0xd0.
                s(4, errorTitleData);
                if (errorTitleData != null) {
                    errorTitle = (String) errorTitleData.getValue();
                }
                int hasTitle;
                if (errorTitle != null) {
                    hasTitle = 1;
                } else {
                    hasTitle = 0;
                }
                if (titleDirty != 0L) {
                    dirty |= hasTitle != 0 ? 8192L : 4096L;
                }
                titleVisibility = hasTitle != 0 ? 0 : 8;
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
            rootVisibility = 0;
            appBarVisibility = 0;
        }
        if ((dirty & 0xc2L) != 0L) {
            this.appBar.e.setVisibility(appBarVisibility);
        }
        if ((0xc1L & dirty) != 0L) {
            // The error message text goes into titleText and the error title into emptyText, each
            // with the visibility worked out above.
            kotlinx.coroutines.b0_2.T(this.titleText, errorMessage);
            this.titleText.setVisibility(messageVisibility);
        }
        if ((dirty & 0xd0L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.emptyText, errorTitle);
            this.emptyText.setVisibility(titleVisibility);
        }
        if ((0xc8L & dirty) != 0L) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((dirty & 0xc4L) != 0L) {
            this.refreshLayout.setIsNeedToShow(loading);
        }
        // appBar.c() runs on every pass, whatever bits were set.
        this.appBar.c();
    }
}
