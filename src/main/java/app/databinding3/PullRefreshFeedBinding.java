/*
 * Binds a pull-to-refresh feed screen to a NorneToViewModel and a ContentAdapter through a
 * dirty-flag bitmask. Setters and the LiveData change callbacks in m() set bits in mDirtyFlags
 * under a lock. b() takes and clears those bits, reads only the LiveData whose bits are set, and
 * pushes the values into the refresh layout, header and empty texts, empty layout, recycler view
 * and an included skeleton binding. j() sets bit 256, which every mask in b() contains, and the
 * skeleton is kept in step through j(), h() and r().
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.content.list3.ContentAdapter;
import com.oblalin.aurora.zeus.norneto.viewmodel.NorneToViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

public final class PullRefreshFeedBinding extends RefreshRecyclerBinding2 {
    /**
     * Built once in the static block; it links slot 1 with slot 7 and the skeleton_content layout,
     * and the constructor casts slot 7 to ShimmerBinding4.
     */
    public static final androidx.databinding.m_2 sIncludes;
    /**
     * Maps two view ids to slots 8 and 9 of the bindings array, which the constructor reads into
     * locals as an ImageView and a ProgressBar.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        androidx.databinding.m_2 includes = new androidx.databinding.m_2(10);
        sIncludes = includes;
        includes.a(1, new String[]{"skeleton_content"}, new int[]{7}, new int[]{R.layout.skeleton_content});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageViewRefresh, 8);
        sViewsWithIds.put(R.id.progress_bar_top_detail, 9);
    }

    /**
     * Bits: 1 no-data visibility changed, 2 error message, 4 items, 8 skeleton, 16 error title, 32
     * loading, 128 page data, 256 full rebind from j(); 64 sits next to 256 in every view-model
     * mask. Every write and the read-and-clear in b() happen under synchronized(this), so a change
     * arriving during a pass sets a bit for the next pass instead of being lost.
     */
    public long mDirtyFlags;

    public PullRefreshFeedBinding(DataBindingComponent component, View view) {
        this(component, view, androidx.databinding.p_2.l(component, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public final void b() {
        long dirtyFlags;
        List list;
        String emptyMessage;
        String headerMessage;
        int emptyMessageVisibility;
        boolean refreshing;
        int loadingVisibility;
        int headerMessageVisibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both are copied into locals once, so a setter that runs during this pass takes effect on
        // the next pass.
        NorneToViewModel norneToViewModel = this.pagerViewModel;
        ContentAdapter contentAdapter = this.pageData;
        // 375 = 256 + 64 + 32 + 16 + 4 + 2 + 1, the union of the view-model masks below; when none
        // is set, the else branch fills defaults and no LiveData is read.
        if ((dirtyFlags & 375) != 0) {
            if ((dirtyFlags & 321) != 0) {
                androidx.lifecycle.LiveData<?> loadingData;
                if (norneToViewModel != null) {
                    loadingData = norneToViewModel.getNoDataVisibility();
                } else {
                    loadingData = null;
                }
                // Index 0 matches case 0 in m(), which sets bit 1, the bit this branch tests.
                s(0, loadingData);
                loadingVisibility = androidx.databinding.p_2.p(loadingData != null ? (Integer) loadingData.getValue() : null);
            } else {
                loadingVisibility = 0;
            }
            long emptyMessageFlags = dirtyFlags & 322;
            // Starts at 8 (View.GONE); the header branch only switches it to 0 when an error title
            // is present, so a null title hides headerText.
            headerMessageVisibility = 8;
            if (emptyMessageFlags != 0) {
                androidx.lifecycle.LiveData<?> emptyMessageData;
                if (norneToViewModel != null) {
                    emptyMessageData = norneToViewModel.getErrorMessage();
                } else {
                    emptyMessageData = null;
                }
                s(1, emptyMessageData);
                if (emptyMessageData != null) {
                    emptyMessage = (String) emptyMessageData.getValue();
                } else {
                    emptyMessage = null;
                }
                boolean hasEmptyMessage;
                // Any non-null message gives visibility 0 (View.VISIBLE); a null LiveData or a
                // null value gives 8 (View.GONE), so emptyText is hidden rather than left showing
                // nothing.
                if (emptyMessage != null) {
                    hasEmptyMessage = true;
                } else {
                    hasEmptyMessage = false;
                }
                if (emptyMessageFlags != 0) {
                    if (hasEmptyMessage) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if (!hasEmptyMessage) {
                    emptyMessageVisibility = 8;
                } else {
                    emptyMessageVisibility = 0;
                }
            } else {
                emptyMessage = null;
                emptyMessageVisibility = 0;
            }
            // Items are fetched only for bit 4 or a full rebind; otherwise list stays null and is
            // not pushed, because the update at the end tests the same mask 324.
            if ((dirtyFlags & 324) != 0) {
                androidx.lifecycle.MutableLiveData itemsData;
                if (norneToViewModel != null) {
                    itemsData = norneToViewModel.getItemsLiveData();
                } else {
                    itemsData = null;
                }
                s(2, itemsData);
                if (itemsData != null) {
                    list = (List) itemsData.getValue();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
            long headerMessageFlags = dirtyFlags & 336;
            if (headerMessageFlags != 0) {
                androidx.lifecycle.LiveData<?> headerMessageData;
                if (norneToViewModel != null) {
                    headerMessageData = norneToViewModel.getErrorTitle();
                } else {
                    headerMessageData = null;
                }
                s(4, headerMessageData);
                if (headerMessageData != null) {
                    headerMessage = (String) headerMessageData.getValue();
                } else {
                    headerMessage = null;
                }
                boolean hasHeaderMessage;
                if (headerMessage != null) {
                    hasHeaderMessage = true;
                } else {
                    hasHeaderMessage = false;
                }
                if (headerMessageFlags != 0) {
                    if (hasHeaderMessage) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if (hasHeaderMessage) {
                    headerMessageVisibility = 0;
                }
            } else {
                // Values from these else branches are never applied, since each view update at the
                // end checks the same mask as the branch that computed its value.
                headerMessage = null;
                headerMessageVisibility = 0;
            }
            if ((dirtyFlags & 352) != 0) {
                androidx.lifecycle.LiveData<?> refreshingData;
                if (norneToViewModel != null) {
                    refreshingData = norneToViewModel.getLoading();
                } else {
                    refreshingData = null;
                }
                s(5, refreshingData);
                refreshing = androidx.databinding.p_2.q(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
            } else {
                refreshing = false;
            }
        } else {
            headerMessageVisibility = 0;
            refreshing = false;
            emptyMessageVisibility = 0;
            loadingVisibility = 0;
            headerMessage = null;
            emptyMessage = null;
            list = null;
        }
        // 384 = 256 + 128. Example: after only setPageData the flags are 128, 128 & 375 is 0 so no
        // LiveData is read, and the adapter call below is the only view update that runs.
        long pageDataFlags = dirtyFlags & 384;
        if ((dirtyFlags & 352) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 320) != 0) {
            // Mask 320 = 256 + 64, so individual LiveData changes never hand the view model to the
            // skeleton again.
            this.loadingSkeleton.setViewModel(norneToViewModel);
        }
        if ((dirtyFlags & 336) != 0) {
            kotlinx.coroutines.b0_2.T(this.headerText, headerMessage);
            this.headerText.setVisibility(headerMessageVisibility);
        }
        if ((dirtyFlags & 322) != 0) {
            kotlinx.coroutines.b0_2.T(this.emptyText, emptyMessage);
            this.emptyText.setVisibility(emptyMessageVisibility);
        }
        if ((dirtyFlags & 321) != 0) {
            this.emptyLayout.setVisibility(loadingVisibility);
        }
        if (pageDataFlags != 0) {
            okio.v.M(this.recyclerView, contentAdapter);
        }
        // Example: an items change sets bit 4; 4 & 324 is nonzero while the other masks give 0, so
        // only the list is read again and handed to the recycler view.
        if ((dirtyFlags & 324) != 0) {
            okio.v.N(this.recyclerView, list);
        }
        // Called on every pass, whatever the flags, after all of this binding's own view updates.
        this.loadingSkeleton.c();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingSkeleton.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any earlier bits with the full-rebind bit; the
            // skeleton's j() runs before o().
            this.mDirtyFlags = 256L;
        }
        this.loadingSkeleton.j();
        o();
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        this.loadingSkeleton.r(lifecycleOwner);
    }

    @Override
    public final void setPageData(ContentAdapter contentAdapter) {
        // The field is written before bit 128 is set under the lock, so a b() that sees the bit
        // also reads the new adapter.
        this.pageData = contentAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        a(124);
        o();
    }

    private PullRefreshFeedBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 0 and 2 to 6 are the views passed to the superclass and slot 7 the included
        // skeleton binding; slot 1 only has its tag cleared below.
        super(component, view, (PullRefreshLayout) bindings[5], (ShimmerBinding4) bindings[7], (CustomTextView_Semibold) bindings[3], (CustomTextView_Regular) bindings[4], (RelativeLayout) bindings[2], (CustomRecyclerView) bindings[6], (RelativeLayout) bindings[0]);
        // Marks every bit, but the j() call at the end of the constructor replaces this with 256.
        this.mDirtyFlags = -1L;
        ImageView refreshImage = (ImageView) bindings[8];
        ProgressBar topProgressBar = (ProgressBar) bindings[9];
        this.refreshLayout.setTag(null);
        ShimmerBinding4 shimmerBinding42 = this.loadingSkeleton;
        // Only when slot 7 holds a binding is its k field set to this binding.
        if (shimmerBinding42 != null) {
            shimmerBinding42.k = this;
        }
        ((RelativeLayout) bindings[1]).setTag(null);
        this.headerText.setTag(null);
        this.emptyText.setTag(null);
        this.emptyLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding once every bound view's tag
        // has been cleared.
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // localFieldId is the index b() passes to s(): 0 no-data visibility, 1 error message, 2
        // items, 4 error title, 5 loading, and 3 for the skeleton. Each case sets its bit only
        // when fieldId is 0 and returns whether it did; any other id returns false and leaves the
        // flags untouched.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData<?> loadingData = (androidx.lifecycle.LiveData<?>) object;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.LiveData<?> emptyMessageData = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelEmptyMessage(fieldId);
            }
            case 2: {
                androidx.lifecycle.MutableLiveData itemsData = (androidx.lifecycle.MutableLiveData) object;
                return onChangeViewModelFlagB(fieldId);
            }
            case 3: {
                ShimmerBinding4 skeleton = (ShimmerBinding4) object;
                return onChangeViewModelFlagA(fieldId);
            }
            case 4: {
                androidx.lifecycle.LiveData<?> headerMessageData = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelFlagC(fieldId);
            }
            case 5: {
                androidx.lifecycle.LiveData<?> refreshingData = (androidx.lifecycle.LiveData<?>) object;
                return onChangeViewModelFlagE(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Bit 2 falls under the error-message mask 322 in b().
     */
    public final boolean onChangeViewModelEmptyMessage(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 16 falls under the error-title mask 336.
     */
    public final boolean onChangeViewModelFlagC(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 4 falls under the items mask 324.
     */
    public final boolean onChangeViewModelFlagB(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8, raised for the included skeleton through case 3 in m().
     */
    public final boolean onChangeViewModelFlagA(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 32 falls under mask 352, which sets the refresh layout's refreshing state.
     */
    public final boolean onChangeViewModelFlagE(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }
}
