/*
 * Binds a page-detail screen: title, subtitle, empty-state view and pull-to-refresh state follow
 * LiveData on a ContentDetailViewModel. The item itself is handed to five included bindings, two
 * of them skeleton layouts declared under the same include. Bits in mDirtyFlags record what
 * changed. Handlers and invalidateAll set them and request a rebind, and executeBindings clears
 * them, re-reads only the LiveData whose bits are set, applies the views and then runs each
 * included binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner repeat
 * their work on all five included bindings.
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

public final class SfFragmentPageDetailBinding extends FeedFragmentBinding {

    /**
     * Sized 18 to match the slot count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 subtitle, 0x2 errorVisibility, 0x4 title, 0x20 loading; 0x8, 0x10 and 0x40 come
     * from included-binding change events; 0x80 and 0x100 gate the profile model and the item
     * pushes, and 0x200 is a full refresh. Starts with every bit set (-1) until the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 11: binding of the page skeleton layout.
     */
    public final ShimmerBinding7 mboundView3;
    /**
     * Slot 12: binding of the album skeleton layout; both skeletons sit under view slot 3.
     */
    public final ShimmerViewModelBinding mboundView4;

    static {
        sIncludes.setIncludes(1,
            new String[] {"sf_fragment_content_toolbar"},
            new int[] {9},
            new int[] {R.layout.sf_fragment_content_toolbar});
        sIncludes.setIncludes(2,
            new String[] {"sf_fragment_content_bottombar"},
            new int[] {13},
            new int[] {R.layout.sf_fragment_content_bottombar});
        // One include entry can list several layouts: the view in slot 3 holds the page skeleton
        // in slot 11 and the album skeleton in slot 12.
        sIncludes.setIncludes(3,
            new String[] {"sf_skeleton_page_detail", "sf_skeleton_album_detail"},
            new int[] {11, 12},
            new int[] {R.layout.sf_skeleton_page_detail, R.layout.sf_skeleton_album_detail});
        sIncludes.setIncludes(5,
            new String[] {"sf_fragment_page_detail_view"},
            new int[] {10},
            new int[] {R.layout.sf_fragment_page_detail_view});
        // Slots 14 to 17 are id-only views; slot 17 is passed to the base class as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar_top_detail, 14);
        sViewsWithIds.put(R.id.dimBackground, 15);
        sViewsWithIds.put(R.id.awarenessBottomSheetLayout, 16);
        sViewsWithIds.put(R.id.transparent_view, 17);
    }

    public SfFragmentPageDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Fills all 18 slots, included bindings too, before the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private SfFragmentPageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PullRefreshLayout) bindings[4], (CoordinatorLayout) bindings[16],
                (FrameLayout) bindings[15], (CustomNestedScrollView) bindings[5],
                (CustomTextView_Semibold) bindings[7], (CustomTextView_Regular) bindings[8],
                (SectionListBinding) bindings[10], (RelativeLayout) bindings[6],
                (SearchFieldBindingBase) bindings[9], (View) bindings[17], (ItemListBaseBinding) bindings[13]);
        ProgressBar progressBarTopDetail = (ProgressBar) bindings[14];
        this.refreshLayout.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        ((RelativeLayout) bindings[2]).setTag(null);
        ((RelativeLayout) bindings[3]).setTag(null);
        // Both skeleton bindings are kept in fields and linked as children of this binding, like
        // header, footer and navigation.
        this.mboundView3 = (ShimmerBinding7) bindings[11];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (ShimmerViewModelBinding) bindings[12];
        setContainedBinding(this.mboundView4);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setContainedBinding(this.header);
        this.emptyState.setTag(null);
        setContainedBinding(this.footer);
        setContainedBinding(this.navigation);
        root.setTag(R.id.dataBinding, this);
        // Starts the first pass with 0x200, so every view and every included binding is filled.
        invalidateAll();
    }

    // runs on execPendingBindings
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The read and the reset happen under one lock, so a bit set by a concurrent change
        // survives to the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The models are read once, so the whole pass uses the same pair even if they are replaced
        // meanwhile.
        AwarenessCheckViewModel imageLoaderHolder = this.mViewModel;
        ContentDetailViewModel item = this.mItem;
        boolean refreshing = false;
        String titleValue = null;
        int titleVisibility = 0;
        String subtitleValue = null;
        int subtitleVisibility = 0;
        int emptyStateVisibility = 0;

        // 0x327 joins the four LiveData masks, and 0x100 and 0x200 appear in each. Example: a
        // subtitle change sets 0x1, which passes 0x327 and 0x301 only, so just the subtitle text
        // and visibility are redone.
        if ((dirtyFlags & 0x327L) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                androidx.lifecycle.LiveData<?> itemSubtitle = (item != null) ? item.subtitle : null;
                // Slot 0 is the subtitle here; case 0 of m sets 0x1 for it directly, without a
                // helper method.
                updateLiveDataRegistration(0, itemSubtitle);
                if (itemSubtitle != null) {
                    subtitleValue = (String) itemSubtitle.getValue();
                }
                // Only a null subtitle makes the view GONE.
                boolean hasSubtitle = subtitleValue != null;
                if ((dirtyFlags & 0x301L) != 0L) {
                    if (hasSubtitle) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                androidx.lifecycle.MutableLiveData itemSubTitleVisibility = (item != null) ? item.errorVisibility : null;
                updateLiveDataRegistration(1, itemSubTitleVisibility);
                // A null Integer becomes 0, View.VISIBLE, for emptyState.
                emptyStateVisibility = ViewDataBinding.safeUnbox(
                        itemSubTitleVisibility != null ? (Integer) itemSubTitleVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                androidx.lifecycle.LiveData<?> itemTitle = (item != null) ? item.title : null;
                updateLiveDataRegistration(2, itemTitle);
                if (itemTitle != null) {
                    titleValue = (String) itemTitle.getValue();
                }
                // As with the subtitle, only a null title hides the title view.
                boolean hasTitle = titleValue != null;
                if ((dirtyFlags & 0x304L) != 0L) {
                    if (hasTitle) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                androidx.lifecycle.LiveData itemRefreshing = (item != null) ? item.loading : null;
                updateLiveDataRegistration(5, itemRefreshing);
                Boolean refreshingValue = null;
                if (itemRefreshing != null) {
                    refreshingValue = (Boolean) itemRefreshing.getValue();
                }
                // A missing loading value becomes false for setRefreshing.
                refreshing = ViewDataBinding.safeUnbox(refreshingValue);
            }
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        // 0x300: the item goes to all five included bindings only for a new item or a full
        // refresh; mboundView3 takes it through setFeedItem, the others through their own setters.
        if ((dirtyFlags & 0x300L) != 0L) {
            this.mboundView3.setFeedItem(item);
            this.mboundView4.setViewModel(item);
            this.header.setSummaryModel(item);
            this.footer.setViewModel(item);
            this.navigation.setItem(item);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.titleText, titleValue);
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.subtitleText, subtitleValue);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        // 0x280: the profile model is re-sent only with bit 0x80 or a full refresh.
        if ((dirtyFlags & 0x280L) != 0L) {
            this.header.setProfileModel(imageLoaderHolder);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            this.emptyState.setVisibility(emptyStateVisibility);
        }
        // Always runs, so the children apply the just-pushed item and their own pending changes in
        // this same pass.
        this.footer.executePendingBindings();
        this.header.executePendingBindings();
        this.mboundView3.executePendingBindings();
        this.mboundView4.executePendingBindings();
        this.navigation.executePendingBindings();
    }

    // binding has pending changes
    @Override
    public final boolean hasPendingBindings() {
        // This binding's bits are checked first, then each included binding; the first one pending
        // answers true.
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
        if (mboundView4.hasPendingBindings()) {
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
            // 0x200 is in every mask, so assigning it alone covers all updates.
            mDirtyFlags = 0x200L;
        }
        // Each included binding is fully invalidated too, not just re-sent the item.
        footer.invalidateAll();
        header.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        navigation.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Cases 0, 1, 2 and 5 are the LiveData slots from executeBindings. Cases 3, 4 and 6 cast
        // to included binding types and set 0x8, 0x10 and 0x40, which no mask in executeBindings
        // tests, so they only keep hasPendingBindings true until the next pass.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) object;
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
                return onChangeItemSubTitleVisibility(fieldId);
            }
            case 2: {
                androidx.lifecycle.LiveData<?> liveData = (androidx.lifecycle.LiveData<?>) object;
                return onChangeItemTitle(fieldId);
            }
            case 3: {
                SectionListBinding binding = (SectionListBinding) object;
                return onChangeDetailView(fieldId);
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

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to all five included bindings, so their LiveData is observed under the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        navigation.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 2 handler; bit 0x4 is read only by the title branches.
     */
    public final boolean onChangeItemTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 handler; bit 0x20 gates the loading read and setRefreshing.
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
     * Slot 1 handler; whatever the name says, bit 0x2 feeds emptyState's visibility from
     * errorVisibility.
     */
    public final boolean onChangeItemSubTitleVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 for the SectionListBinding case; no mask in executeBindings tests it.
     */
    public final boolean onChangeDetailView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 only marks the binding pending.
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

    /**
     * Bit 0x40 only marks the binding pending.
     */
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
