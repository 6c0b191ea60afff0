/*
 * Fills a pull-to-refresh list screen from a FavouriteViewModel: error title and message texts
 * with matching visibility, the refreshing state, a header visibility, the list items, and the
 * adapter from setListViewModel. Each observed LiveData has its own dirty bit (1 message, 2
 * loading, 4 items, 16 content visibility, 32 title), with 8 for the included skeleton binding, 64
 * for a new item view model, 128 for a new adapter and 256 for a full refresh. The setters and m()
 * only set bits; b() snapshots and clears them, re-reads just the sources whose mask matches and
 * writes only the matching views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

import kotlinx.coroutines.b0_2;

import bindingutils.BindingAdapters;

import app.content.adapter.ContentListAdapter;

import app.content6.FavouriteViewModel;

public final class SkeletonListBinding extends RecyclerRefreshWithStatusBindingBase {
    /**
     * Nine slots, matching the count passed to mapBindings; the include below is registered for
     * the container in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        int i = R.layout.sf_skeleton_content;
        // The sf_skeleton_content layout included inside slot 1 gets its binding in slot 7, which
        // the private constructor casts to ShimmerBinding.
        sIncludes.setIncludes(1, new String[]{"sf_skeleton_content"}, new int[]{7}, new int[]{i});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The progress bar is the only id-only view here, in slot 8.
        sparseIntArray.put(R.id.progress_bar_top_detail, 8);
    }

    public SkeletonListBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    // Receives the views found once in the layout so they can be handed to the superclass
    private SkeletonListBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (PullRefreshLayout) bindings[5], (ShimmerBinding) bindings[7], (CustomTextView_Semibold) bindings[3], (CustomTextView_Regular) bindings[4], (RelativeLayout) bindings[2], (CustomRecyclerView) bindings[6], (RelativeLayout) bindings[0]);
        ProgressBar progressBar = (ProgressBar) bindings[8];
        this.refreshLayout.setTag(null);
        // link the included layout back to this binding
        androidx.databinding.p_2 statusView = this.skeletonLayout;
        // Skipped when slot 7 held no binding.
        if (statusView != null) {
            statusView.k = this;
        }
        ((RelativeLayout) bindings[1]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.headerRow.setTag(null);
        this.recyclerList.setTag(null);
        this.footerRow.setTag(null);
        view.setTag(R.id.dataBinding, this);
        j();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void j() {
        synchronized (this) {
            // Bit 256 is part of every mask in b(), so the next pass re-reads every source and
            // writes every view.
            this.mDirtyFlags = 256L;
        }
        // The same call goes to the included binding before o() runs.
        this.skeletonLayout.j();
        o();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included one has some.
        return this.skeletonLayout.h();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // localFieldId is the index b() passes with each source: 0 message, 1 loading, 2 items, 3
        // included binding, 4 content visibility, 5 title. Only fieldId 0 sets a bit; any other id
        // returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData<?> subtitle = (androidx.lifecycle.LiveData<?>) object;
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
                androidx.lifecycle.LiveData<?> refreshing = (androidx.lifecycle.LiveData<?>) object;
                return onChangeRefreshing(fieldId);
            }
            case 2: {
                androidx.lifecycle.LiveData<?> items = (androidx.lifecycle.LiveData<?>) object;
                return onChangeItems(fieldId);
            }
            case 3: {
                ShimmerBinding skeletonBinding = (ShimmerBinding) object;
                return onChangeStatusView(fieldId);
            }
            case 4: {
                androidx.lifecycle.LiveData<?> headerVisibility = (androidx.lifecycle.LiveData<?>) object;
                return onChangeHeaderVisibility(fieldId);
            }
            case 5: {
                androidx.lifecycle.LiveData<?> title = (androidx.lifecycle.LiveData<?>) object;
                return onChangeTitle(fieldId);
            }
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner, so both follow one lifecycle.
        this.skeletonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // app.databinding2.RecyclerRefreshWithStatusBindingBase
    public final void setListViewModel(ContentListAdapter listViewModel) {
        this.listViewModel = listViewModel;
        synchronized (this) {
            // Bit 128 is only in the 384 mask of b(), so a new adapter resets the RecyclerView
            // adapter and nothing else.
            this.mDirtyFlags |= 128;
        }
        a(51);
        o();
    }

    @Override // app.databinding2.RecyclerRefreshWithStatusBindingBase
    public final void setItemViewModel(FavouriteViewModel itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized (this) {
            // Bit 64 marks a new view model; every LiveData group re-registers against it.
            this.mDirtyFlags |= 64;
        }
        // Notifies observers that every property may have changed, not a single field.
        notifyPropertyChanged(com.simpplr.cb.arcfield.BR._all);
        o();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void b() {
        long j;
        boolean z;
        List list;
        String str;
        int i;
        String str2;
        int i2;
        int i3;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change reported while b() runs
            // sets fresh bits for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FavouriteViewModel favouriteViewModel = this.itemViewModel;
        ContentListAdapter contentListAdapter = this.listViewModel;
        // 375 is the union of the five LiveData bits, 64 and 256. If none is set, every value
        // falls back to null, false or 0 without touching the view model.
        if ((j & 375) != 0) {
            // Example: a changed error title alone sets 32. Since 32 & 321 is 0, this block is
            // skipped and only the 352 block below re-reads and writes the title.
            long j3 = j & 321;
            // 8 is the value of View.GONE.
            int gone = 8;
            if (j3 != 0) {
                androidx.lifecycle.LiveData<?> subtitleData = favouriteViewModel != null ? favouriteViewModel.errorMessage : null;
                // Index 0 is the same number m() switches on for the error message source.
                s(0, subtitleData);
                // A null view model or LiveData gives a null message, which hides the subtitle.
                str = subtitleData != null ? (String) subtitleData.getValue() : null;
                boolean hasSubtitle = str != null;
                if (j3 != 0) {
                    j = hasSubtitle ? j | 4096 : j | 2048;
                }
                i2 = hasSubtitle ? 0 : 8;
            } else {
                i2 = 0;
                str = null;
            }
            if ((j & 322) != 0) {
                androidx.lifecycle.LiveData refreshingData = favouriteViewModel != null ? favouriteViewModel.loading : null;
                s(1, refreshingData);
                // safeUnbox turns a missing Boolean into false, so refreshing stops when loading
                // has no value.
                z = ViewDataBinding.safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
            } else {
                z = false;
            }
            if ((j & 324) != 0) {
                MutableLiveData itemsData = favouriteViewModel != null ? favouriteViewModel.getLiveItems() : null;
                s(2, itemsData);
                list = itemsData != null ? (List) itemsData.getValue() : null;
            } else {
                list = null;
            }
            if ((j & 336) != 0) {
                androidx.lifecycle.LiveData<?> headerVisibilityData = favouriteViewModel != null ? favouriteViewModel.contentVisibility : null;
                s(4, headerVisibilityData);
                // A missing Integer unboxes to 0, which is View.VISIBLE, so the header shows when
                // contentVisibility has no value.
                i = ViewDataBinding.safeUnbox(headerVisibilityData != null ? (Integer) headerVisibilityData.getValue() : null);
            } else {
                i = 0;
            }
            long j5 = j & 352;
            if (j5 != 0) {
                androidx.lifecycle.LiveData<?> titleData = favouriteViewModel != null ? favouriteViewModel.errorTitle : null;
                s(5, titleData);
                str2 = titleData != null ? (String) titleData.getValue() : null;
                boolean hasTitle = str2 != null;
                if (j5 != 0) {
                    j = hasTitle ? j | 1024 : j | 512;
                }
                i3 = hasTitle ? 0 : gone;
            } else {
                i3 = 0;
                str2 = null;
            }
        } else {
            i3 = 0;
            i2 = 0;
            str2 = null;
            z = false;
            i = 0;
            str = null;
            list = null;
        }
        // 384 is bits 128 and 256: a new adapter or a full refresh.
        long j4 = j & 384;
        if ((j & 322) != 0) {
            this.refreshLayout.setRefreshing(z);
        }
        if ((j & 320) != 0) {
            // Mask 320 leaves out the LiveData bits, so the skeleton gets the view model only when
            // a new one is set or on a full refresh.
            this.skeletonLayout.setShimmerData(favouriteViewModel);
        }
        if ((j & 352) != 0) {
            b0_2.T(this.titleText, str2);
            this.titleText.setVisibility(i3);
        }
        if ((j & 321) != 0) {
            b0_2.T(this.subtitleText, str);
            this.subtitleText.setVisibility(i2);
        }
        if ((j & 336) != 0) {
            this.headerRow.setVisibility(i);
        }
        if ((j & 324) != 0) {
            // list is null when the view model or its items LiveData is absent.
            BindingAdapters.setRecyclerItems(this.recyclerList, list);
        }
        if (j4 != 0) {
            this.recyclerList.setAdapter(contentListAdapter);
        }
        this.skeletonLayout.c();
    }

    /**
     * Bit 4 feeds the 324 mask in b(), the only one that re-reads the items.
     */
    public final boolean onChangeItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 32 feeds the 352 mask, which rewrites the title text and its visibility.
     */
    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 feeds the 322 mask, the only one that calls setRefreshing.
     */
    public final boolean onChangeRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 16 feeds the 336 mask, which sets the header row visibility.
     */
    public final boolean onChangeHeaderVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 8 is in none of the masks in b(), so it only makes h() report pending work until the
     * next pass clears it.
     */
    public final boolean onChangeStatusView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }
}
