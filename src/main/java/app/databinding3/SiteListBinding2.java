/*
 * Binds a list screen's error state: an ErrorViewModel's title, message, network-error, refreshing
 * and error-code LiveData drive this screen's views, and lifecycle, rebind and pending checks are
 * forwarded to the included binding held in appBar. Each observed change or new model sets one bit
 * in dirtyFlags. The constructor and j() set the full-rebind bit 0x80, and setViewModel() sets
 * 0x40. b() takes and clears the bits, re-reads only the LiveData whose masks match, and updates
 * only the matching views. With a null model the title and message are null and GONE.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.errorstate.ErrorViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.commons.views.PullRefreshLayout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class SiteListBinding2 extends ListScreenBinding {

    public static final androidx.databinding.m_2 INCLUDES =
        new androidx.databinding.m_2(7);
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 gets one include named skeleton_site_list, placed at index 5 with
        // R.layout.skeleton_site_list; the constructor casts index 5 to ShimmerListBinding, and
        // recyclerView lands at index 6 through VIEW_IDS.
        INCLUDES.a(0, new String[] { "skeleton_site_list" }, new int[] { 5 }, new int[] { R.layout.skeleton_site_list });
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.recyclerView, 6);
    }

    /**
     * Starts with every bit set until the constructor's j() call replaces the value with 0x80.
     */
    public long dirtyFlags = -1L;

    public SiteListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private SiteListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShimmerListBinding) bindings[5], (CustomTextView_Semibold) bindings[3],
                (CustomTextView_Regular) bindings[4], (RelativeLayout) bindings[2], (CustomRecyclerView) bindings[6],
                (PullRefreshLayout) bindings[1]);
        // Stores this binding in the include's k field; the step is skipped when appBar is null.
        androidx.databinding.p_2 includedBinding = this.appBar;
        if (includedBinding != null) {
            includedBinding.k = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags on the root ConstraintLayout and the four views, then stores this
        // binding on root under R.id.dataBinding before j() requests the first full bind.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.container.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final boolean h() {
        // Reports pending work if any bit of this binding is set, and otherwise asks the include,
        // so a change inside the include alone also counts; the appBar check runs outside the
        // lock.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (appBar.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // 0x80 is in every mask b() tests (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so the next pass
            // re-reads all five LiveData and writes every view; the include is marked as well
            // before o() is called.
            this.dirtyFlags = 0x80L;
        }
        this.appBar.j();
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Maps localFieldId to a bit: 0→0x1, 1→0x2, 2→0x4, 3→0x8, 4→0x10, 5→0x20, set only for
        // fieldId 0; the return says whether a bit was set. Ids 0–4 are the numbers b() passes to
        // s() for errorTitle, isNetworkError, refreshing, errorCode and errorMessage.
        switch (localFieldId) {
        case 0 : {
            androidx.lifecycle.LiveData errorTitleData = (androidx.lifecycle.LiveData) object;
            boolean changed = false;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    changed = true;
                }
            }
            return changed;
        }
        case 1 : {
            androidx.lifecycle.LiveData networkErrorData = (androidx.lifecycle.LiveData) object;
            return this.onChangeRefreshState(fieldId);
        }
        case 2 : {
            androidx.lifecycle.LiveData refreshingData = (androidx.lifecycle.LiveData) object;
            return this.onChangeErrorState(fieldId);
        }
        case 3 : {
            androidx.lifecycle.LiveData errorCodeData = (androidx.lifecycle.LiveData) object;
            return this.onChangeListState(fieldId);
        }
        case 4 : {
            androidx.lifecycle.LiveData errorMessageData = (androidx.lifecycle.LiveData) object;
            return this.onChangeEmptyState(fieldId);
        }
        // Bit 0x20 lies outside 0xdf and every later mask in b(), so this case makes h() report
        // pending work without changing any view here.
        case 5: {
            ShimmerListBinding loadingBinding = (ShimmerListBinding) object;
            return this.onChangeLoadingState(fieldId);
        }
        }
        return false;
    }

    /**
     * Each of the five helpers ORs one bit into dirtyFlags under the lock and returns true, but
     * only for fieldId 0; any other field id leaves the flags alone and returns false.
     */
    public final boolean onChangeRefreshState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeErrorState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeListState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeEmptyState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeLoadingState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        // Gives the include the same LifecycleOwner, after the base class has received it.
        super.r(lifecycleOwner);
        appBar.r(lifecycleOwner);
    }

    @Override
    public final void setViewModel(ErrorViewModel viewModel) {
        // Stores the model before raising 0x40, which all five masks include, so the next b()
        // re-reads every LiveData from the new model and calls s() again for each slot with the
        // new or null LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        a(197);
        o();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a change that arrives during the
        // update sets its bit again and is handled by a later pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ErrorViewModel viewModel = this.viewModel;
        String errorMessage = null;
        String errorTitle;
        int errorTitleVisibility;
        int networkErrorVisibility;
        boolean refreshing;
        int errorCodeVisibility;
        int errorMessageVisibility;
        // 0xdf covers 0x1–0x10, 0x40 and 0x80. For example, a change to errorCode alone gives 0x8,
        // which passes here, and then only the 0xc8 block runs, updating just the container's
        // visibility.
        if ((dirtyFlags & 0xdfL) != 0L) {
            long errorTitleFlags = dirtyFlags & 0xc1L;
            if (errorTitleFlags != 0L) {
                androidx.lifecycle.LiveData errorTitleData;
                if (viewModel != null) {
                    errorTitleData = viewModel.errorTitle;
                } else {
                    errorTitleData = null;
                }
                // Hands the current LiveData, or null when viewModel is null, to s() under slot 0
                // each time this branch runs, so the slot follows whichever model is set.
                s(0, errorTitleData);
                if (errorTitleData != null) {
                    errorTitle = (String) errorTitleData.getValue();
                } else {
                    errorTitle = null;
                }
                // A null title, whether from a null model, a null LiveData or a null value, makes
                // the title GONE; any non-null string, even an empty one, makes it VISIBLE.
                boolean hasErrorTitle = errorTitle != null;
                if (errorTitleFlags != 0L) {
                    dirtyFlags |= hasErrorTitle ? 0x200L : 0x100L;
                }
                errorTitleVisibility = hasErrorTitle ? View.VISIBLE : View.GONE;
            } else {
                errorTitleVisibility = 0;
                errorTitle = null;
            }
            long networkErrorFlags = dirtyFlags & 0xc2L;
            if (networkErrorFlags != 0L) {
                androidx.lifecycle.LiveData networkErrorData;
                if (viewModel != null) {
                    networkErrorData = viewModel.isNetworkError;
                } else {
                    networkErrorData = null;
                }
                s(1, networkErrorData);
                // The isNetworkError Boolean, or null, passes through q() twice with a negation in
                // between; a true result selects VISIBLE and false selects GONE for the include's
                // e view.
                boolean noNetworkError = androidx.databinding.p_2.q(!androidx.databinding.p_2.q(
                        networkErrorData != null ? (Boolean) networkErrorData.getValue() : null));
                if (networkErrorFlags != 0L) {
                    dirtyFlags |= noNetworkError ? 0x800L : 0x400L;
                }
                if (!noNetworkError) {
                    networkErrorVisibility = View.GONE;
                } else {
                    networkErrorVisibility = View.VISIBLE;
                }
            } else {
                networkErrorVisibility = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                androidx.lifecycle.LiveData refreshingData;
                if (viewModel != null) {
                    refreshingData = viewModel.refreshing;
                } else {
                    refreshingData = null;
                }
                s(2, refreshingData);
                refreshing = androidx.databinding.p_2.q(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
            } else {
                refreshing = false;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                androidx.lifecycle.LiveData errorCodeData;
                if (viewModel != null) {
                    errorCodeData = viewModel.errorCode;
                } else {
                    errorCodeData = null;
                }
                s(3, errorCodeData);
                // The errorCode Integer, or null, goes through p(), and its result is used
                // unchanged as the container's visibility.
                errorCodeVisibility = androidx.databinding.p_2.p(errorCodeData != null ? (Integer) errorCodeData.getValue() : null);
            } else {
                errorCodeVisibility = 0;
            }
            long errorMessageFlags = dirtyFlags & 0xd0L;
            if (errorMessageFlags != 0L) {
                androidx.lifecycle.LiveData errorMessageData;
                if (viewModel != null) {
                    errorMessageData = viewModel.errorMessage;
                } else {
                    errorMessageData = null;
                }
                s(4, errorMessageData);
                if (errorMessageData != null) {
                    errorMessage = (String) errorMessageData.getValue();
                }
                boolean hasErrorMessage = errorMessage != null;
                if (errorMessageFlags != 0L) {
                    dirtyFlags |= hasErrorMessage ? 0x2000L : 0x1000L;
                }
                errorMessageVisibility = hasErrorMessage ? View.VISIBLE : View.GONE;
            } else {
                errorMessage = null;
                errorMessageVisibility = 0;
            }
        } else {
            // No watched bit is set here, so the locals keep these defaults, and none of the view
            // writes below runs because every mask lies within 0xdf.
            errorTitle = null;
            errorMessage = null;
            errorMessageVisibility = 0;
            errorTitleVisibility = 0;
            refreshing = false;
            errorCodeVisibility = 0;
            networkErrorVisibility = 0;
        }
        // Each view is written only when its own mask matches, so a title change alone (0x1)
        // touches the title and nothing else.
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.appBar.e.setVisibility(networkErrorVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.title, errorTitle);
            this.title.setVisibility(errorTitleVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.subtitle, errorMessage);
            this.subtitle.setVisibility(errorMessageVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.container.setVisibility(errorCodeVisibility);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.refreshLayout.setIsNeedToShow(refreshing);
        }
        // The include's c() runs at the end of every pass, even when none of this binding's bits
        // was set.
        appBar.c();
    }
}
