/*
 * Binds a home-screen view model to a pull-to-refresh list layout with a header, a subtitle and
 * message texts, and an included skeleton layout. Each change sets a bit in mDirtyFlags and
 * requests a rebind; the changes are setViewModel, invalidateAll and LiveData callbacks routed
 * through m. executeBindings later takes the bits, re-reads only the LiveData whose masks they
 * touch and pushes the values into the views. The included skeleton binding shares this binding's
 * view model and lifecycle owner, and is invalidated and checked for pending work together with
 * it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.carousel2.HomeViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.views.BoundedRelativeLayout;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

public final class HomeFragmentBinding2 extends RefreshableListBinding2 {

    /**
     * Declares the one included layout: inside the view at binding index 1, skeleton_home becomes
     * binding index 6 of a nine-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Views found by resource id rather than by binding tag: the recycler at index 7 and the
     * progress bar at index 8.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Pending-update bits, guarded by synchronized(this). Bits 1, 2, 4 and 8 come from LiveData
     * slots 0 to 3, bit 32 from setViewModel and bit 64 from invalidateAll. The -1 start is
     * replaced by 64 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(1,
                new String[]{"skeleton_home"},
                new int[]{6},
                new int[]{R.layout.skeleton_home});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.recycler_view, 7);
        VIEWS_WITH_IDS.put(R.id.progress_bar_top_detail, 8);
    }

    public HomeFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the nine slots with views found by
        // tag, views found by id and the included binding. The private constructor then casts each
        // slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private HomeFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the five local field ids, 0 to 4, that m dispatches. Slot 8, the progress
        // bar, is mapped but not passed on.
        super(bindingComponent, root, 5, (PullRefreshLayout) bindings[5], null, (SkeletonShimmerBinding) bindings[6], (CustomTextView_Semibold) bindings[3], (CustomTextView_Regular) bindings[4], (RelativeLayout) bindings[2], (CustomRecyclerView) bindings[7], (RelativeLayout) bindings[0]);
        // This and the following setTag(null) calls clear the tags mapBindings used to locate the
        // views.
        this.refreshLayout.setTag(null);
        ViewDataBinding skeletonBinding = this.skeleton;
        if (skeletonBinding != null) {
            setContainedBinding(skeletonBinding);
        }
        ((BoundedRelativeLayout) bindings[1]).setTag(null);
        this.subtitleView.setTag(null);
        this.messageView.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        // Lets the binding be found again from its root view, as DataBindingUtil.getBinding does.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Called from m for LiveData slot 2, which executeBindings registers on the error-title
     * LiveData. Bit 4 falls in mask 100, so the next pass redoes the subtitle text and visibility.
     * Only fieldId 0 counts; any other id returns false and schedules nothing.
     */
    public final boolean onChangeViewModelError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is the error-message LiveData. Bit 8 falls in mask 104, so only the message text and
     * its visibility are redone.
     */
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is the content-visibility LiveData. Bit 2 falls in mask 98, which sets the header
     * layout's visibility.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock. A change that arrives while the views are
            // being written sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HomeViewModel viewModel = this.viewModel;
        boolean viewModelRefreshingValue = false;
        int viewModelHeaderVisibilityValueAndroidViewViewVISIBLEViewViewGONE = 0;
        String viewModelSubtitleValue = null;
        int viewModelSubtitleValueMboundView3AndroidViewViewVISIBLEViewViewGONE = 0;
        String viewModelMessageValue = null;
        int MessageIdMessageIdAndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        // 111 is the union of the four LiveData masks: 1, 2, 4 and 8, plus 32 and 64. The read
        // phase is skipped when no other bits are set.
        if ((dirtyFlags & 111L) != 0) {

            if ((dirtyFlags & 97L) != 0) {
                androidx.lifecycle.LiveData<?> viewModelRefreshing = null;
                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.getLoading();
                }
                // Re-registers slot 0 on whatever LiveData the current view model returns, or on
                // none if it is null. A later change then reaches m as slot 0 and sets bit 1.
                updateLiveDataRegistration(0, viewModelRefreshing);
                // safeUnbox turns a null value into false, so a missing view model or empty
                // LiveData stops the refresh spinner.
                viewModelRefreshingValue = safeUnbox(viewModelRefreshing != null ? (Boolean) viewModelRefreshing.getValue() : null);
            }
            if ((dirtyFlags & 98L) != 0) {
                androidx.lifecycle.LiveData<?> viewModelHeaderVisibility = null;
                if (viewModel != null) {
                    // read viewModel.headerVisibility
                    viewModelHeaderVisibility = viewModel.getContentVisibility();
                }
                updateLiveDataRegistration(1, viewModelHeaderVisibility);
                // A null Integer unboxes to 0, which is View.VISIBLE, so an empty
                // content-visibility LiveData shows the header.
                viewModelHeaderVisibilityValueAndroidViewViewVISIBLEViewViewGONE = safeUnbox(viewModelHeaderVisibility != null ? (Integer) viewModelHeaderVisibility.getValue() : null);
            }
            if ((dirtyFlags & 100L) != 0) {
                androidx.lifecycle.LiveData<?> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getErrorTitle();
                }
                updateLiveDataRegistration(2, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleValue = (String) viewModelSubtitle.getValue();
                }
                if (viewModelSubtitleValue != null) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }

                // Example: a null error title gives null text and GONE. Any non-null string, even
                // an empty one, gives VISIBLE. The error message below follows the same rule.
                viewModelSubtitleValueMboundView3AndroidViewViewVISIBLEViewViewGONE = ((viewModelSubtitleValue) != (null)) ? (View.VISIBLE) : View.GONE;
            }
            if ((dirtyFlags & 104L) != 0) {
                androidx.lifecycle.LiveData<?> viewModelMessage = null;
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getErrorMessage();
                }
                updateLiveDataRegistration(3, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageValue = (String) viewModelMessage.getValue();
                }
                if (viewModelMessageValue != null) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }

                MessageIdMessageIdAndroidViewViewVISIBLEAndroidViewViewGONE = ((viewModelMessageValue) != (null)) ? (View.VISIBLE) : View.GONE;
            }
        }
        // Each view is written only when its own mask matches. Example: if only the loading
        // LiveData changed, the bits are 1. Then 1 & 97 refreshes the spinner, while 1 & 100, 1 &
        // 104 and 1 & 98 are all zero.
        if ((dirtyFlags & 97L) != 0) {
            this.refreshLayout.setRefreshing(viewModelRefreshingValue);
        }
        // 96 is 32 | 64, so the skeleton gets the view model only when the view model was replaced
        // or everything was invalidated.
        if ((dirtyFlags & 96L) != 0) {

            this.skeleton.setViewModel(viewModel);
        }
        if ((dirtyFlags & 100L) != 0) {
            kotlinx.coroutines.b0_2.T(this.subtitleView, viewModelSubtitleValue);
            this.subtitleView.setVisibility(viewModelSubtitleValueMboundView3AndroidViewViewVISIBLEViewViewGONE);
        }
        if ((dirtyFlags & 104L) != 0) {
            kotlinx.coroutines.b0_2.T(this.messageView, viewModelMessageValue);
            this.messageView.setVisibility(MessageIdMessageIdAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 98L) != 0) {
            this.headerLayout.setVisibility(viewModelHeaderVisibilityValueAndroidViewViewVISIBLEViewViewGONE);
        }
        skeleton.c();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (skeleton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 64 lies in every mask in executeBindings and makes
            // any other bit redundant.
            mDirtyFlags = 64L;
        }
        skeleton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Maps the slot given to updateLiveDataRegistration to its dirty bit. Returning true is
        // what makes the change schedule a rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelTitle(fieldId);
            case 2:
                return onChangeViewModelError(fieldId);
            case 3:
                return onChangeViewModelLoading(fieldId);
            case 4:
                return onChangeViewModelVisibility(fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The skeleton gets the same owner so its LiveData observation follows the same lifecycle.
        skeleton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(HomeViewModel Value) {
        this.viewModel = Value;
        synchronized (this) {
            // Bit 32 lies in all four LiveData masks and in mask 96. The next pass therefore
            // re-reads every LiveData from the new view model and hands that view model to the
            // skeleton.
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }
}
