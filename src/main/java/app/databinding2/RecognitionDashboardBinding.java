/*
 * Binding for the recognition dashboard. It owns a refresh layout, a list and three included
 * layouts, and b turns the view model's error message, error title, online mode and refreshing
 * values into loading-view text, a checked state, and visibility for the list and error view. Each
 * value is read from a LiveData whose slot number m maps back to a dirty bit, so a change in one
 * value recomputes only the outputs that depend on it. Binds, dirty checks, lifecycle-owner
 * changes and full resets are also passed on to the three included bindings.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.commons.views.PullRefreshLayout;
import error.ErrorViewModel;
import app.databinding4.TextPairBinding;
import app.databinding4.ThreeButtonBarBinding;
import app.databinding4.ToastBindingBase;
import app.recognition.hub2.RecognitionComposeViewModel;

public final class RecognitionDashboardBinding extends FileListBinding {

    public long dirtyFlags = -1L;

    public RecognitionDashboardBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root,
                androidx.databinding.p_2.l(bindingComponent, root, 6, sIncludes, null));
    }

    private RecognitionDashboardBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root,
                (PullRefreshLayout) bindings[1],
                (ToastBindingBase) bindings[3],
                (TextPairBinding) bindings[4],
                (CustomRecyclerView) bindings[2],
                (ThreeButtonBarBinding) bindings[5]);
        refreshLayout.setTag(null);
        if (this.awardPostToastBinding != null) {
            this.awardPostToastBinding.k = this;
        }
        if (this.loadingView != null) {
            this.loadingView.k = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        if (this.errorView != null) {
            this.errorView.k = this;
        }
        root.setTag(R.id.dataBinding, this);
        j();
    }

    public static final androidx.databinding.m_2 sIncludes = new androidx.databinding.m_2(6);

    static {
        // The root (index 0) includes award_post_toast, common_error_layout and
        // recognition_dashboard_skeleton, placed in slots 3, 4 and 5 in that order.
        sIncludes.a(0, new String[]{"award_post_toast", "common_error_layout",
                        "recognition_dashboard_skeleton"}, new int[]{3, 4, 5},
                new int[]{R.layout.award_post_toast, R.layout.common_error_layout,
                        R.layout.recognition_dashboard_skeleton});
    }

    @Override
    public final void b() {

        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String errorTitleString = null;
        String errorDescriptionString;
        boolean isOnlineMode;
        boolean isRefreshZero;
        boolean refreshChecked;

        Integer pageIndex = this.pageIndex;

        ErrorViewModel viewModel = this.viewModel;

        int itemCount = 0;
        // pageIndex reaches setBrandColor only under 0x280, which is the full-rebind bit 0x200
        // plus bit 0x80.
        if ((0x280L & dirtyFlags) != 0) {
            itemCount = androidx.databinding.p_2.p(pageIndex);
        }
        Integer refresh;
        androidx.lifecycle.LiveData<?> refreshingLiveData = null;

        // Bits 0x1, 0x4, 0x10 and 0x40 mark a change in errorMessage, onlineMode, refreshing and
        // errorTitle (m slots 0, 2, 4, 6). 0x100 marks a new view model and 0x200 a full rebind.
        // 0x355 is their union, so this block is skipped when none of them is pending.
        if ((0x355L & dirtyFlags) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                final androidx.lifecycle.LiveData<?> changedVar = viewModel != null ? viewModel.errorMessage : null;
                // The slot given to s is the localFieldId that m maps to bit 0x1, and 0x1 is in
                // only this description mask and the union.
                s(0, changedVar);

                if (changedVar != null) {
                    errorDescriptionString = (String) changedVar.getValue();
                } else {
                    errorDescriptionString = null;
                }
            } else {
                errorDescriptionString = null;
            }
            if ((dirtyFlags & 0x314L) != 0) {
                final androidx.lifecycle.LiveData<?> changedVar = viewModel != null ? viewModel.onlineMode : null;

                s(2, changedVar);
                Boolean onlineMode = changedVar != null ? (Boolean) changedVar.getValue() : null;
                isOnlineMode = androidx.databinding.p_2.q(onlineMode);

                if ((dirtyFlags & 0x314L) != 0) {
                    // These bits record the branch taken: 0x2000 and 0x20000 when online, 0x1000
                    // and 0x10000 when not. The 0x21000 check below then re-reads refreshing in
                    // either case.
                    dirtyFlags |= isOnlineMode ? 0x2000L : 0x1000L;
                    dirtyFlags |= isOnlineMode ? 0x20000L : 0x10000L;
                }
            } else {
                isOnlineMode = false;
            }

            if ((dirtyFlags & 0x310L) != 0) {
                refreshingLiveData = viewModel != null ? viewModel.refreshing : null;

                s(4, refreshingLiveData);

                if (refreshingLiveData != null) {
                    refresh = (Integer) refreshingLiveData.getValue();
                } else {
                    refresh = null;
                }
                // isRefreshZero compares the refreshing value, after p_2.p, with 0, and q of that
                // result becomes the loading view's checked state.
                isRefreshZero = androidx.databinding.p_2.p(refresh) == 0;
                refreshChecked = androidx.databinding.p_2.q(isRefreshZero);
            } else {
                refreshingLiveData = null;
                refresh = null;
                isRefreshZero = false;
                refreshChecked = false;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                final androidx.lifecycle.LiveData<?> changedVar = viewModel != null ? viewModel.errorTitle : null;
                s(6, changedVar);

                if (changedVar != null) {
                    errorTitleString = (String) changedVar.getValue();
                }
            }
        } else {
            errorDescriptionString = null;
            refresh = null;
            isOnlineMode = false;
            isRefreshZero = false;
            refreshChecked = false;
        }
        boolean hasItems;
        // 0x21000 joins the offline bit 0x1000 and the online bit 0x20000, so this block runs
        // whenever the online state was just evaluated. Online, hasItems is true when the
        // refreshing value is non-zero; offline, isRefreshZero is replaced with whether that value
        // is zero.
        if ((0x21000L & dirtyFlags) != 0) {
            if (viewModel != null) {
                refreshingLiveData = viewModel.refreshing;
            }

            s(4, refreshingLiveData);

            int refreshValue = androidx.databinding.p_2.p(
                    refreshingLiveData != null ? (Integer) refreshingLiveData.getValue() : refresh);
            hasItems = (dirtyFlags & 0x20000L) != 0 && refreshValue != 0;
            if ((0x1000L & dirtyFlags) != 0) {
                isRefreshZero = refreshValue == 0;
            }
        } else {
            hasItems = false;
        }
        int errorViewVisibility;
        int listDataVisibility;
        // Online, showList is hasItems and the argument for hideErrorView is true; offline,
        // showList is false and that argument is isRefreshZero. For example, online with
        // refreshValue 3 gives q(true) for both, so the list is VISIBLE (0) and the error view
        // GONE (8). Offline with refreshValue 2 gives q(false) for both, so the list is GONE and
        // the error view VISIBLE.
        if ((dirtyFlags & 0x314L) != 0) {
            boolean showList = isOnlineMode ? hasItems : false;
            boolean hideErrorView = androidx.databinding.p_2.q(isOnlineMode ? true : isRefreshZero);
            boolean isListVisible = androidx.databinding.p_2.q(showList);

            if ((dirtyFlags & 0x314L) != 0) {
                dirtyFlags |= hideErrorView ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x314L) != 0) {
                dirtyFlags |= isListVisible ? 0x800L : 0x400L;
            }
            errorViewVisibility = hideErrorView ? 8 : 0;
            listDataVisibility = isListVisible ? 0 : 8;
        } else {
            errorViewVisibility = 0;
            listDataVisibility = 0;
        }

        if ((0x280L & dirtyFlags) != 0) {
            this.refreshLayout.setBrandColor(itemCount);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Each output is written only under the same mask that computed it, so values left
            // null or false by a skipped branch never reach a view.
            this.loadingView.setDescriptionText(errorDescriptionString);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.loadingView.setTitleText(errorTitleString);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.loadingView.setChecked(refreshChecked);
        }
        if ((dirtyFlags & 0x314L) != 0) {
            this.recyclerView.setVisibility(listDataVisibility);
            this.errorView.e.setVisibility(errorViewVisibility);
        }


        // c is called on all three included bindings on every pass, whatever bits were pending
        // here.
        this.awardPostToastBinding.c();
        this.loadingView.c();
        this.errorView.c();
    }


    @Override
    public final boolean h() {

        // Own bits are checked first, then each included binding's h; pending work anywhere makes
        // the whole dashboard report true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (awardPostToastBinding.h()) {
            return true;
        }
        if (loadingView.h()) {
            return true;
        }
        if (errorView.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // 0x200 is in the 0x280, 0x301, 0x310, 0x314, 0x340 and 0x355 masks, so a full rebind
            // recomputes every output. Each included binding is reset through its own j before o.
            dirtyFlags = 0x200L;
        }

        awardPostToastBinding.j();
        loadingView.j();
        errorView.j();
        o();
    }


    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Only fieldId 0 is handled. Slot 0 sets 0x1 inline and the other slots delegate; for
        // example, a change in the LiveData passed to s with slot 4 lands in
        // onChangeViewModelUserListData2 and sets 0x10, the refreshing bit.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                return onChangeEmptyView(fieldId);
            }
            case 2: {
                return onChangeViewModelUserListData3(fieldId);
            }
            case 3: {
                return onChangeLoadingView(fieldId);
            }
            case 4: {
                return onChangeViewModelUserListData2(fieldId);
            }
            case 5: {
                return onChangeErrorView(fieldId);
            }
            case 6: {
                return onChangeViewModelUserListData1(fieldId);
            }
            default:
                return false;
        }
    }

    public final boolean onChangeViewModelUserListData2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        // The same owner goes to super and then to each included binding.
        super.r(lifecycleOwner);
        awardPostToastBinding.r(lifecycleOwner);
        loadingView.r(lifecycleOwner);
        errorView.r(lifecycleOwner);
    }

    @Override
    public final void setViewModel(RecognitionComposeViewModel viewModel) {
        // The field is set before bit 0x100, so the next b reads every LiveData from the new view
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        a(197);
        super.o();
    }

    public final boolean onChangeLoadingView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeEmptyView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeErrorView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelUserListData1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelUserListData3(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

}
