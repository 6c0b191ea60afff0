/*
 * Binds an event-detail screen: a pull-to-refresh layout, a title, a subtitle and an empty-state
 * view follow LiveData on a ContentDetailViewModel. The item itself is handed to the four included
 * bindings that sIncludes declares, and an AwarenessCheckViewModel goes to the header as its
 * profile model. Setters and change handlers OR bits into mDirtyFlags and request a rebind.
 * executeBindings clears the bits, re-reads only the LiveData whose bits were set, applies the
 * results, then runs each included binding's pending work. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all repeat their work on the four included bindings, so parent and children
 * stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.views.CustomNestedScrollView;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;

import app.awareness.AwarenessCheckViewModel;
import app.awareness.ContentDetailViewModel;

public final class SfFragmentEventDetailBinding extends HomeFragmentBinding {

    /**
     * Lists which views host include tags; sized 16 to match the 16 slots mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x2 subtitle, 0x4 errorVisibility, 0x8 title, 0x20 loading, 0x200 full refresh; 0x1,
     * 0x10 and 0x40 come from included-binding change events. Starts with every bit set (-1) until
     * the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Binding of the skeleton layout included under view slot 3; it receives the item like the
     * other included bindings.
     */
    public final ShimmerViewModelBinding mboundView3;

    static {
        // The view in slot 1 holds the toolbar layout, whose binding goes to slot 9; the entries
        // below follow the same pattern: bottom bar in 12, skeleton in 11, detail view in 10.
        sIncludes.setIncludes(1,
            new String[] {"sf_fragment_content_toolbar"},
            new int[] {9},
            new int[] {R.layout.sf_fragment_content_toolbar});
        sIncludes.setIncludes(2,
            new String[] {"sf_fragment_content_bottombar"},
            new int[] {12},
            new int[] {R.layout.sf_fragment_content_bottombar});
        sIncludes.setIncludes(3,
            new String[] {"sf_skeleton_event_detail"},
            new int[] {11},
            new int[] {R.layout.sf_skeleton_event_detail});
        sIncludes.setIncludes(5,
            new String[] {"sf_fragment_event_detail_view"},
            new int[] {10},
            new int[] {R.layout.sf_fragment_event_detail_view});
        // Id-only views with no expressions fill slots 13 to 15, completing the 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar_top_detail, 13);
        sViewsWithIds.put(R.id.dimBackground, 14);
        sViewsWithIds.put(R.id.awarenessBottomSheetLayout, 15);
    }

    public SfFragmentEventDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Resolves all 16 slots, including the included layouts' bindings, before the private
        // constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SfFragmentEventDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PullRefreshLayout) bindings[4], (CoordinatorLayout) bindings[15],
                (FrameLayout) bindings[14], (SectionBinding) bindings[10], (CustomNestedScrollView) bindings[5],
                (CustomTextView_Semibold) bindings[7], (CustomTextView_Regular) bindings[8],
                (RelativeLayout) bindings[6], (SearchFieldBindingBase) bindings[9],
                (ItemListBaseBinding) bindings[12]);
        ProgressBar progressBarTopDetail = (ProgressBar) bindings[13];
        this.refreshLayout.setTag(null);
        // Links an included binding to this parent binding; the same is done for each of the four.
        setContainedBinding(this.header);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        ((RelativeLayout) bindings[2]).setTag(null);
        ((RelativeLayout) bindings[3]).setTag(null);
        // Slot 11 is the skeleton binding declared under view slot 3; it is kept here for the item
        // pushes and for the fan-out in invalidateAll, hasPendingBindings and setLifecycleOwner.
        this.mboundView3 = (ShimmerViewModelBinding) bindings[11];
        setContainedBinding(this.mboundView3);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.emptyState.setTag(null);
        setContainedBinding(this.footer);
        setContainedBinding(this.navigation);
        root.setTag(R.id.dataBinding, this);
        // Sets 0x200 and invalidates the included bindings, so the first pass fills every view.
        invalidateAll();
    }

    // runs on execPendingBindings
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared as one locked step, so a change arriving during the pass sets
        // its bit for the next pass rather than being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both models are read once into locals, so the whole pass works with the same pair even
        // if a setter runs meanwhile.
        AwarenessCheckViewModel imageLoaderHolder = this.mViewModel;
        ContentDetailViewModel item = this.mItem;
        boolean refreshing = false;
        String titleValue = null;
        int titleVisibility = 0;
        String subtitleValue = null;
        int subtitleVisibility = 0;
        int emptyStateVisibility = 0;

        // 0x32e combines the four masks below; 0x200 and 0x100 sit in all of them, so a full
        // refresh or a new item re-reads every LiveData. Example: a new title value sets 0x8; 0x8
        // & 0x32e is nonzero but only 0x308 matches, so only the title text and its visibility are
        // re-applied.
        if ((dirtyFlags & 0x32eL) != 0L) {
            if ((dirtyFlags & 0x302L) != 0L) {
                androidx.lifecycle.LiveData<?> itemSubtitle = (item != null) ? item.subtitle : null;
                updateLiveDataRegistration(1, itemSubtitle);
                if (itemSubtitle != null) {
                    subtitleValue = (String) itemSubtitle.getValue();
                }
                // Only a null subtitle hides the view; any non-null string makes it VISIBLE.
                boolean hasSubtitle = subtitleValue != null;
                if ((dirtyFlags & 0x302L) != 0L) {
                    if (hasSubtitle) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                androidx.lifecycle.MutableLiveData itemSubTitleVisibility = (item != null) ? item.errorVisibility : null;
                updateLiveDataRegistration(2, itemSubTitleVisibility);
                // errorVisibility drives emptyState; a null Integer unboxes to 0, which is
                // View.VISIBLE.
                emptyStateVisibility = ViewDataBinding.safeUnbox(
                        itemSubTitleVisibility != null ? (Integer) itemSubTitleVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                androidx.lifecycle.LiveData<?> itemTitle = (item != null) ? item.title : null;
                updateLiveDataRegistration(3, itemTitle);
                if (itemTitle != null) {
                    titleValue = (String) itemTitle.getValue();
                }
                boolean hasTitle = titleValue != null;
                if ((dirtyFlags & 0x308L) != 0L) {
                    if (hasTitle) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // The title follows the same rule: GONE only when its value is null.
                titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                androidx.lifecycle.LiveData itemRefreshing = (item != null) ? item.loading : null;
                updateLiveDataRegistration(5, itemRefreshing);
                // A null loading value unboxes to false, so false is passed to setRefreshing.
                refreshing = ViewDataBinding.safeUnbox(
                        itemRefreshing != null ? (Boolean) itemRefreshing.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        // 0x300: only a new item or a full refresh re-sends the item to the included bindings; a
        // LiveData change alone does not.
        if ((dirtyFlags & 0x300L) != 0L) {
            this.header.setSummaryModel(item);
            this.mboundView3.setViewModel(item);
            this.footer.setViewModel(item);
            this.navigation.setItem(item);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            // Gated by 0x280, so the awareness model reaches the header only after
            // setAwarenessViewModel or a full refresh.
            this.header.setProfileModel(imageLoaderHolder);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.titleText, titleValue);
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.subtitleText, subtitleValue);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            this.emptyState.setVisibility(emptyStateVisibility);
        }
        // Runs on every pass, whatever bits were set, so the included bindings apply the item just
        // pushed to them, and their own pending changes, in the same pass.
        this.footer.executePendingBindings();
        this.header.executePendingBindings();
        this.mboundView3.executePendingBindings();
        this.navigation.executePendingBindings();
    }

    // binding has pending changes
    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has bits set or any included binding reports pending work;
        // checking stops at the first hit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (navigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x200 alone is in every mask in executeBindings.
            mDirtyFlags = 0x200L;
        }
        // Included bindings are invalidated as well, so they redo all their own views, not only
        // those touched by a new item.
        footer.invalidateAll();
        header.invalidateAll();
        mboundView3.invalidateAll();
        navigation.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Cases 1, 2, 3 and 5 match the LiveData slots registered in executeBindings; cases 0, 4
        // and 6 cast the object to an included binding type. Bits 0x1, 0x10 and 0x40 set for those
        // three appear in no mask in executeBindings, so they only keep hasPendingBindings true
        // until the next pass clears them.
        switch (localFieldId) {
            case 0: {
                SectionBinding binding = (SectionBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) object;
                return onChangeItemSubtitle(fieldId);
            }
            case 2: {
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) object;
                return onChangeItemSubTitleVisibility(fieldId);
            }
            case 3: {
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) object;
                return onChangeItemTitle(fieldId);
            }
            case 4: {
                SearchFieldBindingBase binding = (SearchFieldBindingBase) object;
                return onChangeToolbar(fieldId);
            }
            case 5: {
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) object;
                return onChangeItemRefreshing(fieldId);
            }
            case 6: {
                ItemListBaseBinding binding = (ItemListBaseBinding) object;
                return onChangeBottomBar(fieldId);
            }
            default:
                return false;
        }
    }

    /** The screen's content view model; the item every included binding receives. */
    public final void setContentViewModel(ContentDetailViewModel contentViewModel) {
        this.mItem = contentViewModel;
        synchronized (this) {
            // 0x100 is the item bit.
            this.mDirtyFlags |= 0x100L;
        }
        // BR._all tells property listeners that every property may have changed.
        notifyPropertyChanged(com.simpplr.cb.arcfield.BR._all);
        requestRebind();
    }

    public final ContentDetailViewModel getContentViewModel() {
        return this.mItem;
    }

    /** The awareness view model the header's profile part shows. */
    public final void setAwarenessViewModel(AwarenessCheckViewModel awarenessViewModel) {
        this.mViewModel = awarenessViewModel;
        synchronized (this) {
            // 0x80 is the bit the header's profile model is pushed on.
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.simpplr.cb.arcfield.BR._all);
        requestRebind();
    }

    public final AwarenessCheckViewModel getAwarenessViewModel() {
        return this.mViewModel;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so the included bindings observe their LiveData under the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        navigation.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 3 handler; bit 0x8 is read only by the title branches.
     */
    public final boolean onChangeItemTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 handler; bit 0x2 gates the subtitle read and its text and visibility.
     */
    public final boolean onChangeItemSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 handler; bit 0x20 gates both the loading read and setRefreshing.
     */
    public final boolean onChangeItemRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 handler; whatever the name says, its bit 0x4 feeds emptyState's visibility from
     * errorVisibility.
     */
    public final boolean onChangeItemSubTitleVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 is tested by no mask in executeBindings.
     */
    public final boolean onChangeToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeBottomBar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
}
