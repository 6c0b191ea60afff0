/*
 * Binds the home screen to a HomeViewModel. b() reads five LiveData values and turns them into the
 * refresh layout's refreshing state, the visibility of titleView, headerLayout and subtitleView,
 * and the text of messageView and subtitleView. Each LiveData is handed to s with an index from 0
 * to 4, and m() turns a change reported for that index into dirty bit 1, 2, 4, 8 or 16; index 5,
 * bit 32, belongs to the included skeleton layout. Bit 64 is the view model itself and bit 128
 * comes from j(). The included skeleton binding follows this one through the view model, the
 * lifecycle owner, j(), h() and a c() call on every pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.p_2;
import androidx.lifecycle.LifecycleOwner;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import app.carousel2.HomeViewModel;
import kotlinx.coroutines.b0_2;

public final class HomeFragmentBinding extends RefreshableListBinding2 {
    /**
     * Ties the skeleton_home layout to slot 7 under entry 1; bindings[7] is then cast to
     * SkeletonShimmerBinding.
     */
    public static final androidx.databinding.m_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at first; j() in the constructor replaces this with 128.
     */
    public long dirtyFlags = -1;

    static {
        androidx.databinding.m_2 includes = new androidx.databinding.m_2(10);
        sIncludes = includes;
        includes.a(1, new String[]{"skeleton_home"}, new int[]{7}, new int[]{R.layout.skeleton_home});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.recycler_view, 8);
        viewsWithIds.put(R.id.progress_bar_top_detail, 9);
    }

    public HomeFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, p_2.l(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 6, (PullRefreshLayout) bindings[2], (CustomTextView_Semibold) bindings[4],
                (SkeletonShimmerBinding) bindings[7], (CustomTextView_Semibold) bindings[5],
                (CustomTextView_Regular) bindings[6], (RelativeLayout) bindings[3],
                (CustomRecyclerView) bindings[8], (RelativeLayout) bindings[0]);
        this.refreshLayout.setTag(null);
        this.titleView.setTag(null);
        // mark the included skeleton layout as contained in this binding
        p_2 included = this.skeleton;
        if (included != null) {
            included.k = this;
        }
        ((RelativeLayout) bindings[1]).setTag(null);
        this.messageView.setTag(null);
        this.subtitleView.setTag(null);
        this.headerLayout.setTag(null);
        this.messageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    /**
     * Each onChange method marks its bit only for fieldId 0 and returns false otherwise, so other
     * field ids cause no rebind.
     */
    public final boolean onChangeHeaderText(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeSubtitleText(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeError(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onChangeCarouselVisibility(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void b() {
        long dirty;
        int subtitleVisibility;
        String headerText;
        String subtitleText;
        boolean refreshing;
        int errorVisibility;
        int carouselVisibility;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeViewModel homeViewModel = this.viewModel;
        // Mask 223 is every bit from 1 to 128 except 32, so a change only in the included layout
        // skips all reads.
        if ((223 & dirty) != 0) {
            if ((dirty & 193) != 0) {
                // With a null view model each LiveData is null, and s is still called with that
                // null for its index.
                androidx.lifecycle.LiveData<?> refreshingLive = homeViewModel != null ? homeViewModel.getLoading() : null;
                s(0, refreshingLive);
                refreshing = p_2.q(refreshingLive != null ? (Boolean) refreshingLive.getValue() : null);
            } else {
                refreshing = false;
            }
            if ((dirty & 194) != 0) {
                androidx.lifecycle.LiveData<?> carouselVisibilityLive = homeViewModel != null ? homeViewModel.getContentVisibility() : null;
                s(1, carouselVisibilityLive);
                // The Integer goes through p_2.p and is used directly as the View visibility of
                // headerLayout.
                carouselVisibility = p_2.p(carouselVisibilityLive != null ? (Integer) carouselVisibilityLive.getValue() : null);
            } else {
                carouselVisibility = 0;
            }
            if ((dirty & 196) != 0) {
                // getErrorTitle supplies the text for messageView, not for titleView.
                androidx.lifecycle.LiveData<?> headerTextLive = homeViewModel != null ? homeViewModel.getErrorTitle() : null;
                s(2, headerTextLive);
                if (headerTextLive != null) {
                    headerText = (String) headerTextLive.getValue();
                } else {
                    headerText = null;
                }
            } else {
                headerText = null;
            }
            long subtitleDirty = dirty & 200;
            if (subtitleDirty != 0) {
                androidx.lifecycle.LiveData<?> subtitleTextLive = homeViewModel != null ? homeViewModel.getErrorMessage() : null;
                s(3, subtitleTextLive);
                if (subtitleTextLive != null) {
                    subtitleText = (String) subtitleTextLive.getValue();
                } else {
                    subtitleText = null;
                }
                // Example: getErrorMessage holding a string gives bit 512 and VISIBLE (0); holding
                // null, or a null view model, gives bit 256 and GONE (8).
                boolean hasSubtitle = subtitleText != null;
                if (subtitleDirty != 0) {
                    dirty |= hasSubtitle ? 512L : 256L;
                }
                subtitleVisibility = hasSubtitle ? 0 : 8;
            } else {
                subtitleText = null;
                subtitleVisibility = 0;
            }
            long errorDirty = dirty & 208;
            if (errorDirty != 0) {
                androidx.lifecycle.MutableLiveData errorLiveData = homeViewModel != null ? homeViewModel.getErrorText() : null;
                s(4, errorLiveData);
                // Only whether getErrorText holds a non-null string matters, not the text:
                // non-null makes titleView VISIBLE and null makes it GONE.
                boolean hasError = (errorLiveData != null ? (String) errorLiveData.getValue() : null) != null;
                if (errorDirty != 0) {
                    dirty |= hasError ? 2048L : 1024L;
                }
                errorVisibility = hasError ? 0 : 8;
            } else {
                errorVisibility = 0;
            }
        } else {
            // No LiveData or view-model bit is dirty here, so every view check below fails and
            // these defaults are never applied.
            headerText = null;
            subtitleText = null;
            errorVisibility = 0;
            carouselVisibility = 0;
            subtitleVisibility = 0;
            refreshing = false;
        }
        if ((dirty & 193) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((dirty & 208) != 0) {
            this.titleView.setVisibility(errorVisibility);
        }
        // The skeleton gets the same view model whenever the view model or a full rebind is dirty.
        if ((dirty & 192) != 0) {
            this.skeleton.setViewModel(homeViewModel);
        }
        if ((dirty & 196) != 0) {
            b0_2.T(this.messageView, headerText);
        }
        if ((dirty & 200) != 0) {
            b0_2.T(this.subtitleView, subtitleText);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirty & 194) != 0) {
            this.headerLayout.setVisibility(carouselVisibility);
        }
        // Called on every pass, whatever bits were dirty, including a pass triggered only by bit
        // 32.
        this.skeleton.c();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included skeleton also counts as pending here.
        return this.skeleton.h();
    }

    @Override
    public final void j() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        // The skeleton is reset together with this binding.
        this.skeleton.j();
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // localFieldId matches the index given to s in b(): 0 loading, 1 content visibility, 2
        // error title, 3 error message, 4 error text, and 5 the included layout.
        if (localFieldId == 0) {
            boolean changed = false;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    changed = true;
                }
            }
            return changed;
        }
        if (localFieldId == 1) {
            return onChangeCarouselVisibility(fieldId);
        }
        if (localFieldId == 2) {
            return onChangeHeaderText(fieldId);
        }
        if (localFieldId == 3) {
            return onChangeSubtitleText(fieldId);
        }
        if (localFieldId == 4) {
            return onChangeError(fieldId);
        }
        if (localFieldId != 5) {
            return false;
        }
        return onChangeIncludedLayout(fieldId);
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        // The skeleton gets the same lifecycle owner as this binding.
        this.skeleton.r(lifecycleOwner);
    }

    /**
     * Bit 64 is in every view mask of b(), so a new view model makes the next pass re-read all
     * five LiveData values.
     */
    @Override // app.databinding3.RefreshableListBinding2
    public final void setViewModel(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        a(38);
        o();
    }

    /**
     * Bit 32 appears in no mask of b(); only the unconditional skeleton.c() call runs for it.
     */
    public final boolean onChangeIncludedLayout(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }
}
