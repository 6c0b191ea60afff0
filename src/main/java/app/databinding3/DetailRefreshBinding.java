/*
 * Binds a pull-to-refresh list screen with an empty-state title and message to a favourites list
 * view model and a content adapter. Setters and change callbacks only OR bits into dirtyFlags
 * under the object's lock; b() then takes and clears those bits and rewrites only the views whose
 * masks they hit. Five LiveData values are registered in b() through s under slots 0, 1, 2, 4 and
 * 5, the same numbers m switches on, and m also handles slot 3 for the shimmer binding. The
 * included skeleton binding is driven in step with this one: its pending state, full rebind and
 * lifecycle owner follow this binding's.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.m_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.content.list2.ContentAdapter;
import app.favourites.FavouriteListViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout;

import java.util.List;

public final class DetailRefreshBinding extends SearchResultsBinding {

    public static final m_2 includedLayouts =
            new m_2(9);
    public static final SparseIntArray viewsWithIds;
    /**
     * The initial -1 is overwritten in the constructor by j() with 0x100 (256), a bit contained in
     * every mask b() tests, so the first pass refreshes every view.
     */
    public long dirtyFlags = -1;

    static {
        // The arguments 1, skeleton_content and 7 line up with the constructor: bindings[1] is the
        // empty-state container view and bindings[7] is cast to the included ShimmerBinding4.
        includedLayouts.a(1, new String[]{"skeleton_content"},
                new int[]{7},
                new int[]{R.layout.skeleton_content});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progress_bar_top_detail, 8);
    }

    public DetailRefreshBinding(DataBindingComponent bindingComponent, View root) {
        // The count 9 matches indices 0 to 8, which the private constructor reads from the
        // returned array.
        this(bindingComponent, root, l(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    // Receives the views mapped once from the layout
    private DetailRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (PullRefreshLayout) bindings[5],
                (ShimmerBinding4) bindings[7],
                (CustomTextView_Semibold) bindings[3],
                (CustomTextView_Regular) bindings[4],
                (RelativeLayout) bindings[2],
                (CustomRecyclerView) bindings[6],
                (RelativeLayout) bindings[0]);
        ProgressBar progressBarTopDetail = (ProgressBar) bindings[8];
        refreshLayout.setTag(null);
        if (shimmerBinding != null) {
            shimmerBinding.k = this;
        }
        RelativeLayout emptyStateContainer = (RelativeLayout) bindings[1];
        emptyStateContainer.setTag(null);
        titleText.setTag(null);
        messageText.setTag(null);
        emptyLayout.setTag(null);
        recyclerView.setTag(null);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs only after every field is assigned, because j() uses shimmerBinding and sets the
        // rebind-all bit.
        j();
    }

    @Override
    public final boolean h() {
        // Reports pending work if any local bit is set, otherwise defers to the included shimmer
        // binding; the lock guards only the read of the local flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerBinding.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x100 alone already selects every branch of b().
            dirtyFlags = 256;
        }
        shimmerBinding.j();
        o();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            // The pass works from this local copy; a change arriving after the lock is released
            // sets fresh bits in the field for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FavouriteListViewModel vm = profileViewModel;
        ContentAdapter vmPlacesListPlaceholder = peopleListViewModel;
        int visibilityValue;
        String subtitleValue;
        List items;
        int subtitleVisibility;
        boolean refreshing;
        String titleValue;
        int titleVisibility;
        // Bit map: 0x1 error message, 0x2 loading, 0x4 items, 0x10 content visibility, 0x20 error
        // title, 0x40 profileViewModel, 0x80 peopleListViewModel, 0x100 full rebind. 0x177 is the
        // union of the LiveData-driven masks, so a change to the adapter (0x80) alone skips
        // straight to the defaults.
        if ((dirtyFlags & 0x177L) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                androidx.lifecycle.LiveData<?> vmEmptyMessage = vm != null ? vm.getErrorMessage() : null;
                // Slot 0 matches case 0 in m, which routes to onChangeDetailMessage and bit 0x1.
                s(0, vmEmptyMessage);
                subtitleValue = vmEmptyMessage != null ? (String) vmEmptyMessage.getValue() : null;
                boolean hasSubtitle = subtitleValue != null;
                dirtyFlags |= hasSubtitle ? 0x1000L : 0x800L;
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. For example, a null message
                // value gives hasSubtitle false and visibility 8, which hides messageText.
                subtitleVisibility = hasSubtitle ? 0 : 8;
            } else {
                // Outside their mask these defaults never reach a view, because each setter block
                // below tests the same mask as the read that fills its value.
                subtitleVisibility = 0;
                subtitleValue = null;
            }
            if ((dirtyFlags & 0x142L) != 0) {
                androidx.lifecycle.LiveData<?> vmIsRefreshing = vm != null ? vm.getLoading() : null;
                s(1, vmIsRefreshing);
                refreshing = q(vmIsRefreshing != null ? (Boolean) vmIsRefreshing.getValue() : null);
            } else {
                refreshing = false;
            }
            if ((dirtyFlags & 0x144L) != 0) {
                MutableLiveData vmContentItems = vm != null ? vm.getItemsLiveData() : null;
                s(2, vmContentItems);
                items = vmContentItems != null ? (List) vmContentItems.getValue() : null;
            } else {
                items = null;
            }
            if ((dirtyFlags & 0x150L) != 0) {
                androidx.lifecycle.LiveData<?> vmEmptyStateVisibility = vm != null ? vm.getContentVisibility() : null;
                s(4, vmEmptyStateVisibility);
                visibilityValue = p(vmEmptyStateVisibility != null ? (Integer) vmEmptyStateVisibility.getValue() : null);
            } else {
                visibilityValue = 0;
            }
            if ((dirtyFlags & 0x160L) != 0) {
                androidx.lifecycle.LiveData<?> vmEmptyTitle = vm != null ? vm.getErrorTitle() : null;
                s(5, vmEmptyTitle);
                titleValue = vmEmptyTitle != null ? (String) vmEmptyTitle.getValue() : null;
                boolean hasTitle = titleValue != null;
                dirtyFlags |= hasTitle ? 0x400L : 0x200L;
                titleVisibility = hasTitle ? 0 : 8;
            } else {
                titleVisibility = 0;
                titleValue = null;
            }
        } else {
            titleVisibility = 0;
            subtitleVisibility = 0;
            titleValue = null;
            refreshing = false;
            visibilityValue = 0;
            subtitleValue = null;
            items = null;
        }
        if ((dirtyFlags & 0x142L) != 0) {
            refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Mask 0x140 means the skeleton receives the view model only when the view model is
            // replaced or on a full rebind, not on LiveData changes.
            shimmerBinding.setViewModel(vm);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            kotlinx.coroutines.b0_2.T(titleText, titleValue);
            titleText.setVisibility(titleVisibility);
        }
        // Example: only the error message changed, so the flags are 0x1. Of the masks below, only
        // 0x141 matches, and messageText is the only view rewritten.
        if ((dirtyFlags & 0x141L) != 0) {
            kotlinx.coroutines.b0_2.T(messageText, subtitleValue);
            messageText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            emptyLayout.setVisibility(visibilityValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            okio.v.N(recyclerView, items);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Set only under 0x80 or 0x100; LiveData changes never reach this call.
            okio.v.M(recyclerView, vmPlacesListPlaceholder);
        }
        shimmerBinding.c();
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        // The included shimmer binding receives the same lifecycle owner as this one.
        shimmerBinding.r(lifecycleOwner);
    }



    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        // Only fieldId 0 marks anything dirty. Each onChange helper returns false for any other
        // field id, and unknown slots fall to default.
        switch (localFieldId) {
            case 0:
                return onChangeDetailMessage((androidx.lifecycle.LiveData<?>) object, fieldId);
            default:
                return false;
            case 2: {
                MutableLiveData detailItems = (MutableLiveData) object;
                return onChangeDetailItems(fieldId);
            }
            case 3: {
                ShimmerBinding4 emptyState = (ShimmerBinding4) object;
                return onChangeEmptyStateBinding(fieldId);
            }
            case 4: {
                androidx.lifecycle.LiveData<?> detailVisibility = (androidx.lifecycle.LiveData<?>) object;
                return onChangeDetailVisibility(fieldId);
            }
            case 5: {
                androidx.lifecycle.LiveData<?> detailTitle = (androidx.lifecycle.LiveData<?>) object;
                return onChangeDetailTitle(fieldId);
            }
            case 1: {
                androidx.lifecycle.LiveData<?> detailRefresh = (androidx.lifecycle.LiveData<?>) object;
                return onChangeDetailRefresh(fieldId);
            }

        }
    }

    private boolean onChangeDetailMessage(androidx.lifecycle.LiveData<?> detailMessage, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeDetailRefresh(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeDetailItems(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeEmptyStateBinding(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeDetailVisibility(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }


    public final boolean onChangeDetailTitle(int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /** Bit 0x40 is in every view-model mask, so a new view model re-reads all its values. */
    @Override
    public final void setProfileViewModel(FavouriteListViewModel viewModel) {
        this.profileViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        o();
    }

    @Override
    public final void setPeopleListViewModel(ContentAdapter viewModel) {
        this.peopleListViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        a(51);
        o();
    }

}
