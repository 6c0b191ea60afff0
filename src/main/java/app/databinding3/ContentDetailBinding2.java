/*
 * Binds a content-detail screen made of a root container and thirteen included layouts. The
 * ContentDetailViewModel is pushed into eleven of the included bindings and the awareness view
 * model into one of them. Four visibilities are derived from LiveData on both models: header,
 * comprehension footer, topics and item container. Setters, the onChange methods and m() each OR a
 * single low bit into mDirtyFlags under the object lock. b() snapshots and clears those bits and
 * recomputes only the values whose masks overlap them. j() sets the full-rebind bit and cascades
 * to every child, and h() and r() likewise fan out to all thirteen children.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.m_2;
import androidx.databinding.p_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.model.people.Result;

import app.awareness.AwarenessCheckViewModel;
import app.album2.ContentDetailViewModel;

public final class ContentDetailBinding2 extends ContentSectionBinding {

    public static final m_2 includedLayouts = new m_2(14);
    /**
     * Bit layout: 0x1 to 0x100 stand for observed ids 0 to 8 in m(), 0x200 for setItem, 0x400 for
     * setViewModel and 0x800 for a full rebind from j(). Higher bits exist only on b()'s local
     * copy, where they record which side of a branch was taken. The constructor's j() overwrites
     * the initial -1.
     */
    public long mDirtyFlags = -1L;
    public final UserRowBinding norneToTopBar;
    public final StatsBinding files;
    public final ContentBottomBarBinding2 skeletonNorneTo;
    public final SubmitLoadingBinding comprehensionCheck;
    public final TextPanelBinding topics;
    public final SingleTextBinding approveReject;
    public final LinearContentBinding sentimentFeedback;
    public final AvatarRowBinding thanksFeedback;
    public final TitleBindingBase relatedContent;
    public final ViewModelBinding norneToBottomBar;

    static {
        // Registers the thirteen include layouts under root slot 0 and pairs them in order with
        // binding indexes 1 to 13, from the rejected-topbar layout in slot 1 to the
        // related-content layout in slot 13. The casts in the private constructor depend on this
        // order.
        includedLayouts.a(0, new String[]{"fragment_content_rejected_topbar", "fragment_content_norneto_topbar", "fragment_event_titlebar", "fragment_event_author_organizers", "fragment_content_files", "skeleton_layout_must_read_section", "content_detail_comprehension_check_layout", "fragment_content_norneto_bottombar", "fragment_content_topics", "fragment_content_approve_reject", "fragment_content_sentiment_feedback", "fragment_thanks_feedback", "fragment_content_releated_content"}, new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13}, new int[]{R.layout.fragment_content_rejected_topbar, R.layout.fragment_content_norneto_topbar, R.layout.fragment_event_titlebar, R.layout.fragment_event_author_organizers, R.layout.fragment_content_files, R.layout.skeleton_layout_must_read_section, R.layout.content_detail_comprehension_check_layout, R.layout.fragment_content_norneto_bottombar, R.layout.fragment_content_topics, R.layout.fragment_content_approve_reject, R.layout.fragment_content_sentiment_feedback, R.layout.fragment_thanks_feedback, R.layout.fragment_content_releated_content});
    }

    public ContentDetailBinding2(DataBindingComponent safeBindingComponent, View container) {
        // Asks p_2.l for a 14-slot array, slot 0 for the root and slots 1 to 13 for the includes,
        // with no standalone id table.
        this(safeBindingComponent, container, p_2.l(safeBindingComponent, container, 14, includedLayouts, null));
    }

    private ContentDetailBinding2(DataBindingComponent safeBindingComponent, View container, Object[] bindings) {
        // The superclass takes slots 7, 2, 0 and 3; the remaining slots fill this class's own
        // fields below.
        super(safeBindingComponent, container, (HeaderBinding2) bindings[7], (UserItemBinding) bindings[2], (LinearLayout) bindings[0], (SiteDetailBinding2) bindings[3]);
        // Each included binding that is present gets this binding stored in its k field; a null
        // slot is skipped.
        if (this.headerBar != null) {
            this.headerBar.k = this;
        }
        this.norneToTopBar = (UserRowBinding) bindings[1];
        if (this.norneToTopBar != null) {
            this.norneToTopBar.k = this;
        }
        this.files = (StatsBinding) bindings[4];
        if (this.files != null) {
            this.files.k = this;
        }
        this.skeletonNorneTo = (ContentBottomBarBinding2) bindings[5];
        if (this.skeletonNorneTo != null) {
            this.skeletonNorneTo.k = this;
        }
        this.comprehensionCheck = (SubmitLoadingBinding) bindings[6];
        if (this.comprehensionCheck != null) {
            this.comprehensionCheck.k = this;
        }
        this.topics = (TextPanelBinding) bindings[8];
        if (this.topics != null) {
            this.topics.k = this;
        }
        this.approveReject = (SingleTextBinding) bindings[9];
        if (this.approveReject != null) {
            this.approveReject.k = this;
        }
        this.sentimentFeedback = (LinearContentBinding) bindings[10];
        if (this.sentimentFeedback != null) {
            this.sentimentFeedback.k = this;
        }
        this.thanksFeedback = (AvatarRowBinding) bindings[11];
        if (this.thanksFeedback != null) {
            this.thanksFeedback.k = this;
        }
        this.relatedContent = (TitleBindingBase) bindings[12];
        if (this.relatedContent != null) {
            this.relatedContent.k = this;
        }
        this.norneToBottomBar = (ViewModelBinding) bindings[13];
        if (this.norneToBottomBar != null) {
            this.norneToBottomBar.k = this;
        }
        if (this.siteSummary != null) {
            this.siteSummary.k = this;
        }
        this.itemsContainer.setTag(null);
        if (this.bottomBar != null) {
            this.bottomBar.k = this;
        }
        // Tags the root with this binding, then j() queues a full first pass.
        container.setTag(R.id.dataBinding, this);
        j();
    }

    /**
     * Only fieldId 0 marks a change. Bit 0x20 is in none of b()'s masks, so it recomputes nothing
     * there and only keeps h() true until the next pass.
     */
    public final boolean onChangeHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 falls inside 0xfd9, 0xf59 and 0xf40, so the item count is re-read and both the
     * topics and the comprehension visibility are recomputed.
     */
    public final boolean onChangeItemCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 lies only in 0xfd9 and 0xc80, so a new content result recomputes just the item
     * container's visibility.
     */
    public final boolean onChangeContentResult(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 appears in none of b()'s masks, so it only keeps h() true until the next b() clears
     * it.
     */
    public final boolean onChangeHeaderBar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags;
        // Snapshot-and-clear under the lock: bits set while this pass runs stay for the next pass
        // instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The awareness state (contentHidden, contentVisible, loadingState, toggleState) comes from
        // the screen's AwarenessViewModel, and so does the comprehension footer.
        app.awareness2.AwarenessViewModel contentItem = this.awarenessViewModel;
        ContentDetailViewModel viewModel = this.mViewModel;
        int topicsVisibility = 0;
        androidx.lifecycle.LiveData<?> contentHiddenData;
        Boolean contentHiddenValue;
        boolean contentHidden;
        // 0xa18 combines the full-rebind, setItem, hidden and toggle bits.
        if ((dirtyFlags & 0xa18L) != 0L) {
            if (contentItem != null) {
                contentHiddenData = contentItem.getContentHidden();
            } else {
                contentHiddenData = null;
            }
            // Registers the LiveData under id 4 through s(), the same id that m() routes to
            // onChangeContentHidden.
            s(4, contentHiddenData);
            if (contentHiddenData != null) {
                contentHiddenValue = (Boolean) contentHiddenData.getValue();
            } else {
                contentHiddenValue = null;
            }
            contentHidden = p_2.q(contentHiddenValue);
            // Marks 0x2000000 when hidden and 0x1000000 otherwise; the toggle-state read further
            // down runs only under 0x2000000.
            if ((dirtyFlags & 0x100a18L) != 0L) {
                if (contentHidden) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        } else {
            contentHidden = false;
            contentHiddenData = null;
            contentHiddenValue = null;
        }
        boolean noItems;
        boolean hasItems;
        int containerVisibility;
        // 0xfd9 is the union of every bit that affects the item count or the content result.
        if ((dirtyFlags & 0xfd9L) != 0L) {
            if ((dirtyFlags & 0xf59L) != 0L) {
                androidx.lifecycle.LiveData<?> itemCountData;
                if (viewModel != null) {
                    itemCountData = viewModel.getContentBodyVisibleLive();
                } else {
                    itemCountData = null;
                }
                s(6, itemCountData);
                // The content body visibility: 0 (VISIBLE, also when unset) for published content, 8 when hidden.
                int itemCount = p_2.p(itemCountData != null ? (Integer) itemCountData.getValue() : null);
                long topicsCountFlags = dirtyFlags & 0xf40L;
                if (topicsCountFlags != 0L) {
                    // A zero count sets 0x80000, which later triggers the content-visible read; a
                    // non-zero count sets 0x40000.
                    noItems = itemCount == 0;
                    if (topicsCountFlags != 0L) {
                        if (noItems) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                } else {
                    noItems = false;
                }
                // A non-zero count sets 0x8000; a zero count sets 0x4000, which later triggers the
                // loading-state read.
                hasItems = itemCount != 0;
                if ((dirtyFlags & 0xf59L) != 0L) {
                    if (hasItems) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                hasItems = false;
                noItems = false;
            }
            // 0xc80 combines the full-rebind, setViewModel and content-result bits.
            long containerFlags = dirtyFlags & 0xc80L;
            if (containerFlags != 0L) {
                androidx.lifecycle.LiveData<?> resultData;
                if (viewModel != null) {
                    resultData = viewModel.getContentLive();
                } else {
                    resultData = null;
                }
                s(7, resultData);
                // The container visibility comes from whether the result LiveData holds a value. A
                // null value gives visibility 8, and any non-null value gives 0.
                boolean hasResult = (resultData != null ? resultData.getValue() : null) != null;
                if (containerFlags != 0L) {
                    dirtyFlags |= hasResult ? 134217728L : 67108864L;
                }
                if (!hasResult) {
                    containerVisibility = 8;
                } else {
                    containerVisibility = 0;
                }
            } else {
                containerVisibility = 0;
            }
        } else {
            hasItems = false;
            containerVisibility = 0;
            noItems = false;
        }
        boolean loading;
        androidx.lifecycle.LiveData<?> contentVisibleData;
        Boolean contentVisibleValue;
        boolean contentVisible;
        // Both reads here depend on a count of zero: loading through 0x4000 and content visible
        // through 0x80000.
        if ((0x84000L & dirtyFlags) != 0L) {
            long loadingFlags = dirtyFlags & 0x4000L;
            if (loadingFlags != 0L) {
                androidx.lifecycle.LiveData<?> loadingData;
                if (contentItem != null) {
                    loadingData = contentItem.getLoadingState();
                } else {
                    loadingData = null;
                }
                s(0, loadingData);
                loading = p_2.q(loadingData != null ? (Boolean) loadingData.getValue() : null);
                if (loadingFlags != 0L) {
                    if (loading) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0x80000L) != 0L) {
                if (contentItem != null) {
                    contentVisibleData = contentItem.getContentVisible();
                } else {
                    contentVisibleData = null;
                }
                s(8, contentVisibleData);
                if (contentVisibleData != null) {
                    contentVisibleValue = (Boolean) contentVisibleData.getValue();
                } else {
                    contentVisibleValue = null;
                }
                contentVisible = p_2.q(contentVisibleValue);
            } else {
                contentVisible = false;
                contentVisibleData = null;
                contentVisibleValue = null;
            }
        } else {
            loading = false;
            contentVisible = false;
            contentVisibleData = null;
            contentVisibleValue = null;
        }
        long topicsFlags = dirtyFlags & 0xf40L;
        if (topicsFlags != 0L) {
            // When the count is non-zero, q receives false instead of contentVisible; the
            // visibility is 0 when showTopics is true and 8 otherwise.
            boolean showTopics = p_2.q(noItems ? contentVisible : false);
            if (topicsFlags != 0L) {
                dirtyFlags |= showTopics ? 8388608L : 4194304L;
            }
            topicsVisibility = showTopics ? 0 : 8;
        }
        // true while loading with visible content, or when there are items
        boolean sectionActive;
        // Reads content hidden again when the loading branch ran, because the first read is
        // skipped whenever no 0xa18 bit is dirty.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (contentItem != null) {
                contentHiddenData = contentItem.getContentHidden();
            }
            s(4, contentHiddenData);
            if (contentHiddenData != null) {
                contentHiddenValue = (Boolean) contentHiddenData.getValue();
            }
            contentHidden = p_2.q(contentHiddenValue);
            if ((dirtyFlags & 0x100a18L) != 0L) {
                if (contentHidden) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            sectionActive = !contentHidden;
        } else {
            sectionActive = false;
        }
        // Resets sectionActive unless the loading state was actually read and found true.
        if ((dirtyFlags & 0x4000L) == 0L || !loading) {
            sectionActive = false;
        }
        long sectionFlags = dirtyFlags & 0xf59L;
        if (sectionFlags != 0L) {
            // A non-zero item count sets sectionActive regardless of loading or hidden state.
            if (hasItems) {
                sectionActive = true;
            }
            if (sectionFlags != 0L) {
                if (sectionActive) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            sectionActive = false;
        }
        // When sectionActive is false (0x100000), content hidden is fetched again, falling back to
        // the earlier value if the LiveData is null.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (contentItem != null) {
                contentHiddenData = contentItem.getContentHidden();
            }
            s(4, contentHiddenData);
            contentHidden = p_2.q(contentHiddenData != null ? (Boolean) contentHiddenData.getValue() : contentHiddenValue);
            if ((dirtyFlags & 0x100a18L) != 0L) {
                if (contentHidden) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        boolean toggled;
        // The toggle state is read only on the hidden side (0x2000000); otherwise toggled starts
        // as false.
        if ((0x2000000L & dirtyFlags) != 0L) {
            androidx.lifecycle.LiveData<?> toggleData;
            if (contentItem != null) {
                toggleData = contentItem.getToggleState();
            } else {
                toggleData = null;
            }
            s(3, toggleData);
            toggled = p_2.q(toggleData != null ? (Boolean) toggleData.getValue() : null);
        } else {
            toggled = false;
        }
        int headerVisibility;
        if ((dirtyFlags & 0x100a18L) != 0L) {
            // Toggled becomes toggle state AND content hidden. The header visibility is 0 when
            // q(toggled) is true and 8 otherwise.
            if (!contentHidden) {
                toggled = false;
            }
            long headerFlags = dirtyFlags & 0xa18L;
            if (headerFlags != 0L) {
                boolean showHeader = p_2.q(toggled);
                if (headerFlags != 0L) {
                    dirtyFlags |= showHeader ? 8192L : 4096L;
                }
                if (!showHeader) {
                    headerVisibility = 8;
                } else {
                    headerVisibility = 0;
                }
            } else {
                headerVisibility = 0;
            }
        } else {
            toggled = false;
            headerVisibility = 0;
        }
        long skeletonFlags = dirtyFlags & 0xf59L;
        if (skeletonFlags != 0L) {
            // Widens toggled: an active section forces it true, so it ends as sectionActive OR
            // (hidden AND toggle state).
            if (sectionActive) {
                toggled = true;
            }
            if (skeletonFlags != 0L) {
                if (toggled) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        } else {
            toggled = false;
        }
        // Content visible is re-read only when toggled ended false (0x10000000), the one case that
        // consults it below.
        if ((0x10000000L & dirtyFlags) != 0L) {
            if (contentItem != null) {
                contentVisibleData = contentItem.getContentVisible();
            }
            s(8, contentVisibleData);
            contentVisible = p_2.q(contentVisibleData != null ? (Boolean) contentVisibleData.getValue() : contentVisibleValue);
        }
        long comprehensionFlags = dirtyFlags & 0xf59L;
        int comprehensionVisibility;
        if (comprehensionFlags != 0L) {
            // A true toggled hides the footer outright; otherwise contentVisible decides. Hiding
            // gives visibility 8, and showing gives 0.
            boolean hideComprehension = p_2.q(!toggled ? contentVisible : true);
            if (comprehensionFlags != 0L) {
                dirtyFlags |= hideComprehension ? 2147483648L : 1073741824L;
            }
            comprehensionVisibility = hideComprehension ? 8 : 0;
        } else {
            comprehensionVisibility = 0;
        }
        // Only a new contentItem or a full rebind pushes the item into the comprehension check footer.
        if ((0xa00L & dirtyFlags) != 0L) {
            this.bottomBar.setViewModel(contentItem);
        }
        // For example, setItem sets 0x200, which lies inside 0xa00, 0xa18, 0xf59 and 0xf40 but not
        // 0xc00 or 0xc80. So it refreshes the footer model and the header, comprehension and
        // topics visibilities, but not the view-model children or the container.
        if ((0xa18L & dirtyFlags) != 0L) {
            this.headerBar.e.setVisibility(headerVisibility);
        }
        // 0xc00 is the full-rebind or setViewModel bit; either one pushes the view model into all
        // eleven children.
        if ((0xc00L & dirtyFlags) != 0L) {
            this.norneToTopBar.setUser(viewModel);
            this.files.setViewModel(viewModel);
            this.skeletonNorneTo.setViewModel(viewModel);
            this.topics.setItem(viewModel);
            this.approveReject.setItem(viewModel);
            this.sentimentFeedback.setModel(viewModel);
            this.thanksFeedback.setViewModel(viewModel);
            this.relatedContent.setViewModel(viewModel);
            this.norneToBottomBar.setViewModel(viewModel);
            this.siteSummary.setViewModel(viewModel);
            this.headerBar.setUser(viewModel);
        }
        if ((dirtyFlags & 0xf59L) != 0L) {
            this.comprehensionCheck.e.setVisibility(comprehensionVisibility);
        }
        if ((dirtyFlags & 0xf40L) != 0L) {
            this.topics.e.setVisibility(topicsVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            this.itemsContainer.setVisibility(containerVisibility);
        }
        // Every child's c() is called at the end of each pass, whatever bits were dirty.
        this.norneToTopBar.c();
        this.siteSummary.c();
        this.bottomBar.c();
        this.files.c();
        this.skeletonNorneTo.c();
        this.comprehensionCheck.c();
        this.headerBar.c();
        this.topics.c();
        this.approveReject.c();
        this.sentimentFeedback.c();
        this.thanksFeedback.c();
        this.relatedContent.c();
        this.norneToBottomBar.c();
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.norneToTopBar.h()) {
            return true;
        }
        if (this.siteSummary.h()) {
            return true;
        }
        if (this.bottomBar.h()) {
            return true;
        }
        if (this.files.h()) {
            return true;
        }
        if (this.skeletonNorneTo.h()) {
            return true;
        }
        if (this.comprehensionCheck.h()) {
            return true;
        }
        if (this.headerBar.h()) {
            return true;
        }
        if (this.topics.h()) {
            return true;
        }
        if (this.approveReject.h()) {
            return true;
        }
        if (this.sentimentFeedback.h()) {
            return true;
        }
        if (this.thanksFeedback.h()) {
            return true;
        }
        if (this.relatedContent.h()) {
            return true;
        }
        if (this.norneToBottomBar.h()) {
            return true;
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 2048L;
        }
        this.norneToTopBar.j();
        this.siteSummary.j();
        this.bottomBar.j();
        this.files.j();
        this.skeletonNorneTo.j();
        this.comprehensionCheck.j();
        this.headerBar.j();
        this.topics.j();
        this.approveReject.j();
        this.sentimentFeedback.j();
        this.thanksFeedback.j();
        this.relatedContent.j();
        this.norneToBottomBar.j();
        o();
    }

    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                {
                    androidx.lifecycle.LiveData<?> data = (androidx.lifecycle.LiveData<?>) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                            changed = true;
                        }
                    }
                    return changed;
                }
            case 1:
                {
                    SiteDetailBinding2 binding = (SiteDetailBinding2) object;
                    return onChangeHeaderBar(fieldId);
                }
            case 2:
                {
                    HeaderBinding2 binding = (HeaderBinding2) object;
                    return onChangeFooter(fieldId);
                }
            case 3:
                {
                    androidx.lifecycle.LiveData<?> data = (androidx.lifecycle.LiveData<?>) object;
                    return onChangeToggleState(fieldId);
                }
            case 4:
                {
                    androidx.lifecycle.LiveData<?> data = (androidx.lifecycle.LiveData<?>) object;
                    return onChangeContentHidden(fieldId);
                }
            case 5:
                {
                    UserItemBinding binding = (UserItemBinding) object;
                    return onChangeHeader(fieldId);
                }
            case 6:
                {
                    androidx.lifecycle.LiveData<?> data = (androidx.lifecycle.LiveData<?>) object;
                    return onChangeItemCount(fieldId);
                }
            case 7:
                {
                    androidx.lifecycle.LiveData<?> data = (androidx.lifecycle.LiveData<?>) object;
                    return onChangeContentResult(fieldId);
                }
            case 8:
                {
                    androidx.lifecycle.LiveData<?> data = (androidx.lifecycle.LiveData<?>) object;
                    return onChangeContentVisible(fieldId);
                }
            default:
                return false;
        }
    }

    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        this.norneToTopBar.r(lifecycleOwner);
        this.siteSummary.r(lifecycleOwner);
        this.bottomBar.r(lifecycleOwner);
        this.files.r(lifecycleOwner);
        this.skeletonNorneTo.r(lifecycleOwner);
        this.comprehensionCheck.r(lifecycleOwner);
        this.headerBar.r(lifecycleOwner);
        this.topics.r(lifecycleOwner);
        this.approveReject.r(lifecycleOwner);
        this.sentimentFeedback.r(lifecycleOwner);
        this.thanksFeedback.r(lifecycleOwner);
        this.relatedContent.r(lifecycleOwner);
        this.norneToBottomBar.r(lifecycleOwner);
    }

    @Override
    public final void setItem(AwarenessCheckViewModel contentItem) {
        this.mItem = contentItem;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        a(16);
        o();
    }

    @Override
    public final void setViewModel(ContentDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        a(138);
        o();
    }

    /**
     * Bit 0x4 appears in none of b()'s masks, so it only keeps h() true until the next b() clears
     * it.
     */
    public final boolean onChangeFooter(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 lies in 0xa18, 0xfd9 and 0xf59, so the header and comprehension visibilities are
     * recomputed.
     */
    public final boolean onChangeContentHidden(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 lies in 0xfd9, 0xf59 and 0xf40, so the topics and comprehension visibilities are
     * recomputed, but not the header.
     */
    public final boolean onChangeContentVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 lies in 0xa18, 0xfd9 and 0xf59, so the header and comprehension visibilities are
     * recomputed.
     */
    public final boolean onChangeToggleState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }
}
