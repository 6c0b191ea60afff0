/*
 * Binds a pull-to-refresh list to a BlogViewModel in mLoader and a ContentListAdapter in
 * mViewModel, with an included skeleton binding in headerView. Five loader LiveData values are
 * observed under local ids 0, 1, 2, 4 and 5, using dirty bits 0x1, 0x2, 0x4, 0x10 and 0x20. Id 3
 * maps to bit 0x8, setLoader sets 0x40, setViewModel sets 0x80 and j() sets 0x100. b() takes and
 * clears the flags, rereads only the values whose bit, 0x40 or 0x100 is set, and writes the views
 * under the same masks. j(), h() and r() also call the same-named method on headerView, and b()
 * ends by calling headerView.c().
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.blog.BlogViewModel;
import holders.ContentListAdapter;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

public final
class RefreshListBinding4 extends PullRefreshBinding5  {

    /**
     * Registers the sf_skeleton_content layout at index 1 with slot 7, which the constructor reads
     * as the ShimmerBinding it passes to the superclass.
     */
    public static final androidx.databinding.m_2 sIncludes = new androidx.databinding.m_2(10);

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.a(1,
              new String[] {"sf_skeleton_content"},
              new int[] {7},
              new int[] {R.layout.sf_skeleton_content});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expression and fill slots 8 and 9.
        sViewsWithIds.put(R.id.imageViewRefresh, 8);
        sViewsWithIds.put(R.id.progress_bar_top_detail, 9);
    }

    /**
     * Holds -1 until the constructor's j() call replaces it with 0x100.
     */
    public long mDirtyFlags = -1L;

    public RefreshListBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 and 2 to 7 go to the superclass constructor; slot 1 is only cleared here and
        // kept nowhere.
        super(bindingComponent, root, (PullRefreshLayout) bindings[5], (ShimmerBinding) bindings[7],
                (CustomTextView_Semibold) bindings[3], (CustomTextView_Regular) bindings[4],
                (RelativeLayout) bindings[2], (CustomRecyclerView) bindings[6], (RelativeLayout) bindings[0]);
        this.refreshLayout.setTag(null);
        // link the included skeleton binding to this one
        androidx.databinding.p_2 includedBinding = this.headerView;
        if (includedBinding != null) {
            includedBinding.k = this;
        }
        ((RelativeLayout) bindings[1]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.leftPanel.setTag(null);
        this.listView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a change during the view writes
            // marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BlogViewModel viewModel = mLoader;
        ContentListAdapter adapter = mViewModel;
        List viewModelRecordList;
        String viewModelSubtitleValue;
        String viewModelTitleValue;
        int subtitleVisibility;
        boolean viewModelShowLoadingRefresh;
        int viewModelErrorVisibility;
        int titleVisibility;

        // 0x177 is every loader bit plus 0x40 and 0x100. A pass started only by 0x80, a new
        // adapter, skips all loader reads, and its defaults are never applied because every write
        // but the adapter one is guarded by a mask without 0x80.
        if ((dirtyFlags & 0x177L) != 0L) {
            if ((dirtyFlags & 0x141L) != 0L) {
                androidx.lifecycle.LiveData<?> errorVisibilityData;
                if (viewModel != null) {
                    // contentVisibility decides the visibility of leftPanel under mask 0x141.
                    errorVisibilityData = viewModel.contentVisibility;
                } else {
                    errorVisibilityData = null;
                }
                s(0, errorVisibilityData);
                viewModelErrorVisibility = androidx.databinding.p_2.p(errorVisibilityData != null ? (Integer) errorVisibilityData.getValue() : null);
            } else {
                viewModelErrorVisibility = 0;
            }
            long subtitleFlags = dirtyFlags & 0x142L;
            // Starts at 8 and becomes 0 only when errorTitle is non-null, so a null title leaves
            // titleText hidden.
            titleVisibility = 8;
            if (subtitleFlags != 0L) {
                androidx.lifecycle.LiveData<?> subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.errorMessage;
                } else {
                    subtitleData = null;
                }
                s(1, subtitleData);
                if (subtitleData != null) {
                    viewModelSubtitleValue = (String) subtitleData.getValue();
                } else {
                    viewModelSubtitleValue = null;
                }
                // A non-null errorMessage shows subtitleText (0), and null hides it (8).
                boolean hasSubtitle = viewModelSubtitleValue != null;
                if (subtitleFlags != 0L) {
                    dirtyFlags |= hasSubtitle ? 4096L : 2048L;
                }
                if (!hasSubtitle) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                viewModelSubtitleValue = null;
                subtitleVisibility = 0;
            }
            if ((dirtyFlags & 0x144L) != 0L) {
                androidx.lifecycle.MutableLiveData recordListData;
                if (viewModel != null) {
                    // The item list comes from getItemsLiveData() instead of a field and reaches
                    // BindingAdapters.bindItems together with listView under mask 0x144.
                    recordListData = viewModel.getItemsLiveData();
                } else {
                    recordListData = null;
                }
                s(2, recordListData);
                if (recordListData != null) {
                    viewModelRecordList = (List) recordListData.getValue();
                } else {
                    viewModelRecordList = null;
                }
            } else {
                viewModelRecordList = null;
            }
            long titleFlags = dirtyFlags & 0x150L;
            if (titleFlags != 0L) {
                androidx.lifecycle.LiveData<?> titleData;
                if (viewModel != null) {
                    titleData = viewModel.errorTitle;
                } else {
                    titleData = null;
                }
                s(4, titleData);
                if (titleData != null) {
                    viewModelTitleValue = (String) titleData.getValue();
                } else {
                    viewModelTitleValue = null;
                }
                boolean hasTitle = viewModelTitleValue != null;
                if (titleFlags != 0L) {
                    dirtyFlags |= hasTitle ? 1024L : 512L;
                }
                if (hasTitle) {
                    titleVisibility = 0;
                }
            } else {
                viewModelTitleValue = null;
                // With 0x150 clear the title is not written, so this 0 is never applied.
                titleVisibility = 0;
            }
            if ((dirtyFlags & 0x160L) != 0L) {
                androidx.lifecycle.LiveData<?> refreshingData;
                if (viewModel != null) {
                    refreshingData = viewModel.loading;
                } else {
                    refreshingData = null;
                }
                s(5, refreshingData);
                viewModelShowLoadingRefresh = androidx.databinding.p_2.q(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
            } else {
                viewModelShowLoadingRefresh = false;
            }
        } else {
            titleVisibility = 0;
            viewModelShowLoadingRefresh = false;
            subtitleVisibility = 0;
            viewModelErrorVisibility = 0;
            viewModelTitleValue = null;
            viewModelSubtitleValue = null;
            viewModelRecordList = null;
        }
        // 0x180 means a new adapter or a full pass; loader changes alone never reset the adapter.
        long adapterFlags = dirtyFlags & 0x180L;
        if ((dirtyFlags & 0x160L) != 0L) {
            this.refreshLayout.setRefreshing(viewModelShowLoadingRefresh);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            // The loader itself goes to the skeleton binding only under 0x140, that is a new
            // loader or a full pass, never when one of its values changes.
            this.headerView.setShimmerData(viewModel);
        }
        if ((dirtyFlags & 0x150L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.titleText, viewModelTitleValue);
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x142L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.subtitleText, viewModelSubtitleValue);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x141L) != 0L) {
            this.leftPanel.setVisibility(viewModelErrorVisibility);
        }
        if (adapterFlags != 0L) {
            // The adapter is set before the item list is bound below, so on a full pass both come
            // from this same pass.
            this.listView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x144L) != 0L) {
            bindingutils.BindingAdapters.bindItems(this.listView, viewModelRecordList);
        }
        // Runs on every pass, even when no bit of this binding was set.
        this.headerView.c();
    }

    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included skeleton binding counts as pending work here too.
        if (this.headerView.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized(this) {
            // Replaces the flags with 0x100 alone, which is in each read mask and in 0x180, so the
            // next pass reads every value and resets the adapter.
            mDirtyFlags = 256L;
        }
        // The included binding is invalidated as well, before o() is called.
        this.headerView.j();
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Only field id 0 marks a bit; ids map 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10
        // and 5 to 0x20, and any other local id returns false.
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onChangeLoaderSubtitleValue(fieldId);
            case 2:
                return onChangeLoaderRecordList(fieldId);
            case 3:
                return onChangeHeaderView(fieldId);
            case 4:
                return onChangeLoaderTitleValue(fieldId);
            case 5:
                return onChangeLoaderShowLoadingRefresh(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        // Both this binding and the included skeleton get the same lifecycle owner.
        super.r(lifecycleOwner);
        this.headerView.r(lifecycleOwner);
    }

    @Override
    public final void setViewModel(ContentListAdapter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is only in the adapter mask 0x180, so a new adapter does not make b() reread
            // any loader value.
            mDirtyFlags |= 0x80L;
        }
        a(124);
        o();
    }

    @Override
    public final void setLoader(BlogViewModel Loader) {
        this.mLoader = Loader;
        synchronized(this) {
            // 0x40 marks the loader replaced, so b() rereads every loader-derived value.
            mDirtyFlags |= 0x40L;
        }
        o();
    }

    /**
     * Serves local id 3, the included binding.
     */
    public final boolean onChangeHeaderView(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 2, the item list passed to bindItems.
     */
    public final boolean onChangeLoaderRecordList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 4, errorTitle for the text and visibility of titleText.
     */
    public final boolean onChangeLoaderTitleValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 1, errorMessage for the text and visibility of subtitleText.
     */
    public final boolean onChangeLoaderSubtitleValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Serves local id 5, loading, which drives refreshLayout.setRefreshing.
     */
    public final boolean onChangeLoaderShowLoadingRefresh(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
}
