/*
 * Binds a people favorites list screen to a PeopleViewModel and a ContentAdapter, plus an included
 * skeleton binding that receives the same view model. The setters and m record changes as bits in
 * dirtyFlags. b snapshots and clears those bits, reads only the LiveData whose bits are set, and
 * then writes only the affected views. j, h and r act on this binding and the skeleton together,
 * so both share full rebinds, pending checks and the lifecycle owner.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import app.gallery.ContentAdapter;
import app.people5.PeopleViewModel;
import java.util.List;
import bindingutils.BindingAdapters;

public final class PeopleFavoriteBindingImpl extends RecyclerRefreshBindingBase {
    /**
     * Describes one include, sf_skeleton_people_favorite, at index 6, which is the index the
     * constructor reads the skeleton binding from. The 7 matches the slot count passed to p_2.l.
     */
    public static final androidx.databinding.m_2 INCLUDES = new androidx.databinding.m_2(7);

    /**
     * Bit map: 0x1 loading, 0x2 errorTitle, 0x4 errorMessage, 0x8 refreshing, 0x10 people list,
     * 0x20 new PeopleViewModel, 0x40 new ContentAdapter, 0x80 full rebind from j.
     */
    public long dirtyFlags = -1L;
    public final ShimmerBinding9 skeletonBinding;

    static {
        INCLUDES.a(0, new String[]{"sf_skeleton_people_favorite"}, new int[]{6}, new int[]{
                R.layout.sf_skeleton_people_favorite
        });
    }

    public PeopleFavoriteBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, androidx.databinding.p_2.l(bindingComponent, view, 7, INCLUDES, null));
    }

    // Receives the views already mapped from the layout.
    private PeopleFavoriteBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (PullRefreshLayout) bindings[4], (CustomTextView_Semibold) bindings[2],
                (CustomTextView_Regular) bindings[3], (RelativeLayout) bindings[1], (CustomRecyclerView) bindings[5],
                (RelativeLayout) bindings[0]);
        this.refreshLayout.setTag(null);
        this.skeletonBinding = (ShimmerBinding9) bindings[6];
        if (this.skeletonBinding != null) {
            this.skeletonBinding.k = this;
        }
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.emptyStateRow.setTag(null);
        this.recyclerList.setTag(null);
        this.footerRow.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // A pass is pending before any view model is set; with a null view model, b writes null
        // titles and hides both text views with 8.
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so bits set while the pass runs
            // survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PeopleViewModel viewModel = this.listAdapter;
        ContentAdapter contentAdapterItemViewModel = this.itemViewModel;
        List itemViewModelItemViewModelItems = null;
        int titleTextVisibility = 0;
        boolean isLoading = false;
        int showEmptyState = 0;
        int titleTextVisibilityInverse = 0;
        String titleTextViewModelErrorTitle = null;
        String titleTextViewModelErrorMessage = null;
        // 0xbf is every bit except 0x40, so only an adapter change skips reading LiveData.
        if ((0xbfL & dirtyFlags) != 0) {
            // 0xa1 = 0x80 | 0x20 | 0x1, so this block runs on a full rebind, a new view model or a
            // loading change. The later blocks repeat this with their own low bit.
            if ((dirtyFlags & 0xa1L) != 0) {
                androidx.lifecycle.LiveData viewModelLoading = viewModel != null ? viewModel.loading : null;
                // Local id 0 here is the id that m turns into bit 0x1.
                s(0, viewModelLoading);
                Boolean viewModelLoadingDynamic = viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null;
                isLoading = q(viewModelLoadingDynamic);
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                androidx.lifecycle.LiveData viewModelErrorTitle = viewModel != null ? viewModel.errorTitle : null;
                s(1, viewModelErrorTitle);
                titleTextViewModelErrorTitle = viewModelErrorTitle != null ? (String) viewModelErrorTitle.getValue() : null;
                boolean titleTextViewModelErrorTitleNotNull = titleTextViewModelErrorTitle != null;
                if ((dirtyFlags & 0xa2L) != 0) {
                    dirtyFlags |= titleTextViewModelErrorTitleNotNull ? 512L : 256L;
                }
                // A non-null title gives View.VISIBLE (0) and null gives View.GONE (8). An empty
                // string is non-null, so it still shows the view.
                titleTextVisibility = titleTextViewModelErrorTitleNotNull ? 0 : 8;
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                androidx.lifecycle.LiveData viewModelErrorMessage = viewModel != null ? viewModel.errorMessage : null;
                s(2, viewModelErrorMessage);
                titleTextViewModelErrorMessage = viewModelErrorMessage != null ? (String) viewModelErrorMessage.getValue() : null;
                boolean titleTextViewModelErrorMessageNotNull = titleTextViewModelErrorMessage != null;
                if ((dirtyFlags & 0xa4L) != 0) {
                    dirtyFlags |= titleTextViewModelErrorMessageNotNull ? 2048L : 1024L;
                }
                showEmptyState = titleTextViewModelErrorMessageNotNull ? 0 : 8;
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                androidx.lifecycle.LiveData viewModelVisibility = viewModel != null ? viewModel.refreshing : null;
                s(3, viewModelVisibility);
                Integer viewModelVisibilityDynamic = viewModelVisibility != null ? (Integer) viewModelVisibility.getValue() : null;
                // refreshing drives emptyStateRow's visibility, while the refresh spinner follows
                // loading under 0xa1.
                titleTextVisibilityInverse = p(viewModelVisibilityDynamic);
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelItems = viewModel != null ? viewModel.getPeopleLiveData() : null;
                s(4, viewModelItems);
                // A null view model or null LiveData leaves this null, and that null list still
                // goes to BindingAdapters.setItems.
                itemViewModelItemViewModelItems = viewModelItems != null ? (List) viewModelItems.getValue() : null;
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.refreshLayout.setRefreshing(isLoading);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.skeletonBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            kotlinx.coroutines.b0_2.T(this.titleText, titleTextViewModelErrorTitle);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            kotlinx.coroutines.b0_2.T(this.subtitleText, titleTextViewModelErrorMessage);
            this.subtitleText.setVisibility(showEmptyState);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            this.emptyStateRow.setVisibility(titleTextVisibilityInverse);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            BindingAdapters.setItems(this.recyclerList, itemViewModelItemViewModelItems);
        }
        // 0xc0 = 0x80 | 0x40, so the adapter is set only on a full rebind or setItemViewModel,
        // never on a LiveData change.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.recyclerList.setAdapter(contentAdapterItemViewModel);
        }
        // Called on every pass, whichever bits were set.
        this.skeletonBinding.c();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the skeleton alone is enough to make h true.
        return skeletonBinding.h() || false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // This assigns rather than ORs: earlier bits give way to 0x80, which every mask in b
            // includes.
            dirtyFlags = 0x80L;
        }
        skeletonBinding.j();
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // localFieldId matches the ids passed to s in b, from 0 for loading to 4 for the people
        // list. Only fieldId 0 sets a bit, and true means a bit was set.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelErrorTitle(fieldId);
            case 2:
                return onChangeViewModelErrorMessage(fieldId);
            case 3:
                return onChangeViewModelRefreshing(fieldId);
            case 4:
                return onChangeViewModelItems(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        skeletonBinding.r(lifecycleOwner);
    }

    @Override
    public final void setItemViewModel(ContentAdapter itemViewModel) {
        // b later hands this value to recyclerList.setAdapter under bit 0x40.
        this.itemViewModel = itemViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        a(54);
        o();
    }

    @Override
    public final void setPeopleViewModel(PeopleViewModel viewModel) {
        // Stored in the field named listAdapter, which b reads back as its PeopleViewModel.
        this.listAdapter = viewModel;
        synchronized (this) {
            // 0x20 marks a new view model.
            dirtyFlags |= 0x20L;
        }
        o();
    }

    /**
     * The four onChange helpers share one shape: fieldId 0 sets the bit for their LiveData (0x2,
     * 0x4, 0x8 or 0x10) and returns true, and any other fieldId returns false.
     */
    public final boolean onChangeViewModelErrorTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelErrorMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelItems(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
