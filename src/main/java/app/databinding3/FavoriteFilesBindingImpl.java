/*
 * Binds a pull-to-refresh file list to a SiteDashboardFileViewModel and a SiteContentAdapter, with
 * an included skeleton binding. Setters and m() only set bits in mDirtyFlags and call o(). Later,
 * b() takes and clears those bits under the lock and updates just the views whose masks match.
 * Bits 1 to 16 stand for the five LiveData values b() reads from the model, 32 for the model, 64
 * for the adapter and 128 for a full rebind. The include is kept in step: j(), r() and b() call
 * into it, and h() asks it when this binding is clean.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import sitefiles.SiteDashboardFileViewModel;

import app.filters.SiteContentAdapter;

import java.util.List;

public final class FavoriteFilesBindingImpl extends PullRefreshListBinding {
    public static final androidx.databinding.m_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // Bit flags of the bound values that still need to be rebound
    public long mDirtyFlags;
    /**
     * Included skeleton binding from slot 6; the constructor points its k field back at this
     * binding.
     */
    public final ShimmerFrameBinding2 mboundView1;

    static {
        // The skeleton layout is included at binding index 6
        androidx.databinding.m_2 includes = new androidx.databinding.m_2(8);
        sIncludes = includes;
        // The 8 matches the slot count the constructor passes to l().
        includes.a(0, new String[]{"skeleton_favorite_files"}, new int[]{6}, new int[]{R.layout.skeleton_favorite_files});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageViewRefresh, 7);
    }

    public FavoriteFilesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 to 5 are the views cast in the private constructor, 6 is the include and
        // 7 is the refresh image id.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FavoriteFilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PullRefreshLayout) bindings[4], (CustomTextView_Semibold) bindings[2], (CustomTextView_Regular) bindings[3], (RelativeLayout) bindings[1], (CustomRecyclerView) bindings[5], (RelativeLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.pullRefreshLayout.setTag(null);
        ShimmerFrameBinding2 shimmerFrameBinding2 = (ShimmerFrameBinding2) bindings[6];
        this.mboundView1 = shimmerFrameBinding2;
        if (shimmerFrameBinding2 != null) {
            shimmerFrameBinding2.k = this;
        }
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        this.emptyContainer.setTag(null);
        this.itemsRecyclerView.setTag(null);
        this.footerContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // j() comes last because it calls into mboundView1, which must already be assigned.
        j();
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Replaces rather than ORs, leaving only bit 128. Every mask in b() includes 128, so
            // the next pass re-reads all five LiveData values and re-sets the skeleton model and
            // the adapter.
            this.mDirtyFlags = 128L;
        }
        this.mboundView1.j();
        o();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            // The lock is released before the include is asked, so this binding's lock is never
            // held while calling into it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.mboundView1.h();
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        this.mboundView1.r(lifecycleOwner);
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Maps local index 0 to 4 onto bits 1, 2, 4, 8 and 16; these are the indices b() passes to
        // s() with each LiveData. A fieldId other than 0, or an unknown index, returns false and
        // leaves the flags alone.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                return onChangeTitle(fieldId);
            case 2:
                return onChangeVisibility(fieldId);
            case 3:
                return onChangeSubtitle(fieldId);
            case 4:
                return onChangeListData(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeVisibility(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeSubtitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeListData(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a change arriving while
            // views are set leaves a new bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SiteDashboardFileViewModel model2 = this.itemModel;
        SiteContentAdapter adapter = this.itemsModel;
        String subtitle;
        List listData;
        int isVisibleToVisibility;
        String headerText;
        int isVisibleToVisibility2;
        boolean isRefreshing;
        int headerVisibility;
        // 191 is 128, 32 and bits 1 to 16 but not 64. A pass started only by setItemsModel (flags
        // 64) therefore skips every model read and keeps the defaults below.
        if ((191 & dirtyFlags) != 0) {
            if ((dirtyFlags & 161) != 0) {
                androidx.lifecycle.LiveData<?> refreshingLive;
                if (model2 != null) {
                    refreshingLive = model2.getLoading();
                } else {
                    refreshingLive = null;
                }
                s(0, refreshingLive);
                isRefreshing = androidx.databinding.p_2.q(refreshingLive != null ? (Boolean) refreshingLive.getValue() : null);
            } else {
                isRefreshing = false;
            }
            if ((dirtyFlags & 162) != 0) {
                androidx.lifecycle.LiveData<?> subtitleLive;
                if (model2 != null) {
                    subtitleLive = model2.getErrorMessage();
                } else {
                    subtitleLive = null;
                }
                s(1, subtitleLive);
                if (subtitleLive != null) {
                    subtitle = (String) subtitleLive.getValue();
                } else {
                    subtitle = null;
                }
                // Any non-null message gives 0 (View.VISIBLE); null gives 8 (View.GONE), which
                // hides the subtitle.
                boolean isTitleVisible = subtitle != null;
                if ((dirtyFlags & 162) != 0) {
                    dirtyFlags |= isTitleVisible ? 512L : 256L;
                }
                isVisibleToVisibility = isTitleVisible ? 0 : 8;
            } else {
                subtitle = null;
                isVisibleToVisibility = 0;
            }
            if ((dirtyFlags & 164) != 0) {
                androidx.lifecycle.LiveData<?> emptyLive;
                if (model2 != null) {
                    emptyLive = model2.getContentVisibility();
                } else {
                    emptyLive = null;
                }
                s(2, emptyLive);
                isVisibleToVisibility2 = androidx.databinding.p_2.p(emptyLive != null ? (Integer) emptyLive.getValue() : null);
            } else {
                isVisibleToVisibility2 = 0;
            }
            if ((dirtyFlags & 168) != 0) {
                androidx.lifecycle.LiveData<?> siteDashboardFileLive;
                if (model2 != null) {
                    siteDashboardFileLive = model2.getFilesLiveData();
                } else {
                    siteDashboardFileLive = null;
                }
                s(3, siteDashboardFileLive);
                if (siteDashboardFileLive != null) {
                    listData = (List) siteDashboardFileLive.getValue();
                } else {
                    listData = null;
                }
            } else {
                listData = null;
            }
            if ((dirtyFlags & 176) != 0) {
                androidx.lifecycle.LiveData<?> headerLive;
                if (model2 != null) {
                    headerLive = model2.getErrorTitle();
                } else {
                    headerLive = null;
                }
                s(4, headerLive);
                if (headerLive != null) {
                    headerText = (String) headerLive.getValue();
                } else {
                    headerText = null;
                }
                boolean isHeaderVisible = headerText != null;
                if ((dirtyFlags & 176) != 0) {
                    dirtyFlags |= isHeaderVisible ? 2048L : 1024L;
                }
                headerVisibility = isHeaderVisible ? 0 : 8;
            } else {
                headerText = null;
                headerVisibility = 0;
            }
        } else {
            // These defaults are used only when no model-side bit is set. In that case every view
            // step below is skipped except the adapter step, and the final c() call still runs.
            headerVisibility = 0;
            isRefreshing = false;
            isVisibleToVisibility = 0;
            isVisibleToVisibility2 = 0;
            headerText = null;
            subtitle = null;
            listData = null;
        }
        if ((dirtyFlags & 161) != 0) {
            // Reached on bit 1, 32 or 128. For example, a change at index 0 alone (flags 1)
            // updates only the refreshing state.
            this.pullRefreshLayout.setRefreshing(isRefreshing);
        }
        if ((dirtyFlags & 160) != 0) {
            // Mask 160 holds only the model and full-rebind bits, so value changes inside the
            // model never re-set the skeleton's view model.
            this.mboundView1.setViewModel(model2);
        }
        if ((dirtyFlags & 176) != 0) {
            kotlinx.coroutines.b0_2.T(this.headerText, headerText);
            this.headerText.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 162) != 0) {
            kotlinx.coroutines.b0_2.T(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(isVisibleToVisibility);
        }
        if ((dirtyFlags & 164) != 0) {
            // A change at index 2 alone (flags 4) matches only 191 and 164, so this is the one
            // view set in that pass.
            this.emptyContainer.setVisibility(isVisibleToVisibility2);
        }
        if ((dirtyFlags & 168) != 0) {
            okio.v.N(this.itemsRecyclerView, listData);
        }
        // Bit 192 is 128 + 64: a new adapter (bit 64) or a full rebind applies it.
        if ((dirtyFlags & 192) != 0) {
            okio.v.M(this.itemsRecyclerView, adapter);
        }
        // Called on every pass, even when none of the masks above matched.
        this.mboundView1.c();
    }

    /** Bit 32 is the model bit, which every observed-value mask contains; bit 64 is the adapter. */
    @Override
    public final void setItemModel(SiteDashboardFileViewModel itemModel) {
        // Every mask in b() contains 32, so a new model makes the next pass re-read all five
        // values and re-set the skeleton model, but leaves the adapter step alone.
        this.itemModel = itemModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        o();
    }

    @Override
    public final void setItemsModel(SiteContentAdapter itemsModel) {
        // Bit 64 appears only in mask 192, so a new adapter re-runs just the adapter step.
        this.itemsModel = itemsModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        o();
    }
}
