/*
 * Keeps the question detail screen's views and seven included layouts in step with a
 * QuestionDetailViewModel, an AttachmentViewModel and a MentionsViewModel. Setters and change
 * callbacks only OR bits into mDirtyFlags under the lock. b() later takes and clears those bits,
 * reads each live value whose bit is set, and pushes visibility, text and models into the views
 * and includes. m() turns a change on observed id n into bit 1 << n, which b() tests through masks
 * that also hold the view model bit 0x100000 and the full-rebind bit 0x200000 from j(). j(), h()
 * and r() are passed on to every include, and b() ends by calling c() on each.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import adapters.BindingAdapters;
import app.attachments.AttachmentViewModel;
import app.imageload.QueuedLiveData;
import app.question3.QuestionDetailViewModel;
import strings.StringUtils;
import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;
import com.oblalin.aurora.sfcore.views.CustomRecyclerView;
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout;
import mentions.MentionsViewModel;

import java.util.ArrayList;

public final class QuestionDetailBinding extends MainActivityBinding2 {
    /**
     * Include table sized for the same 22 slots that the constructor passes to l.
     */
    public static final androidx.databinding.m_2 sIncludes;
    /**
     * Maps view ids to slots 9 and 17 to 21 of the 22-entry view array, next to the include slots
     * 10 to 16.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending work as a bit set: bits 0 to 12 come from observed ids via m(), 0x2000, 0x4000 and
     * 0x100000 from the model setters, and 0x200000 from j(). Outside the constructor it is read
     * and written only while holding the lock on this.
     */
    public long mDirtyFlags;
    /**
     * Declared here rather than in the superclass; b() switches it between VISIBLE and GONE as the
     * pending flag changes.
     */
    public final FrameLayout overlayContainer;

    static {
        sIncludes = new androidx.databinding.m_2(22);
        // The seven include names go to slots 10 to 16 in order, and
        // sf_skeleton_for_question_detail appears twice, at 14 and 15, so two independent copies
        // of that layout are bound.
        sIncludes.a(0, new String[] {"sf_error_layout", "sf_qna_land_toast", "sf_attachment_bottom_layout", "question_detail_answer_actions", "sf_skeleton_for_question_detail", "sf_skeleton_for_question_detail", "sf_mention_list_layout"}, new int[] {10, 11, 12, 13, 14, 15, 16}, new int[] {R.layout.sf_error_layout, R.layout.sf_qna_land_toast, R.layout.sf_attachment_bottom_layout, R.layout.question_detail_answer_actions, R.layout.sf_skeleton_for_question_detail, R.layout.sf_skeleton_for_question_detail, R.layout.sf_mention_list_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surveyAlertInDetails, 9);
        sViewsWithIds.put(R.id.top_bar_layoutsection1, 17);
        sViewsWithIds.put(R.id.back_btn, 18);
        sViewsWithIds.put(R.id.snackbarTextView, 19);
        sViewsWithIds.put(R.id.progressBarMiddle, 20);
        sViewsWithIds.put(R.id.transparent_view, 21);
    }

    /**
     * The 22-entry array returned by l, built with sIncludes and sViewsWithIds, goes to the
     * private constructor, which casts each slot by index.
     */
    public QuestionDetailBinding(DataBindingComponent component, View view) {
        this(component, view, androidx.databinding.p_2.l(component, view, 22, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped from the inflated layout.
    private QuestionDetailBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Slot indices must line up with the tables above: slots 10 to 16 hold the included
        // bindings, slots 9, 18, 19 and 21 the id-mapped views, and slots 1 to 7 the other views
        // handed to the superclass.
        super(component, view, (ShimmerBinding3) objArr[15], (ImageView) objArr[18], (View) objArr[7], (View) objArr[6], (DetailHeaderBinding) objArr[10], (LinearLayout) objArr[5], (RecyclerLoaderBinding) objArr[16], (GroupBinding) objArr[12], (MentionCommentBinding) objArr[13], (StatusIconBinding) objArr[11], (CustomRecyclerView) objArr[4], (ShimmerBinding3) objArr[14], (PullRefreshLayout) objArr[3], (CustomTextView_Regular) objArr[19], (View) objArr[9], (CustomTextView_Semibold) objArr[2], (Toolbar) objArr[1], (View) objArr[21]);
        // Starts with every bit set, but j() at the end of the constructor replaces this with the
        // full-rebind bit alone.
        this.mDirtyFlags = -1;
        // Each include stores this binding in its k field; the null checks skip any slot the array
        // left empty.
        androidx.databinding.p_2 bindingUtils = this.secondSkeleton;
        if (bindingUtils != null) {
            bindingUtils.k = this;
        }
        // Tags on the bound views are cleared once the views have been taken from the array.
        this.leftDivider.setTag(null);
        this.rightDivider.setTag(null);
        androidx.databinding.p_2 bindingUtils2 = this.errorLayout;
        if (bindingUtils2 != null) {
            bindingUtils2.k = this;
        }
        this.searchContainer.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.overlayContainer = (FrameLayout) objArr[8];
        this.overlayContainer.setTag(null);
        androidx.databinding.p_2 bindingUtils3 = this.mentionListLayout;
        if (bindingUtils3 != null) {
            bindingUtils3.k = this;
        }
        androidx.databinding.p_2 binding = this.attachmentLayout;
        if (binding != null) {
            binding.k = this;
        }
        androidx.databinding.p_2 bindingUtils4 = this.answerActions;
        if (bindingUtils4 != null) {
            bindingUtils4.k = this;
        }
        androidx.databinding.p_2 animationHolder = this.toastLayout;
        if (animationHolder != null) {
            animationHolder.k = this;
        }
        this.recyclerView.setTag(null);
        androidx.databinding.p_2 bindingUtils5 = this.skeletonLayout;
        if (bindingUtils5 != null) {
            bindingUtils5.k = this;
        }
        this.pullRefreshLayout.setTag(null);
        this.subtitle.setTag(null);
        this.toolbar.setTag(null);
        // The binding is stored on the root under R.id.dataBinding before j() marks everything
        // dirty, so setup is complete when the first rebind is requested.
        view.setTag(R.id.dataBinding, this);
        j();
    }

    /**
     * Id 7 sets bit 128. Like every onChange handler here, it ignores a non-zero field id and
     * returns false without touching the flags.
     */
    public final boolean onChangeUserProfile(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Id 12 sets bit 0x1000.
     */
    public final boolean onChangeAnswerActions(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Id 2 sets bit 4.
     */
    public final boolean onChangeAuthor(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Id 4 sets bit 16, the bit b() tests before it re-reads the question list and resets the
     * recycler items.
     */
    public final boolean onChangeBodyText(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Id 3 sets bit 8. b() then re-reads the loaded flag, which drives the skeletons, both
     * dividers and the pull refresh layout.
     */
    public final boolean onChangeRatingFlag(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Id 5 sets bit 32, after which b() re-reads getRefreshing3 for the pull refresh layout.
     */
    public final boolean onChangeStatusFlag(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Id 10 sets bit 1024, after which b() re-reads the pending flag and redraws the overlay.
     */
    public final boolean onChangeSubtitle(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Id 6 sets bit 64, after which b() re-reads answerSortResult and recomputes the bottom
     * visibility.
     */
    public final boolean onChangeChildren(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Id 1 sets bit 2, after which b() re-reads loadingState and rebuilds the subtitle text and
     * its visibility.
     */
    public final boolean onChangeQuestion(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Takes and clears the pending bits under the lock, then works on a local copy. Derived bits
     * ORed into that copy steer later steps of the same pass and vanish afterwards, because the
     * field is already zero. Model fields are read once into locals, so a setter that runs during
     * the pass leaves its bit set for the next pass instead of changing values midway.
     */
    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AttachmentViewModel attachmentViewModel = this.listModel;
        MentionsViewModel mentionsViewModel = this.itemModel;
        Integer num = this.position;
        Boolean bool = this.selected;
        QuestionDetailViewModel questionDetailViewModel = this.filterModel;
        int authorMissing;
        androidx.lifecycle.MutableLiveData dataLoadedData;
        Boolean dataLoaded;
        int refreshVisibility;
        ArrayList arrayList;
        boolean bottomAllowed;
        int overlayVisibility;
        int skeletonVisibility;
        boolean needToShow;
        String author;
        int titleVisibility;
        // 0x30047a combines the view model bit, the full-rebind bit and the bits for ids 1, 3, 4,
        // 5, 6 and 10. With none of these set, every block below gated by a 0x3xxxxx mask is
        // skipped.
        if ((0x30047aL & dirtyFlags) != 0L) {
            long authorFlags = dirtyFlags & 0x300002L;
            if (authorFlags != 0L) {
                QueuedLiveData authorData;
                if (questionDetailViewModel != null) {
                    // The detail load puts the asker's name on loadingState.
                    authorData = questionDetailViewModel.getLoadingState();
                } else {
                    authorData = null;
                }
                // Id 1 here pairs with onChangeQuestion, whose bit 2 is the one tested by
                // 0x300002.
                s(1, authorData);
                if (authorData != null) {
                    author = (String) authorData.getValue();
                } else {
                    author = null;
                }
                boolean hasAuthor = StringUtils.hasText(author);
                // authorMissing is 1 only for a null author; later it swaps that null for an empty
                // string in the formatted title.
                if (author == null) {
                    authorMissing = 1;
                } else {
                    authorMissing = 0;
                }
                if (authorFlags != 0L) {
                    dirtyFlags |= authorMissing != 0 ? 8589934592L : 4294967296L;
                }
                boolean showTitle = androidx.databinding.p_2.q(hasAuthor);
                if ((dirtyFlags & 0x300002L) != 0L) {
                    dirtyFlags |= showTitle ? 2147483648L : 1073741824L;
                }
                // INVISIBLE (4) rather than GONE keeps the subtitle's space in the layout when it
                // is hidden.
                if (showTitle) {
                    titleVisibility = 0;
                } else {
                    titleVisibility = 4;
                }
            } else {
                // Defaults used only when other bits are dirty; the subtitle block that would
                // apply them is skipped in that case.
                titleVisibility = 0;
                authorMissing = 0;
                author = null;
            }
            long loadedFlags = dirtyFlags & 0x300008L;
            if (loadedFlags != 0L) {
                if (questionDetailViewModel != null) {
                    dataLoadedData = questionDetailViewModel.getLoadedFlag();
                } else {
                    dataLoadedData = null;
                }
                // Id 3 pairs with onChangeRatingFlag's bit 8.
                s(3, dataLoadedData);
                if (dataLoadedData != null) {
                    dataLoaded = (Boolean) dataLoadedData.getValue();
                } else {
                    dataLoaded = null;
                }
                boolean loaded = androidx.databinding.p_2.q(dataLoaded);
                boolean loadedCopy = androidx.databinding.p_2.q(dataLoaded);
                if (loadedFlags != 0L) {
                    dirtyFlags |= loaded ? 8388608L : 4194304L;
                }
                // refreshVisibility follows loaded and skeletonVisibility follows notLoaded,
                // computed from !loadedCopy. Each is 0 (VISIBLE) when its flag is true and 8
                // (GONE) otherwise.
                refreshVisibility = loaded ? 0 : 8;
                boolean notLoaded = androidx.databinding.p_2.q(!loadedCopy);
                if ((dirtyFlags & 0x300008L) != 0L) {
                    dirtyFlags |= notLoaded ? 536870912L : 268435456L;
                }
                skeletonVisibility = notLoaded ? 0 : 8;
            } else {
                refreshVisibility = 0;
                skeletonVisibility = 0;
                dataLoadedData = null;
                dataLoaded = null;
            }
            if ((dirtyFlags & 0x300010L) != 0L) {
                QueuedLiveData itemsData;
                if (questionDetailViewModel != null) {
                    itemsData = questionDetailViewModel.getQuestionList();
                } else {
                    itemsData = null;
                }
                // Id 4 pairs with bit 16. A null view model leaves arrayList null, and that null
                // is still passed to setRecyclerItems.
                s(4, itemsData);
                if (itemsData != null) {
                    arrayList = (ArrayList) itemsData.getValue();
                } else {
                    arrayList = null;
                }
            } else {
                arrayList = null;
            }
            if ((dirtyFlags & 0x300020L) != 0L) {
                androidx.lifecycle.LiveData<?> refreshData;
                if (questionDetailViewModel != null) {
                    refreshData = questionDetailViewModel.getRefreshing3();
                } else {
                    refreshData = null;
                }
                // Id 5 pairs with onChangeStatusFlag's bit 32.
                s(5, refreshData);
                needToShow = androidx.databinding.p_2.q(refreshData != null ? (Boolean) refreshData.getValue() : null);
            } else {
                needToShow = false;
            }
            // Mask 0x300048 covers bit 8 from the loaded flag as well as bit 64 from
            // answerSortResult, so the bottom visibility is recomputed when either one changes.
            long hideFlags = dirtyFlags & 0x300048L;
            if (hideFlags != 0L) {
                QueuedLiveData hideData;
                if (questionDetailViewModel != null) {
                    // A duplicate question (answerSortResult true) takes no answers, so the bottom view hides.
                    hideData = questionDetailViewModel.getAnswerSortResult();
                } else {
                    hideData = null;
                }
                s(6, hideData);
                // bottomAllowed is the negation of q applied to the value. Bit 0x8000000 then
                // records it in the local flags, so the block after this one knows whether to read
                // the loaded state.
                bottomAllowed = !androidx.databinding.p_2.q(hideData != null ? (Boolean) hideData.getValue() : null);
                if (hideFlags != 0L) {
                    if (bottomAllowed) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                bottomAllowed = false;
            }
            long overlayFlags = dirtyFlags & 0x300400L;
            if (overlayFlags != 0L) {
                androidx.lifecycle.MutableLiveData overlayData;
                if (questionDetailViewModel != null) {
                    // The overlay covers the screen while an answer is being posted.
                    overlayData = questionDetailViewModel.getPendingFlag();
                } else {
                    overlayData = null;
                }
                // Id 10 pairs with onChangeSubtitle's bit 1024.
                s(10, overlayData);
                boolean showOverlay = androidx.databinding.p_2.q(androidx.databinding.p_2.q(overlayData != null ? (Boolean) overlayData.getValue() : null));
                if (overlayFlags != 0L) {
                    dirtyFlags |= showOverlay ? 33554432L : 16777216L;
                }
                // A false result hides the overlay with GONE (8), so it takes no layout space.
                if (!showOverlay) {
                    overlayVisibility = 8;
                } else {
                    overlayVisibility = 0;
                }
            } else {
                overlayVisibility = 0;
            }
        } else {
            // These defaults only satisfy Java's definite-assignment rule; every block that would
            // use them is skipped in this case.
            needToShow = false;
            overlayVisibility = 0;
            titleVisibility = 0;
            refreshVisibility = 0;
            skeletonVisibility = 0;
            authorMissing = 0;
            bottomAllowed = false;
            arrayList = null;
            dataLoadedData = null;
            author = null;
            dataLoaded = null;
        }
        // The loaded state is only read when the bottom view is not hidden.
        boolean loadedForBottom;
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (questionDetailViewModel != null) {
                dataLoadedData = questionDetailViewModel.getLoadedFlag();
            }
            // If the view model is null, dataLoadedData keeps whatever the earlier block set, and
            // the value falls back to dataLoaded.
            s(3, dataLoadedData);
            if (androidx.databinding.p_2.q(dataLoadedData != null ? (Boolean) dataLoadedData.getValue() : dataLoaded)) {
                loadedForBottom = true;
            } else {
                loadedForBottom = false;
            }
        } else {
            loadedForBottom = false;
        }
        String title;
        if ((dirtyFlags & 0x300002L) != 0L) {
            // Substituting "" for a null author stops String.format from printing the word null.
            // An author X gives the navigation_title_question_by pattern with X filled in.
            String name = authorMissing != 0 ? "" : author;
            title = String.format(this.subtitle.getResources().getString(R.string.navigation_title_question_by), name);
        } else {
            title = null;
        }
        long bottomFlags = dirtyFlags & 0x300048L;
        int bottomVisibility;
        if (bottomFlags != 0L) {
            // The argument to q is false whenever bottomAllowed is false, and equals
            // loadedForBottom otherwise. A false showBottom hides rightDivider with GONE (8).
            boolean showBottom = androidx.databinding.p_2.q(!bottomAllowed ? false : loadedForBottom);
            if (bottomFlags != 0L) {
                dirtyFlags |= showBottom ? 34359738368L : 17179869184L;
            }
            if (!showBottom) {
                bottomVisibility = 8;
            } else {
                bottomVisibility = 0;
            }
        } else {
            bottomVisibility = 0;
        }
        // secondSkeleton.e and skeletonLayout.e belong to the two copies of the skeleton include,
        // so both follow the same loaded state.
        if ((dirtyFlags & 0x300008L) != 0L) {
            this.secondSkeleton.e.setVisibility(skeletonVisibility);
            this.leftDivider.setVisibility(skeletonVisibility);
            this.skeletonLayout.e.setVisibility(skeletonVisibility);
            this.pullRefreshLayout.setVisibility(refreshVisibility);
        }
        // Bit 0x200000 comes from j(), while setFilterModel sets 0x100000 instead. A new view
        // model alone therefore does not repeat setLoading(TRUE).
        if ((0x200000L & dirtyFlags) != 0L) {
            this.secondSkeleton.setLoading(Boolean.TRUE);
        }
        // Both includes receive the view model itself, on a new model or on a full rebind.
        if ((0x300000L & dirtyFlags) != 0L) {
            this.errorLayout.setAlbum(questionDetailViewModel);
            this.answerActions.setSuggestions(questionDetailViewModel);
        }
        if ((dirtyFlags & 0x300048L) != 0L) {
            this.rightDivider.setVisibility(bottomVisibility);
        }
        if ((0x300400L & dirtyFlags) != 0L) {
            this.overlayContainer.setVisibility(overlayVisibility);
        }
        // Bit 0x4000 comes from setItemModel, and the mentions model goes only to
        // mentionListLayout.
        if ((0x204000L & dirtyFlags) != 0L) {
            this.mentionListLayout.setItemModel(mentionsViewModel);
        }
        // Bit 0x2000 comes from setListModel, and the same attachment model goes to two includes.
        if ((0x202000L & dirtyFlags) != 0L) {
            this.attachmentLayout.setModel(attachmentViewModel);
            this.answerActions.setMentionHandler(attachmentViewModel);
        }
        // num reaches setTextLimit unchanged, null included. safeUnbox turns null into 0, which
        // gives a ColorDrawable of color 0, fully transparent.
        if ((0x208000L & dirtyFlags) != 0L) {
            this.answerActions.setTextLimit(num);
            View view = this.toolbar;
            int intValue = androidx.databinding.ViewDataBinding.safeUnbox(num);
            view.setBackground(new ColorDrawable(intValue));
        }
        // Bit 0x20000 or a full rebind passes selected to the toast include.
        if ((0x220000L & dirtyFlags) != 0L) {
            this.toastLayout.setEnabled(bool);
        }
        if ((dirtyFlags & 0x300010L) != 0L) {
            BindingAdapters.setRecyclerItems(this.recyclerView, arrayList);
        }
        if ((0x300020L & dirtyFlags) != 0L) {
            this.pullRefreshLayout.setIsNeedToShow(needToShow);
        }
        // The title text and its visibility are applied together, both derived from loadingState.
        if ((dirtyFlags & 0x300002L) != 0L) {
            kotlinx.coroutines.b0_2.T(this.subtitle, title);
            this.subtitle.setVisibility(titleVisibility);
        }
        // c() runs on every include at the end of each pass, whether or not any bit was set for
        // it.
        this.errorLayout.c();
        this.toastLayout.c();
        this.attachmentLayout.c();
        this.answerActions.c();
        this.skeletonLayout.c();
        this.secondSkeleton.c();
        this.mentionListLayout.c();
    }

    /**
     * Checks its own bits under the lock and releases the lock before asking the includes. The
     * first include that reports pending work ends the search, in the order error, toast,
     * attachment, answer actions, skeleton, second skeleton, mention list.
     */
    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.errorLayout.h()) {
            return true;
        }
        if (this.toastLayout.h()) {
            return true;
        }
        if (this.attachmentLayout.h()) {
            return true;
        }
        if (this.answerActions.h()) {
            return true;
        }
        if (this.skeletonLayout.h()) {
            return true;
        }
        if (this.secondSkeleton.h()) {
            return true;
        }
        if (this.mentionListLayout.h()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 0x200000 rather than ORing it in. Any pending bits are subsumed,
     * because that bit opens every mask b() tests directly. Each include's j() runs before o().
     */
    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 2097152;
        }
        this.errorLayout.j();
        this.toastLayout.j();
        this.attachmentLayout.j();
        this.answerActions.j();
        this.skeletonLayout.j();
        this.secondSkeleton.j();
        this.mentionListLayout.j();
        o();
    }

    /**
     * i selects the handler, and every handler acts only when i2 is 0; for example, i of 3 sets
     * bit 8 through onChangeRatingFlag. Ids above 12 return false.
     */
    @Override
    public final boolean m(int i, int i2, Object obj) {
        switch (i) {
            case 0:
                {
                    boolean changed = false;
                    if (i2 == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 1;
                            changed = true;
                        }
                    }
                    return changed;
                }
            case 1:
                return onChangeQuestion(i2);
            case 2:
                return onChangeAuthor(i2);
            case 3:
                return onChangeRatingFlag(i2);
            case 4:
                return onChangeBodyText(i2);
            case 5:
                return onChangeStatusFlag(i2);
            case 6:
                return onChangeChildren(i2);
            case 7:
                return onChangeUserProfile(i2);
            case 8:
                return onChangeFooterData(i2);
            case 9:
                return onChangeHeaderData(i2);
            case 10:
                return onChangeSubtitle(i2);
            case 11:
                return onChangeTitleData(i2);
            case 12:
                return onChangeAnswerActions(i2);
            default:
                return false;
        }
    }

    /**
     * Passes the owner to the superclass first, then to each include in the same order h() checks
     * them.
     */
    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        this.errorLayout.r(lifecycleOwner);
        this.toastLayout.r(lifecycleOwner);
        this.attachmentLayout.r(lifecycleOwner);
        this.answerActions.r(lifecycleOwner);
        this.skeletonLayout.r(lifecycleOwner);
        this.secondSkeleton.r(lifecycleOwner);
        this.mentionListLayout.r(lifecycleOwner);
    }

    /**
     * The field is assigned before bit 0x2000 is set, so b() sees the new model when it acts on
     * that bit.
     */
    @Override
    public final void setListModel(AttachmentViewModel attachmentViewModel) {
        this.listModel = attachmentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        a(10);
        o();
    }

    /**
     * Sets bit 0x4000; in b() this model reaches only mentionListLayout.
     */
    @Override
    public final void setItemModel(MentionsViewModel mentionsViewModel) {
        this.itemModel = mentionsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        a(123);
        o();
    }

    /**
     * Bit 0x100000 is part of every 0x3xxxxx mask in b(), so a new view model re-reads all its
     * live values. The position, selected and the other two models are left alone.
     */
    @Override
    public final void setFilterModel(QuestionDetailViewModel questionDetailViewModel) {
        this.filterModel = questionDetailViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1048576;
        }
        a(197);
        o();
    }

    /**
     * Id 11 sets bit 2048.
     */
    public final boolean onChangeTitleData(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Id 8 sets bit 256.
     */
    public final boolean onChangeFooterData(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Id 9 sets bit 512.
     */
    public final boolean onChangeHeaderData(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }
}
