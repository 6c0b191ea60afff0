/*
 * Binds the page detail screen. A pull-to-refresh layout, a toolbar title, a subtitle and a header
 * follow LiveData on a ContentDetailViewModel, and five included child bindings share the same
 * model. The change callback m only ORs one bit into mDirtyFlags. b later takes and clears all
 * bits under a lock, reads each LiveData whose bit, the view-model bit or the full-rebind bit is
 * set, and writes just the views those bits gate. j marks everything dirty through bit 0x100, and
 * h, j, r and b each also reach every child binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.PullRefreshLayout;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CustomNestedScrollView;

public final class FragmentPageDetailBinding extends DetailScreenBinding {

    /**
     * Include table per container slot. Slot 1 holds fragment_content_toolbar as binding 9, slot 2
     * the bottom bar as 13, slot 3 the two skeletons as 11 and 12, and slot 5
     * fragment_page_detail_view as 10. The constructor casts these same indices to the child
     * binding types.
     */
    public static final androidx.databinding.m_2 sIncludes = new androidx.databinding.m_2(18);
    public static final SparseIntArray sViewIds;
    static {
        sIncludes.a(1, 
            new String[] {"fragment_content_toolbar"},         new int[] {9},         new int[] {R.layout.fragment_content_toolbar});
        sIncludes.a(2, 
            new String[] {"fragment_content_bottombar"},         new int[] {13},         new int[] {R.layout.fragment_content_bottombar});
        sIncludes.a(3, 
            new String[] {"skeleton_page_detail", "skeleton_album_detail"},         new int[] {11, 12},         new int[] {R.layout.skeleton_page_detail, R.layout.skeleton_album_detail});
        sIncludes.a(5, 
            new String[] {"fragment_page_detail_view"},         new int[] {10},         new int[] {R.layout.fragment_page_detail_view});
        // Plain id lookups take slots 14 to 17, after the included bindings at 9 to 13. The
        // constructor keeps 14 as a local ProgressBar and passes 15 to 17 to the superclass.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.progress_bar_top_detail, 14);
        sViewIds.put(R.id.dimBackground, 15);
        sViewIds.put(R.id.awarenessBottomSheetLayout, 16);
        sViewIds.put(R.id.transparent_view, 17);
    }

    /**
     * Bits: 0x1 subtitle LiveData, 0x2 header-visibility LiveData, 0x4 the SectionBinding child,
     * 0x8 title LiveData, 0x10 loading LiveData and 0x20 the bottom-bar child, all set in m. In b,
     * 0x40 gates the awareness model and 0x80 the page model, and 0x100 is the full-rebind bit
     * that j assigns and every mask in b includes. Starting at -1 means every bit reads as set
     * until j runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * Included toolbar (slot 9), page skeleton (slot 11) and album skeleton (slot 12); they are
     * kept here because the superclass constructor does not take them.
     */
    public final HeaderBinding toolbarBinding2;

    public final ShimmerBindingBase skeletonPageBinding;

    public final ShimmerLayoutBinding2 skeletonAlbumBinding;

    public FragmentPageDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Passes the include and id tables with a slot count of 18 to l, and forwards the
        // resulting array to the private constructor.
        this(bindingComponent, root, androidx.databinding.p_2.l(bindingComponent, root, 18, sIncludes, sViewIds));
    }

    // Receives the views mapped once from the layout so they can be passed to the superclass.
    private FragmentPageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor takes. Slot 10, the
        // fragment_page_detail_view include, goes in as a SectionBinding and slot 13, the
        // bottom-bar include, as a ContentBottomBarBinding. Slots 15, 16 and 17 are the
        // dimBackground, awarenessBottomSheetLayout and transparent_view ids.
        super(bindingComponent, root,
              (PullRefreshLayout) bindings[4],
              (CoordinatorLayout) bindings[16],
              (SectionBinding) bindings[10],
              (FrameLayout) bindings[15],
              (CustomNestedScrollView) bindings[5],
              (CustomTextView_Semibold) bindings[7],
              (CustomTextView_Regular) bindings[8],
              (RelativeLayout) bindings[6],
              (View) bindings[17],
              (ContentBottomBarBinding) bindings[13]
        );
        // The top progress bar is looked up here but not stored in a field.
        ProgressBar progressBarTopDetail = (ProgressBar) bindings[14];
        this.refreshLayout.setTag(null);
        // Every child binding read here, whether from the superclass or from a slot, gets this
        // binding stored in its k when it is non-null.
        androidx.databinding.p_2 sectionBinding = this.toolbarBinding;
        if (sectionBinding != null) {
            sectionBinding.k = this;
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        this.toolbarBinding2 = (HeaderBinding) bindings[9];
        if (this.toolbarBinding2 != null) {
            this.toolbarBinding2.k = this;
        }
        ((RelativeLayout) bindings[2]).setTag(null);
        ((RelativeLayout) bindings[3]).setTag(null);
        this.skeletonPageBinding = (ShimmerBindingBase) bindings[11];
        if (this.skeletonPageBinding != null) {
            this.skeletonPageBinding.k = this;
        }
        this.skeletonAlbumBinding = (ShimmerLayoutBinding2) bindings[12];
        if (this.skeletonAlbumBinding != null) {
            this.skeletonAlbumBinding.k = this;
        }
        this.scrollView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.headerLayout.setTag(null);
        androidx.databinding.p_2 bottomBarBinding = this.progressBinding;
        if (bottomBarBinding != null) {
            bottomBarBinding.k = this;
        }
        // Stores this binding on the root view under R.id.dataBinding before j runs.
        root.setTag(R.id.dataBinding, this);
        // Last step, so the full-rebind bit is set on this binding and j is called on every child
        // only once all fields exist.
        j();
    }

    /**
     * One binding pass: snapshot the flags, compute only the values whose masks match, then write
     * the gated views and run c on each child.
     */
    @Override
    public final void b() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a bit set by m while this pass
        // runs stays for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        app.awareness2.AwarenessViewModel siteViewModel = this.siteAwarenessViewModel;
        app.album2.ContentDetailViewModel pageViewModel = this.mPageViewModel;

        java.lang.Boolean detailModelLoadingGetValue1 = null;
        Object detailModelLoadingValue = null;
        java.lang.String detailModelSubtitleGetValue;
        int vgToolbarSubTitleAndroidVISIBLEViewGONE;
        Object detailModelTitleValue;
        int vgToolbarTitleAndroidVISIBLEViewGONE;
        boolean detailModelLoadingGetValue;
        int androidxDatabindingViewDataBindingSafeUnboxDetailModelHeaderVisibilityGetValue;

        // 0x19b is the union of the page, full-rebind and four LiveData bits, so the LiveData
        // reads run only when one of these is set. Otherwise the else branch fills defaults that
        // no write below uses, because each of those writes is gated by a mask inside 0x19b.
        if ((dirtyFlags & 0x19bL) != 0L) {
            long subtitleFlags = dirtyFlags & 0x181L;
            // Title visibility starts at 8 (View.GONE) and becomes 0 (View.VISIBLE) only for a
            // non-null title.
            vgToolbarTitleAndroidVISIBLEViewGONE = 8;
            if (subtitleFlags != 0L) {
                androidx.lifecycle.LiveData<?> detailModelSubtitle;
                if (pageViewModel != null) {
                    detailModelSubtitle = pageViewModel.getStatusMessageLive();
                } else {
                    detailModelSubtitle = null;
                }
                // Slot id 0 is the same id that case 0 of m turns into bit 0x1. With no view
                // model, null is passed here.
                s(0, detailModelSubtitle);
                if (detailModelSubtitle != null) {
                    detailModelSubtitleGetValue = (java.lang.String) detailModelSubtitle.getValue();
                } else {
                    detailModelSubtitleGetValue = null;
                }
                boolean hasSubtitle = detailModelSubtitleGetValue != null;
                // Bits 0x400 (subtitle present) and 0x200 (absent) only mark the chosen case in
                // the local copy. For example, a subtitle "Draft" gives 0x400 and visibility 0,
                // while null gives 0x200 and visibility 8.
                if (subtitleFlags != 0L) {
                    if (hasSubtitle) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                vgToolbarSubTitleAndroidVISIBLEViewGONE = hasSubtitle ? 0 : 8;
            } else {
                // These defaults are never written, since the same 0x181 mask gates the subtitle
                // writes below.
                vgToolbarSubTitleAndroidVISIBLEViewGONE = 0;
                detailModelSubtitleGetValue = null;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                androidx.lifecycle.LiveData<?> detailModelHeaderVisibility;
                if (pageViewModel != null) {
                    detailModelHeaderVisibility = pageViewModel.getActionVisibleLive();
                } else {
                    detailModelHeaderVisibility = null;
                }
                s(1, detailModelHeaderVisibility);
                // The Integer, or null when there is no view model, goes through p. The result is
                // used as the header layout's visibility as is, with no mapping in this class.
                androidxDatabindingViewDataBindingSafeUnboxDetailModelHeaderVisibilityGetValue = androidx.databinding.p_2.p(detailModelHeaderVisibility != null ? (java.lang.Integer) detailModelHeaderVisibility.getValue() : null);
            } else {
                androidxDatabindingViewDataBindingSafeUnboxDetailModelHeaderVisibilityGetValue = 0;
            }
            long titleFlags = dirtyFlags & 0x188L;
            java.lang.String detailModelTitleGetValue;
            if (titleFlags != 0L) {
                androidx.lifecycle.LiveData<?> detailModelTitle;
                if (pageViewModel != null) {
                    detailModelTitle = pageViewModel.getStatusTitleLive();
                } else {
                    detailModelTitle = null;
                }
                s(3, detailModelTitle);
                if (detailModelTitle != null) {
                    detailModelTitleGetValue = (java.lang.String) detailModelTitle.getValue();
                    detailModelTitleValue = detailModelTitleGetValue;
                } else {
                    detailModelTitleGetValue = null;
                    detailModelTitleValue = null;
                }
                // Worked case: a title LiveData holding "Overview" sets 0x1000 and moves title
                // visibility from 8 to 0. Holding null sets 0x800 and keeps 8, hiding the title
                // view.
                boolean vgToolbarTitleAndroidStringNull2 = detailModelTitleValue != null;
                if (titleFlags != 0L) {
                    if (vgToolbarTitleAndroidStringNull2) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if (vgToolbarTitleAndroidStringNull2) {
                    vgToolbarTitleAndroidVISIBLEViewGONE = 0;
                }
            } else {
                detailModelTitleGetValue = null;
                detailModelTitleValue = null;
                vgToolbarTitleAndroidVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                androidx.lifecycle.LiveData<?> detailModelLoading;
                if (pageViewModel != null) {
                    detailModelLoading = pageViewModel.getLoading();
                } else {
                    detailModelLoading = null;
                }
                s(4, detailModelLoading);
                if (detailModelLoading != null) {
                    detailModelLoadingGetValue1 = (java.lang.Boolean) detailModelLoading.getValue();
                    detailModelLoadingValue = detailModelLoadingGetValue1;
                }
                // The Boolean stays null when there is no LiveData, and q turns it into the
                // primitive used for refreshing.
                detailModelLoadingGetValue = androidx.databinding.p_2.q(detailModelLoadingGetValue1);
            } else {
                // Without loading bits, loading is false, and the refresh write is skipped because
                // it uses the same 0x190 mask.
                detailModelLoadingValue = detailModelTitleGetValue;
                detailModelTitleValue = detailModelLoadingValue;
                detailModelLoadingGetValue = false;
            }
        } else {
            detailModelSubtitleGetValue = null;
            vgToolbarSubTitleAndroidVISIBLEViewGONE = 0;
            androidxDatabindingViewDataBindingSafeUnboxDetailModelHeaderVisibilityGetValue = 0;
            vgToolbarTitleAndroidVISIBLEViewGONE = 0;
            detailModelTitleValue = detailModelLoadingValue;
            detailModelLoadingGetValue = false;
        }
        // Same mask as the read, so setRefreshing runs only when the loading value was computed in
        // this pass.
        if ((dirtyFlags & 0x190L) != 0L) {
            this.refreshLayout.setRefreshing(detailModelLoadingGetValue);
        }
        // On a new page model (0x80) or a full rebind, every child gets the same model as this
        // screen.
        if ((dirtyFlags & 0x180L) != 0L) {
            this.toolbarBinding.setViewModel(pageViewModel);
            this.toolbarBinding2.setViewModel(pageViewModel);
            this.skeletonPageBinding.setState(pageViewModel);
            this.skeletonAlbumBinding.setViewModel(pageViewModel);
            this.progressBinding.setModel(pageViewModel);
        }
        // The awareness model goes only to toolbarBinding, under 0x40 or the full-rebind bit.
        if ((dirtyFlags & 0x140L) != 0L) {
            this.toolbarBinding.setAwarenessViewModel(siteViewModel);
        }
        // Text and visibility go out together, so a null title reaches T and the view is hidden in
        // the same pass.
        if ((dirtyFlags & 0x188L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.titleView, (CharSequence) detailModelTitleValue);
            this.titleView.setVisibility(vgToolbarTitleAndroidVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.subtitleView, detailModelSubtitleGetValue);
            this.subtitleView.setVisibility(vgToolbarSubTitleAndroidVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            this.headerLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDetailModelHeaderVisibilityGetValue);
        }
        // Runs on every pass whatever bits were set, after the models were pushed to the children
        // above.
        toolbarBinding2.c();
        toolbarBinding.c();
        skeletonPageBinding.c();
        skeletonAlbumBinding.c();
        progressBinding.c();
    }

    /**
     * Pending if this binding has any bit set, checked under the lock. Otherwise each child's h is
     * asked in b's order, and the first true ends the search.
     */
    @Override
    public final boolean h() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding2.h()) {
            return true;
        }
        if (toolbarBinding.h()) {
            return true;
        }
        if (skeletonPageBinding.h()) {
            return true;
        }
        if (skeletonAlbumBinding.h()) {
            return true;
        }
        if (progressBinding.h()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x100 rather than ORing it, which drops other pending bits. b still covers them
     * because every write mask there includes 0x100. The children are reset next and o runs last.
     */
    @Override
    public final void j() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        toolbarBinding2.j();
        toolbarBinding.j();
        skeletonPageBinding.j();
        skeletonAlbumBinding.j();
        progressBinding.j();
        o();
    }

    /**
     * Each localFieldId is one observed source: 0, 1, 3 and 4 are the subtitle, header-visibility,
     * title and loading LiveData, and 2 and 5 are the SectionBinding and bottom-bar children. Only
     * fieldId 0 sets that source's bit and returns true. Any other fieldId, or an unknown
     * localFieldId, returns false and leaves the flags alone.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 : {
                androidx.lifecycle.LiveData<?> detailModelSubtitle = (androidx.lifecycle.LiveData<?>) object;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                androidx.lifecycle.LiveData<?> detailModelHeaderVisibility = (androidx.lifecycle.LiveData<?>) object;
                return onChangeDetailModelHeaderVisibility(fieldId);
            }
            case 2 : {
                SectionBinding sectionBinding = (SectionBinding) object;
                return onChangeToolbarBinding(fieldId);
            }
            case 3 : {
                androidx.lifecycle.LiveData<?> detailModelTitle = (androidx.lifecycle.LiveData<?>) object;
                return onChangeDetailModelTitle(fieldId);
            }
            case 4 : {
                androidx.lifecycle.LiveData<?> detailModelLoading = (androidx.lifecycle.LiveData<?>) object;
                return onChangeDetailModelLoading(fieldId);
            }
            case 5 : {
                ContentBottomBarBinding bottomBarBinding = (ContentBottomBarBinding) object;
                return onChangeProgressBinding(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Hands the lifecycle owner to the superclass first, then to each child in the same order as b
     * and h.
     */
    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        toolbarBinding2.r(lifecycleOwner);
        toolbarBinding.r(lifecycleOwner);
        skeletonPageBinding.r(lifecycleOwner);
        skeletonAlbumBinding.r(lifecycleOwner);
        progressBinding.r(lifecycleOwner);
    }

    /**
     * Each onChange helper has one shape: fieldId 0 ORs its single bit under the lock and reports
     * a change.
     */
    public final boolean onChangeToolbarBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeDetailModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeDetailModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeDetailModelHeaderVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeProgressBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the fragment_content_toolbar include from slot 9, not the superclass's
     * toolbarBinding.
     */
    @Override
    public HeaderBinding getContentToolbar() {
        return toolbarBinding2;
    }
}
