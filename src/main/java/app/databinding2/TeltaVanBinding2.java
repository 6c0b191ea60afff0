/*
 * Binds a site list with pull-to-refresh to a SiteListViewModel held as the page model.
 * setPageModel and m() raise bits in mDirtyFlags under the lock on this instance. b() takes a
 * snapshot of those bits and clears them, then reads errorTitle, loading, refreshing and
 * errorMessage only as far as the bits require. It applies those values to the refresh layout, two
 * text views and rootLayout, and hands the model to the included skeleton binding. j(), h() and
 * r() act on this binding and then on that single include.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.m_2;
import androidx.databinding.p_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.listing4.SiteListViewModel;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;
import kotlinx.coroutines.b0_2;

public final class TeltaVanBinding2 extends RefreshTextBinding {
    public static final m_2 INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Holds all ones until the constructor's j() sets 0x40. Bits 0 to 3 come from m() for local
     * fields 0 to 3, 0x20 from setPageModel and 0x40 from j(). 0x80 to 0x400 exist only in b()'s
     * local copy.
     */
    public long mDirtyFlags = -1L;
    public final LoadingListBinding skeletonSite;

    static {
        // There are twelve slots. Slots 0 to 5 are views used in the constructor, 6 is the
        // skeleton include, and VIEW_IDS pairs slots 7 to 11 with view ids; the constructor never
        // reads these last five.
        INCLUDES = new m_2(12);
        INCLUDES.a(1, new String[]{"sf_skeleton_site"}, new int[] {6}, new int[] {R.layout.sf_skeleton_site});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 7);
        VIEW_IDS.put(R.id.top_bar_layoutsection1, 8);
        VIEW_IDS.put(R.id.backbutton_action, 9);
        VIEW_IDS.put(R.id.textviewHeader, 10);
        VIEW_IDS.put(R.id.teltaVanRecyclerView, 11);
    }

    public TeltaVanBinding2(DataBindingComponent bindingComponent, View root) {
        // Builds the bindings array with p_2.l from the root, the slot count 12 and both static
        // tables, then passes it to the private constructor.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private TeltaVanBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 must be a PullRefreshLayout, slot 3 a CustomTextView_Semibold, slot 4 a
        // CustomTextView_Regular and slot 2 a RelativeLayout, or the casts throw a
        // ClassCastException.
        super(bindingComponent, root, (PullRefreshLayout) bindings[5], (CustomTextView_Semibold) bindings[3], (CustomTextView_Regular) bindings[4], (RelativeLayout) bindings[2]);
        this.refreshLayout.setTag(null);
        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        RelativeLayout contentLayout = (RelativeLayout) bindings[1];
        contentLayout.setTag(null);
        this.skeletonSite = (LoadingListBinding) bindings[6];
        if (this.skeletonSite != null) {
            this.skeletonSite.k = this;
        }
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding. j() runs last because it calls
        // j() on skeletonSite, which must already be assigned.
        root.setTag(R.id.dataBinding, this);
        j();
    }

    /**
     * Example: when only loading changes, m() sets 0x2. 0x6f contains it, and inside that block
     * only the 0x62 branch reads loading. Of the view writes, only setRefreshing runs, because
     * 0x60, 0x68, 0x61 and 0x64 do not contain 0x2.
     */
    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SiteListViewModel siteListViewModel = this.mPageModel;
        String errorTitle;
        String errorMessage;
        int errorTitleVisibility;
        int errorMessageVisibility;
        boolean loading;
        int refreshingVisibility;

        // 0x6f covers bits 0 to 3 plus 0x20 and 0x40. Each inner mask is one LiveData bit plus
        // 0x60, so a new model or rebind-all reads all four values again.
        if ((dirtyFlags & 0x6fL) != 0L) {
                long errorTitleFlags = dirtyFlags & 0x61L;
                if (errorTitleFlags != 0L) {
                        androidx.lifecycle.LiveData errorTitleData;
                        if (siteListViewModel != null) {
                            errorTitleData = siteListViewModel.errorTitle;
                        } else {
                            errorTitleData = null;
                        }
                        s(0, errorTitleData);
                        if (errorTitleData != null) {
                            errorTitle = (String) errorTitleData.getValue();
                        } else {
                            errorTitle = null;
                        }
                        // A null errorTitle gives GONE (8), and any other value gives VISIBLE (0).
                        // 0x400 and 0x200 only record which case applied.
                        boolean hasErrorTitle = errorTitle != null;
                        if (errorTitleFlags != 0L) {
                            dirtyFlags |= hasErrorTitle ? 0x400L : 0x200L;
                        }
                        errorTitleVisibility = hasErrorTitle ? View.VISIBLE : View.GONE;
                } else {
                        errorTitleVisibility = 0;
                        errorTitle = null;
                }
                if ((dirtyFlags & 0x62L) != 0L) {
                        androidx.lifecycle.LiveData loadingData;
                        if (siteListViewModel != null) {
                            loadingData = siteListViewModel.loading;
                        } else {
                            loadingData = null;
                        }
                        s(1, loadingData);
                        loading = p_2.q(loadingData != null ? (Boolean) loadingData.getValue() : null);
                } else {
                        loading = false;
                }
                if ((dirtyFlags & 0x64L) != 0L) {
                        androidx.lifecycle.LiveData refreshingData;
                        if (siteListViewModel != null) {
                            refreshingData = siteListViewModel.refreshing;
                        } else {
                            refreshingData = null;
                        }
                        s(2, refreshingData);
                        // The Integer from refreshing passes through p_2.p and is applied
                        // unchanged as rootLayout's visibility further down.
                        refreshingVisibility = p_2.p(refreshingData != null ? (Integer) refreshingData.getValue() : null);
                } else {
                        refreshingVisibility = 0;
                }
                long errorMessageFlags = dirtyFlags & 0x68L;
                if (errorMessageFlags != 0L) {
                        androidx.lifecycle.LiveData errorMessageData;
                        if (siteListViewModel != null) {
                            errorMessageData = siteListViewModel.errorMessage;
                        } else {
                            errorMessageData = null;
                        }
                        s(3, errorMessageData);
                        if (errorMessageData != null) {
                            errorMessage = (String) errorMessageData.getValue();
                        } else {
                            errorMessage = null;
                        }
                        boolean hasErrorMessage = errorMessage != null;
                        if (errorMessageFlags != 0L) {
                            dirtyFlags |= hasErrorMessage ? 0x100L : 0x80L;
                        }
                        errorMessageVisibility = hasErrorMessage ? View.VISIBLE : View.GONE;
                } else {
                        errorMessage = null;
                        errorMessageVisibility = 0;
                }
        } else {
                errorMessageVisibility = 0;
                errorTitleVisibility = 0;
                refreshingVisibility = 0;
                errorTitle = null;
                loading = false;
                errorMessage = null;
        }
        if ((dirtyFlags & 0x62L) != 0L) {

                this.refreshLayout.setRefreshing(loading);
        }
        if ((dirtyFlags & 0x60L) != 0L) {

                // Runs only under 0x60, so the skeleton include gets the model on a new page model
                // or rebind-all, never on a single LiveData change.
                this.skeletonSite.setViewModel(siteListViewModel);
        }
        if ((dirtyFlags & 0x68L) != 0L) {

                // errorMessage and its visibility go to titleText, while errorTitle goes to
                // subtitleText below.
                b0_2.T(this.titleText, errorMessage);
                this.titleText.setVisibility(errorMessageVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0L) {

                b0_2.T(this.subtitleText, errorTitle);
                this.subtitleText.setVisibility(errorTitleVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0L) {

                this.rootLayout.setVisibility(refreshingVisibility);
        }
        // Called on every pass, whichever bits were set.
        this.skeletonSite.c();
    }

    /** 0x20 is the page model bit, which every LiveData mask contains, so all values are re-read. */
    @Override
    public final void setPageModel(app.listing4.SiteListViewModel pageModel) {
        // The new model is stored before the bit is raised.
        this.mPageModel = pageModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        o();
    }

    /**
     * Returns true if this binding has any dirty bit, otherwise returns whatever skeletonSite.h()
     * reports.
     */
    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.skeletonSite.h()) {
            return true;
        }
        return false;
    }

    /**
     * Sets the flags to 0x40 rather than OR-ing it in. Every field mask in b() contains 0x40, so
     * the next pass reads all four LiveData values and hands the model to skeletonSite again.
     */
    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        this.skeletonSite.j();
        o();
    }

    /**
     * Local field n raises bit n for n from 0 to 3, and only when fieldId is 0. Local field 1
     * (loading) goes to onSubtitleChanged, 2 (refreshing) to onRefreshChanged, and 3
     * (errorMessage) to onTitleChanged. Any other localFieldId returns false.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= (1L << 0);
                        changed = true;
                    }
                }
                return changed;
            case 1 :
                return onSubtitleChanged(fieldId);
            case 2 :
                return onRefreshChanged(fieldId);
            case 3 :
                return onTitleChanged(fieldId);
        }
        return false;
    }

    /**
     * The superclass receives the owner before skeletonSite does.
     */
    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        this.skeletonSite.r(lifecycleOwner);
    }

    /**
     * Bit 3 (0x8) falls only inside 0x6f and 0x68. errorMessage is read again, and only
     * titleText's text and visibility are rewritten.
     */
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (1L << 3);
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 (0x2) falls inside 0x6f and 0x62, so only loading is read again and passed to
     * setRefreshing.
     */
    public final boolean onSubtitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (1L << 1);
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 (0x4) falls inside 0x6f and 0x64, so only refreshing is read again and only
     * rootLayout's visibility changes.
     */
    public final boolean onRefreshChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (1L << 2);
            }
            return true;
        }
        return false;
    }
}
