/*
 * Binds an album screen's layout to three variables: a page index (written by setBrandColor), a
 * title, and an AlbumMediaViewModel item. The layout holds a ViewPager2, a bottom RecyclerView, a
 * title view, a container frame and an included toolbar binding. Setters and change notices only
 * OR bits into dirtyFlags; b() later copies and clears those bits and updates just the views whose
 * bits are set. The item's loading LiveData switches between the container and the title, and its
 * allSelected QueuedLiveData sets the title's alpha and enabled state. Title and colour go to the
 * toolbar binding, and every pass ends with toolbar.c().
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.album2.AlbumMediaViewModel;
import app.databinding4.BaseToolbarBinding;
import app.imageload.QueuedLiveData;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

public final class AlbumBinding extends PagerBinding {
    /**
     * The 6 matches the six-slot bindings array the constructor reads: root, title, container,
     * toolbar include, pager and list.
     */
    public static final androidx.databinding.m_2 sIncludes = new androidx.databinding.m_2(6);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 loading LiveData changed, 0x2 toolbar changed, 0x4 allSelected changed, 0x8 bar
     * colour, 0x10 title, 0x20 item, 0x40 full refresh from j(); the initial -1 has every bit set
     * until the constructor's j() replaces it with 0x40.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 3 is the included base_toolbar_layout, which the constructor casts to
        // BaseToolbarBinding.
        sIncludes.a(0, new String[]{"base_toolbar_layout"},
                new int[]{3},
                new int[]{R.layout.base_toolbar_layout});
        // The pager goes to slot 4 and the bottom list to slot 5; slots 1 and 2 (title and
        // container) have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.attachmentToViewPager, 4);
        sViewsWithIds.put(R.id.bottomAlbumRecyclerView, 5);
    }

    public AlbumBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    private AlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ViewPager2) bindings[4]
                , (RecyclerView) bindings[5]
                , (CustomTextView_Semibold) bindings[1]
                , (FrameLayout) bindings[2]
                , (BaseToolbarBinding) bindings[3]
            );
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.container.setTag(null);
        // the included toolbar binding reports its changes to this binding
        androidx.databinding.p_2 containedBinding = this.toolbar;
        // Slot 3 may be null, so the parent link is only set when a toolbar binding exists.
        if (containedBinding != null) {
            containedBinding.k = this;
        }
        // Stores this binding on its root view under R.id.dataBinding, where it can be found from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Must come last, once every field is assigned: it sets 0x40 so the first b() writes every
        // view, and it also resets the toolbar.
        j();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        // Copying and clearing under the lock means bits set by a setter during this pass survive
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer pageIndex = mPageIndex;
        String title = mTitle;
        AlbumMediaViewModel item = mItem;
        boolean allSelected = false;
        int containerVisibility;
        int titleVisibility;
        float titleAlpha;
        // 0x65 joins the loading mask 0x61 and the allSelected mask 0x64; after only setTitle the
        // flags are 0x10, 0x10 & 0x65 is 0, and all three values keep their defaults without
        // reading the item.
        if ((dirtyFlags & 0x65L) != 0L) {
            long loadingFlags = dirtyFlags & 0x61L;
            Boolean allSelectedValue = null;
            if (loadingFlags != 0L) {
                androidx.lifecycle.LiveData<?> itemLoading;
                if (item != null) {
                    itemLoading = item.getLoading();
                } else {
                    itemLoading = null;
                }
                // Slot 0 matches localFieldId 0 in m(), which sets bit 0x1 when this LiveData
                // reports fieldId 0.
                s(0, itemLoading);
                boolean loading = androidx.databinding.p_2.q(itemLoading != null ? (Boolean) itemLoading.getValue() : null);
                if (loadingFlags != 0L) {
                    if (loading) {
                        dirtyFlags = dirtyFlags | 0x400L | 4096L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 2048L;
                    }
                }
                // While loading, the container shows and the title is INVISIBLE, keeping its
                // space; otherwise the title shows and the container is GONE.
                containerVisibility = loading ? View.VISIBLE : View.GONE;
                titleVisibility = loading ? View.INVISIBLE : View.VISIBLE;
            } else {
                containerVisibility = 0;
                titleVisibility = 0;
            }
            long selectedFlags = dirtyFlags & 0x64L;
            if (selectedFlags != 0L) {
                QueuedLiveData itemAllSelected;
                if (item != null) {
                    itemAllSelected = item.getAllSelected();
                } else {
                    itemAllSelected = null;
                }
                // Slot 2 matches localFieldId 2 in m(), which goes through onChangeItem to bit
                // 0x4.
                s(2, itemAllSelected);
                allSelected = androidx.databinding.p_2.q(itemAllSelected != null
                        ? (Boolean) itemAllSelected.getValue() : allSelectedValue);
                if (selectedFlags != 0L) {
                    if (allSelected) {
                        dirtyFlags = dirtyFlags | 0x100L | 16384L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 8192L;
                    }
                }
                // When allSelected is false, the title gets alpha 0.5 and setEnabled(false) below;
                // when it is true, alpha is 1.0 and the view is enabled.
                titleAlpha = allSelected ? 1.0F : 0.5F;
            } else {
                titleAlpha = 0.0F;
            }
        } else {
            containerVisibility = 0;
            titleVisibility = 0;
            titleAlpha = 0.0F;
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            if (androidx.databinding.p_2.p >= 11) {
                this.titleView.setAlpha(titleAlpha);
            }
            this.titleView.setEnabled(allSelected);
        }
        // Visibility is written only for bits 0x1, 0x20 or 0x40, so a title or colour change
        // leaves the loading state alone.
        if ((dirtyFlags & 0x61L) != 0L) {
            this.titleView.setVisibility(titleVisibility);
            this.container.setVisibility(containerVisibility);
        }
        // 0x50 is the title bit 0x10 or the full-refresh bit 0x40.
        if ((dirtyFlags & 0x50L) != 0L) {
            this.toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            this.toolbar.setBarColor(pageIndex);
        }
        // Runs on every pass, whatever bits were set.
        this.toolbar.c();
    }

    @Override
    public final boolean h() {
        // Work is pending if this binding has flags or the included toolbar reports its own.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Overwrites instead of ORing, since 0x40 alone selects every update in b().
            dirtyFlags = 0x40L;
        }
        toolbar.j();
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // localFieldId 0 is the loading LiveData, 1 the toolbar and 2 allSelected; any other id
        // returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                QueuedLiveData itemAllSelected = (QueuedLiveData) object;
                return onChangeItem(fieldId);
            }
            BaseToolbarBinding toolbarBinding = (BaseToolbarBinding) object;
            return onChangeToolbar(fieldId);
        }
        androidx.lifecycle.LiveData<?> itemLoading = (androidx.lifecycle.LiveData<?>) object;
        // Only fieldId 0 counts as a change; other ids leave the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        // The same owner is passed to the included toolbar as well as to this binding.
        toolbar.r(lifecycleOwner);
    }

    @Override
    public final void setTitle(String title) {
        // The field is written before the bit is set, so a b() that sees 0x10 reads the new title.
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        a(184);
        o();
    }

    @Override
    public final void setBrandColor(Integer brandColor) {
        // The colour is kept in mPageIndex, which b() reads as pageIndex and passes to
        // toolbar.setBarColor.
        this.mPageIndex = brandColor;
        synchronized (this) {
            // 0x8 is the bar colour bit (mask 0x48 above).
            dirtyFlags |= 0x8L;
        }
        // The colour variable's own field id is not known here, so observers hear of all fields.
        a(com.simpplr.cb.arcfield.BR._all);
        o();
    }

    @Override
    public final void setItem(AlbumMediaViewModel item) {
        // Bit 0x20 falls in both masks 0x61 and 0x64, so the next b() reads loading and
        // allSelected again from the new item.
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        a(197);
        o();
    }

    public final boolean onChangeToolbar(int fieldId) {
        // Bit 0x2 is in none of b()'s masks; the toolbar is still refreshed, because b() calls
        // toolbar.c() on every pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeItem(int fieldId) {
        // Bit 0x4 selects the allSelected branch (mask 0x64) in b().
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
}
