/*
 * Drives the views of a question-list screen from a QuestionListViewModel held in mListener and a
 * Boolean held in mFlag. It decides visibility, texts, list items and bottom padding. The shared
 * state is mDirtyFlags: m() turns each slot number that b() passes to s() alongside a LiveData
 * into one bit, setFlag sets the flag bit, and j() sets the full-rebind bit, and those two then
 * call o(). b() takes and clears the bits under the object lock, recomputes only the values those
 * bits feed, writes them to the views, and ends with the two included bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.m_2;
import androidx.databinding.p_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.BindingAdapters;
import app.imageload.QueuedLiveData;
import app.clicks2.QuestionListViewModel;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.commons.views.CustomRecyclerView;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular;
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold;

import kotlinx.coroutines.b0_2;

import java.util.ArrayList;

/**
 * Fields such as headerTitle, itemList, headerLayout, mFlag and mListener are not declared here,
 * so they come from SwipeListBinding2 or above, whose constructor receives most of the mapped
 * views.
 */
public final class QuestionsFragmentBinding extends SwipeListBinding2 {

    /**
     * Pairs include names with slots and layouts: slot 15 for the no-question layout and slot 14
     * for the skeleton. The constructor later casts exactly those slots to TextStatusBinding and
     * AbstractShimmerBinding.
     */
    public static final m_2 sIncludes;
    /**
     * Maps view ids to slots 16 to 19, after every slot the layout tags use; the constructor takes
     * slot 16 as the tabs RecyclerView and slot 18 as the ask-question ImageView.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bits 0x1..0x800 mark changed view-model fields, 0x2000 the flag, 0x8000 a full rebind.
    public long mDirtyFlags = -1L;
    /**
     * Skeleton include from slot 14; b() writes skeletonVisibility and the hasItems value to it,
     * and calls it again at the end of every pass.
     */
    public final AbstractShimmerBinding skeletonBinding;
    /**
     * Group from slot 5, which b() makes VISIBLE only when data is loaded, emptyVisible does not
     * hold and the flag is off.
     */
    public final Group questionsGroup;

    static {
        // Slots run from 0 to 19, which matches the 20 that mapBindings passes to p_2.l.
        sIncludes = new m_2(20);
        sIncludes.a(0, new String[]{"sf_no_question_layout"}, new int[]{15}, new int[]{R.layout.sf_no_question_layout});
        sIncludes.a(1, new String[]{"sf_skeleton_for_question_list"}, new int[]{14}, new int[]{R.layout.sf_skeleton_for_question_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabsRecyclerView, 16);
        sViewsWithIds.put(R.id.addIconLayout, 17);
        sViewsWithIds.put(R.id.askQuestionIcon, 18);
        sViewsWithIds.put(R.id.imageViewRefresh, 19);
    }

    /**
     * Builds the 20-slot array that the private constructor reads. The slot count, the include
     * table and the id table must agree with the indices cast there, or a cast meets the wrong
     * view type and throws ClassCastException.
     */
    private static Object[] mapBindings(final DataBindingComponent component, final View root) {
        return p_2.l(component, root, 20, QuestionsFragmentBinding.sIncludes, QuestionsFragmentBinding.sViewsWithIds);
    }

    /**
     * mapBindings runs as an argument of this(...), because Java allows a computed argument there
     * but no statement before the delegating call.
     */
    public QuestionsFragmentBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root));
    }

    // The views are looked up once and shared between the superclass and this class.
    private QuestionsFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot roles follow from the tables and casts: slot 18 is the ask-question icon and slot
        // 16 the tabs list by the id table, and slot 15 is the no-question include by the include
        // table. Slots 0, 1, 5 and 14 are kept for this class below.
        super(component, root, (ImageView) bindings[18],
                (CustomTextView_Semibold) bindings[3],
                (HorizontalScrollView) bindings[2],
                (TextStatusBinding) bindings[15],
                (CustomTextView_Semibold) bindings[12],
                (CustomTextView_Regular) bindings[13],
                (CustomTextView_Semibold) bindings[6],
                (CustomRecyclerView) bindings[10],
                (RelativeLayout) bindings[11],
                (SwipeRefreshLayout) bindings[9],
                (ImageView) bindings[7],
                (RecyclerView) bindings[16],
                (View) bindings[4],
                (View) bindings[8]);

        // headerTitle and actionIcon are tagged with the accessibility string, while every other
        // bound view here gets a null tag.
        this.headerTitle.setTag(this.headerTitle.getResources().getString(R.string.accessibility));
        this.horizontalScroll.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);

        this.skeletonBinding = (AbstractShimmerBinding) bindings[14];
        // k is set only on an include that is present, so a null slot 14 skips the assignment
        // instead of throwing.
        if (this.skeletonBinding != null) {
            this.skeletonBinding.k = this;
        }
        this.questionsGroup = (Group) bindings[5];
        this.questionsGroup.setTag(null);
        // headerLayout gets the same back link to this binding as the skeleton include, again only
        // when it is non-null.
        if (this.headerLayout != null) {
            this.headerLayout.k = this;
        }
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        this.itemList.setTag(null);
        this.emptyLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        this.actionIcon.setTag(this.actionIcon.getResources().getString(R.string.accessibility));
        this.dividerOne.setTag(null);
        this.dividerTwo.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding, so code that holds only the
        // root can reach the binding through getTag.
        root.setTag(R.id.dataBinding, this);
        // j() comes last because it touches both includes and marks the full-rebind bit, so the
        // first b() pass sets every view from scratch.
        this.j();
    }

    /**
     * Reports pending work. It returns true as soon as this binding has any dirty bit or either
     * include's h() returns true, checking its own bits first under the lock. It returns false
     * only when all three are clean.
     */
    @Override
    public final boolean h() {
        synchronized (this) {
            // Reads under the same lock that b(), m() and setFlag use, so a bit written on any
            // thread is seen here.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.skeletonBinding.h()) {
            return true;
        }
        if (this.headerLayout.h()) {
            return true;
        }
        return false;
    }

    /**
     * Requests a complete rebind. It replaces all dirty bits with 0x8000, dropping any bit set
     * before. That loses nothing, because every view mask in b() (0xc400, 0xe001, 0xa000, 0xc106
     * and the rest) contains 0x8000. It then cascades to both includes and calls o().
     */
    @Override
    public final void j() {
        synchronized (this) {
            this.mDirtyFlags = 32768L;
        }
        this.skeletonBinding.j();
        this.headerLayout.j();
        this.o();
    }

    /**
     * Applies pending changes. Each derived value is recomputed only if its mask meets the
     * snapshot. Each yes/no decision ORs one of two high bits into the local snapshot to record
     * which side was taken, for example 0x800000 when tabsVisible is true and 0x400000 when it is
     * false. Later masks test those bits, and they never reach mDirtyFlags, which holds only
     * request bits between passes.
     */
    @Override
    public final void b() {
        long local_mDirtyFlags;
        // Snapshot and clear happen in one locked step. A bit set while the views are being
        // written lands in the cleared field and drives the next pass instead of being wiped.
        synchronized (this) {
            local_mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // mFlag and mListener are read once, so a setter running mid-pass cannot mix an old and a
        // new value within this pass.
        Boolean local_mFlag = this.mFlag;
        QuestionListViewModel local_mListener = this.mListener;

        // 0xa000 is the flag bit plus the full-rebind bit. Under it the bottom padding becomes
        // dp_60 when flagValue is true and dp_0 otherwise, and the outcome is stamped as
        // 0x20000000 or 0x10000000.
        long flagDirty = local_mDirtyFlags & 0xa000L;
        float itemListPaddingBottom;
        boolean flagValue;
        if (flagDirty != 0L) {
            flagValue = p_2.q(local_mFlag);
            if (flagDirty != 0L) {
                if (flagValue) {
                    local_mDirtyFlags |= 0x20000000L;
                } else {
                    local_mDirtyFlags |= 0x10000000L;
                }
            }
            itemListPaddingBottom = this.itemList.getResources().getDimension(flagValue ? R.dimen.dp_60 : R.dimen.dp_0);
        } else {
            // This default never reaches the view, because the padding is set only under the same
            // 0xa000 mask.
            itemListPaddingBottom = 0.0F;
            flagValue = false;
        }

        Boolean tabsVisibleValue;
        int headerTitleVisibility;
        boolean notSearching;
        boolean isSingleQuestion;
        boolean notLoaded;
        int contentVisibility;
        Boolean noQuestionsValue;
        boolean tabsVisible;
        String emptyTitleValue;
        boolean isLoaded;
        int swipeRefreshVisibility;
        int dividerTwoVisibility;
        int skeletonVisibility;
        ArrayList questionList;
        int titleTextVisibility;
        int subtitleTextVisibility;
        androidx.lifecycle.LiveData noQuestionsLiveData;
        String emptyMessageValue;
        QueuedLiveData questionCountLiveData;
        Integer questionCountValue;
        String noQuestionsText;
        int noQuestionsLayoutVisibility;
        // 0xedff covers every request bit except 0x1000 and 0x200. A pass whose snapshot holds
        // only those bits skips all derivation, and no view block below tests either bit.
        if ((0xedffL & local_mDirtyFlags) != 0L) {
            // Tabs depend on hasItems (slot 0, bit 0x1), the flag and a full rebind. The
            // tabsVisible outcome, 0x800000 or 0x400000, later decides whether the flag is read
            // for notFlag.
            long tabsDirty = local_mDirtyFlags & 0xe001L;
            if (tabsDirty != 0L) {
                androidx.lifecycle.LiveData tabsVisibleLiveData = (local_mListener != null) ? local_mListener.getHasItems() : null;
                this.s(0, tabsVisibleLiveData);
                tabsVisibleValue = (tabsVisibleLiveData != null) ? (Boolean) tabsVisibleLiveData.getValue() : null;
                tabsVisible = p_2.q(tabsVisibleValue);
                if (tabsDirty != 0L) {
                    if (tabsVisible) {
                        local_mDirtyFlags |= 0x800000L;
                    } else {
                        local_mDirtyFlags |= 0x400000L;
                    }
                }
            } else {
                tabsVisible = false;
                tabsVisibleValue = null;
            }
            // 0xe13e is the union of every later mask that reads isLoaded (0xe022, 0xc002, 0xe01a
            // and 0xc106). isLoaded is therefore freshly read whenever a block that uses it runs,
            // never left at the false default.
            if ((local_mDirtyFlags & 0xe13eL) != 0L) {
                androidx.lifecycle.LiveData loadedLiveData = (local_mListener != null) ? local_mListener.isDataLoaded : null;
                this.s(1, loadedLiveData);
                Boolean loadedValue = (loadedLiveData != null) ? (Boolean) loadedLiveData.getValue() : null;
                isLoaded = p_2.q(loadedValue);
                // The loaded outcome 0x800000000000 later enables the emptyVisible read for the
                // questions group; 0x400000000000 marks the not-loaded side.
                if ((local_mDirtyFlags & 0xe022L) != 0L) {
                    if (isLoaded) {
                        local_mDirtyFlags |= 0x800000000000L;
                    } else {
                        local_mDirtyFlags |= 0x400000000000L;
                    }
                }
                // Skeleton and swipe refresh share mask 0xc002 and the same loaded value, so they
                // always update together. showSkeleton and showSwipe each pick VISIBLE or GONE for
                // their own view.
                long skeletonDirty = local_mDirtyFlags & 0xc002L;
                if (skeletonDirty != 0L) {
                    boolean showSkeleton = p_2.q(!isLoaded);
                    if (skeletonDirty != 0L) {
                        local_mDirtyFlags |= showSkeleton ? 562949953421312L : 281474976710656L;
                    }
                    skeletonVisibility = showSkeleton ? View.VISIBLE : View.GONE;
                } else {
                    skeletonVisibility = 0;
                }
                // The notLoaded outcome feeds the action icon. 0x4000000000000, the loaded side,
                // gates the emptyVisible read that can hide the icon, and notLoaded itself forces
                // the icon hidden.
                long notLoadedDirty = local_mDirtyFlags & 0xe01aL;
                if (notLoadedDirty != 0L) {
                    notLoaded = !isLoaded;
                    if (notLoadedDirty != 0L) {
                        if (notLoaded) {
                            local_mDirtyFlags |= 0x8000000000000L;
                        } else {
                            local_mDirtyFlags |= 0x4000000000000L;
                        }
                    }
                } else {
                    notLoaded = false;
                }
                long swipeDirty = local_mDirtyFlags & 0xc002L;
                if (swipeDirty != 0L) {
                    boolean showSwipe = p_2.q(loadedValue);
                    if (swipeDirty != 0L) {
                        local_mDirtyFlags |= showSwipe ? 549755813888L : 274877906944L;
                    }
                    swipeRefreshVisibility = showSwipe ? View.VISIBLE : View.GONE;
                } else {
                    swipeRefreshVisibility = 0;
                }
            } else {
                swipeRefreshVisibility = 0;
                isLoaded = false;
                skeletonVisibility = 0;
                notLoaded = false;
            }
            // contentVisibility (slot 2) and the item list (slot 8) are read together because
            // dividerTwo needs both, plus isLoaded. Example: a contentVisibility of 8, isLoaded
            // true and an empty list give VISIBLE. A contentVisibility of 0, not being loaded, or
            // any question present gives GONE. A null list counts as zero questions.
            if ((local_mDirtyFlags & 0xc106L) != 0L) {
                androidx.lifecycle.LiveData<?> contentVisibilityLiveData;
                QueuedLiveData questionsLiveData;
                if (local_mListener != null) {
                    contentVisibilityLiveData = local_mListener.contentVisibility;
                    questionsLiveData = local_mListener.getItemsLive();
                } else {
                    questionsLiveData = null;
                    contentVisibilityLiveData = null;
                }
                this.s(2, contentVisibilityLiveData);
                this.s(8, questionsLiveData);
                Integer contentVisibilityValue = (contentVisibilityLiveData != null) ? (Integer) contentVisibilityLiveData.getValue() : null;
                questionList = (questionsLiveData != null) ? (ArrayList) questionsLiveData.getValue() : null;
                contentVisibility = p_2.p(contentVisibilityValue);
                int questionCount = (questionList != null) ? questionList.size() : 0;
                dividerTwoVisibility = (contentVisibility == 0 || !isLoaded || questionCount != 0) ? View.GONE : View.VISIBLE;
            } else {
                contentVisibility = 0;
                questionList = null;
                dividerTwoVisibility = 0;
            }
            // The no-question include is GONE whenever hideNoQuestions, derived from the negated
            // emptyVisible result, is true; the outcome stamps 0x80000000000 or 0x40000000000.
            long noQuestionsDirty = local_mDirtyFlags & 0xc008L;
            if (noQuestionsDirty != 0L) {
                noQuestionsLiveData = (local_mListener != null) ? local_mListener.getEmptyVisible() : null;
                this.s(3, noQuestionsLiveData);
                noQuestionsValue = (noQuestionsLiveData != null) ? (Boolean) noQuestionsLiveData.getValue() : null;
                boolean hideNoQuestions = p_2.q(!p_2.q(noQuestionsValue));
                if (noQuestionsDirty != 0L) {
                    local_mDirtyFlags |= hideNoQuestions ? 8796093022208L : 4398046511104L;
                }
                noQuestionsLayoutVisibility = hideNoQuestions ? View.GONE : View.VISIBLE;
            } else {
                noQuestionsLiveData = null;
                noQuestionsValue = null;
                noQuestionsLayoutVisibility = 0;
            }
            // isSearching is read straight from the view model, not through a LiveData, so it has
            // no slot and no dirty bit. It is re-read only when the title bit 0x80, the message
            // bit 0x40 or a full rebind asks for it.
            if ((local_mDirtyFlags & 0xc0c0L) != 0L) {
                notSearching = p_2.q(!(local_mListener != null ? local_mListener.isSearching : false));
                if ((local_mDirtyFlags & 0xc080L) != 0L) {
                    local_mDirtyFlags |= notSearching ? 131072L : 65536L;
                }
                if ((local_mDirtyFlags & 0xc040L) != 0L) {
                    local_mDirtyFlags |= notSearching ? 137438953472L : 68719476736L;
                }
            } else {
                notSearching = false;
            }
            // errorMessage (slot 6) drives the subtitle's visibility: VISIBLE exactly when its
            // value is non-null, even while searching, when only the text is swapped below.
            long emptyMessageDirty = local_mDirtyFlags & 0xc040L;
            if (emptyMessageDirty != 0L) {
                androidx.lifecycle.LiveData emptyMessageLiveData = (local_mListener != null) ? local_mListener.errorMessage : null;
                this.s(6, emptyMessageLiveData);
                emptyMessageValue = (emptyMessageLiveData != null) ? (String) emptyMessageLiveData.getValue() : null;
                boolean hasEmptyMessage = emptyMessageValue != null;
                if (emptyMessageDirty != 0L) {
                    local_mDirtyFlags |= hasEmptyMessage ? 33554432L : 16777216L;
                }
                subtitleTextVisibility = hasEmptyMessage ? View.VISIBLE : View.GONE;
            } else {
                emptyMessageValue = null;
                subtitleTextVisibility = 0;
            }
            // errorTitle (slot 7) drives the title the same way: VISIBLE when its value is
            // non-null, otherwise GONE.
            long emptyTitleDirty = local_mDirtyFlags & 0xc080L;
            if (emptyTitleDirty != 0L) {
                androidx.lifecycle.LiveData emptyTitleLiveData = (local_mListener != null) ? local_mListener.errorTitle : null;
                this.s(7, emptyTitleLiveData);
                emptyTitleValue = (emptyTitleLiveData != null) ? (String) emptyTitleLiveData.getValue() : null;
                boolean hasEmptyTitle = emptyTitleValue != null;
                if (emptyTitleDirty != 0L) {
                    local_mDirtyFlags |= hasEmptyTitle ? 2199023255552L : 1099511627776L;
                }
                titleTextVisibility = hasEmptyTitle ? View.VISIBLE : View.GONE;
            } else {
                emptyTitleValue = null;
                titleTextVisibility = 0;
            }
            // The selected filter label has no slot, so it is refreshed only when a bit in 0xc000
            // is set, such as a full rebind.
            if ((local_mDirtyFlags & 0xc000L) != 0L && local_mListener != null) {
                noQuestionsText = local_mListener.getSelectedFilter();
            } else {
                noQuestionsText = null;
            }
            // The header title reads hasItems again, through slot 10 with its own bit 0x400, so it
            // tracks a dirty bit separate from the tabs on slot 0.
            long headerTitleDirty = local_mDirtyFlags & 0xc400L;
            if (headerTitleDirty != 0L) {
                androidx.lifecycle.LiveData headerTitleLiveData = (local_mListener != null) ? local_mListener.getHasItems() : null;
                this.s(10, headerTitleLiveData);
                boolean showHeaderTitle = p_2.q((headerTitleLiveData != null) ? (Boolean) headerTitleLiveData.getValue() : null);
                if (headerTitleDirty != 0L) {
                    local_mDirtyFlags |= showHeaderTitle ? 2097152L : 1048576L;
                }
                headerTitleVisibility = showHeaderTitle ? View.VISIBLE : View.GONE;
            } else {
                headerTitleVisibility = 0;
            }
            // totalCount (slot 11, bit 0x800) decides singular versus plural. isSingleQuestion
            // true stamps 0x200000000 and false stamps 0x100000000, and each of those bits selects
            // which format string is built below.
            long questionCountDirty = local_mDirtyFlags & 0xc800L;
            if (questionCountDirty != 0L) {
                questionCountLiveData = (local_mListener != null) ? local_mListener.getTotalCount() : null;
                this.s(11, questionCountLiveData);
                questionCountValue = (questionCountLiveData != null) ? (Integer) questionCountLiveData.getValue() : null;
                isSingleQuestion = p_2.q(p_2.p(questionCountValue) == 1);
                if (questionCountDirty != 0L) {
                    local_mDirtyFlags |= isSingleQuestion ? 8589934592L : 4294967296L;
                }
            } else {
                questionCountLiveData = null;
                isSingleQuestion = false;
                questionCountValue = null;
            }
        } else {
            // None of these defaults reaches a view. Every view block below tests a mask inside
            // 0xedff, which is clear on this path, and no high bit has been stamped.
            tabsVisibleValue = null;
            noQuestionsText = null;
            swipeRefreshVisibility = 0;
            headerTitleVisibility = 0;
            subtitleTextVisibility = 0;
            titleTextVisibility = 0;
            isSingleQuestion = false;
            questionList = null;
            noQuestionsLayoutVisibility = 0;
            skeletonVisibility = 0;
            emptyTitleValue = null;
            questionCountLiveData = null;
            questionCountValue = null;
            noQuestionsLiveData = null;
            tabsVisible = false;
            emptyMessageValue = null;
            isLoaded = false;
            dividerTwoVisibility = 0;
            notSearching = false;
            notLoaded = false;
            contentVisibility = 0;
            noQuestionsValue = null;
        }

        String titleTextValue;
        // While searching (notSearching false) the title text is blanked; otherwise it shows the
        // errorTitle value.
        if ((local_mDirtyFlags & 0xc080L) != 0L) {
            titleTextValue = !notSearching ? "" : emptyTitleValue;
        } else {
            titleTextValue = null;
        }
        // While searching, the subtitle shows the common_no_results_message string in place of
        // errorMessage.
        if ((local_mDirtyFlags & 0xc040L) != 0L) {
            if (!notSearching) {
                emptyMessageValue = this.subtitleText.getResources().getString(R.string.common_no_results_message);
            }
        } else {
            emptyMessageValue = null;
        }

        boolean notFlag;
        // notFlag is computed only when tabsVisible was true; otherwise it stays false, which
        // already makes showTabs false. Example: tabsVisible true with flagValue false gives
        // notFlag true and VISIBLE tabs, while flagValue true gives GONE.
        if ((local_mDirtyFlags & 0x800000L) != 0L) {
            flagValue = p_2.q(local_mFlag);
            if ((local_mDirtyFlags & 0xa000L) != 0L) {
                if (flagValue) {
                    local_mDirtyFlags |= 0x20000000L;
                } else {
                    local_mDirtyFlags |= 0x10000000L;
                }
            }
            notFlag = !flagValue;
        } else {
            notFlag = false;
        }

        boolean groupAllowed;
        boolean questionCountMissing;
        boolean noQuestionsShown;
        // Runs only when an earlier step stamped 0x4000000000000 (loaded, for the icon),
        // 0x800000000000 (loaded, for the group) or one of the count bits 0x200000000 and
        // 0x100000000.
        if ((local_mDirtyFlags & 0x4800300000000L) != 0L) {
            long noQuestionsShownDirty = local_mDirtyFlags & 0x4000000000000L;
            if (noQuestionsShownDirty != 0L) {
                if (local_mListener != null) {
                    noQuestionsLiveData = local_mListener.getEmptyVisible();
                }
                this.s(3, noQuestionsLiveData);
                // Uses the LiveData value when one is there, else the value read earlier. A false
                // noQuestionsShown stamps 0x400000000, which enables the contentVisibility check
                // for the action icon.
                noQuestionsShown = p_2.q((noQuestionsLiveData != null) ? (Boolean) noQuestionsLiveData.getValue() : noQuestionsValue);
                if (noQuestionsShownDirty != 0L) {
                    local_mDirtyFlags |= noQuestionsShown ? 34359738368L : 17179869184L;
                }
            } else {
                noQuestionsShown = false;
            }
            // groupAllowed starts as the negated emptyVisible result read through slot 5, a second
            // slot for the same getter as slot 3.
            if ((local_mDirtyFlags & 0x800000000000L) != 0L) {
                androidx.lifecycle.LiveData hideGroupLiveData = (local_mListener != null) ? local_mListener.getEmptyVisible() : null;
                this.s(5, hideGroupLiveData);
                groupAllowed = !p_2.q((hideGroupLiveData != null) ? (Boolean) hideGroupLiveData.getValue() : null);
            } else {
                groupAllowed = false;
            }
            long countTextDirty = local_mDirtyFlags & 0x300000000L;
            if (countTextDirty != 0L) {
                if (local_mListener != null) {
                    questionCountLiveData = local_mListener.getTotalCount();
                }
                this.s(11, questionCountLiveData);
                if (questionCountLiveData != null) {
                    questionCountValue = (Integer) questionCountLiveData.getValue();
                }
                // A missing total is shown as 0 instead of being unboxed, which would throw
                // NullPointerException on a null Integer.
                questionCountMissing = questionCountValue == null;
                if (countTextDirty != 0L) {
                    local_mDirtyFlags |= questionCountMissing ? 2147483648L : 1073741824L;
                }
            } else {
                questionCountMissing = false;
            }
        } else {
            noQuestionsShown = false;
            questionCountMissing = false;
            groupAllowed = false;
        }

        // showTabs needs both tabsVisible and notFlag, so a true flag hides the tabs even when
        // there are items.
        long tabsDirty = local_mDirtyFlags & 0xe001L;
        int tabsVisibility;
        if (tabsDirty != 0L) {
            boolean showTabs = p_2.q(tabsVisible ? notFlag : false);
            if (tabsDirty != 0L) {
                local_mDirtyFlags |= showTabs ? 9007199254740992L : 4503599627370496L;
            }
            tabsVisibility = showTabs ? View.VISIBLE : View.GONE;
        } else {
            tabsVisibility = 0;
        }

        // A group that emptyVisible allows is still forced off while isLoaded is false. The
        // allowed outcome, 0x80000, enables the flag read for notFlag below.
        long groupDirty = local_mDirtyFlags & 0xe022L;
        if (groupDirty != 0L) {
            if (!isLoaded) {
                groupAllowed = false;
            }
            if (groupDirty != 0L) {
                local_mDirtyFlags |= groupAllowed ? 524288L : 262144L;
            }
        } else {
            groupAllowed = false;
        }

        String questionCountText;
        String pluralCountText;
        if ((local_mDirtyFlags & 0x300000000L) != 0L) {
            // Example: a total of 5 leaves isSingleQuestion false, stamps 0x100000000 and formats
            // the plural string with "5"; a total of 1 formats the singular string; a null total
            // formats "0".
            String countText = Integer.toString(questionCountMissing ? 0 : questionCountValue.intValue());
            if ((local_mDirtyFlags & 0x200000000L) != 0L) {
                questionCountText = String.format(this.footerText.getResources().getString(R.string.question_answer_questions_count_text), countText);
            } else {
                questionCountText = null;
            }
            if ((local_mDirtyFlags & 0x100000000L) != 0L) {
                pluralCountText = String.format(this.footerText.getResources().getString(R.string.question_answer_questions_count_text_plural), countText);
            } else {
                pluralCountText = null;
            }
        } else {
            questionCountText = null;
            pluralCountText = null;
        }

        boolean hideActionIcon;
        // hideActionIcon starts true when p_2.p gives 0 for contentVisibility read through slot 4,
        // a second slot for the same LiveData as slot 2.
        if ((local_mDirtyFlags & 0x400000000L) != 0L) {
            androidx.lifecycle.LiveData<?> contentVisibilityLiveData = (local_mListener != null) ? local_mListener.contentVisibility : null;
            this.s(4, contentVisibilityLiveData);
            hideActionIcon = p_2.p((contentVisibilityLiveData != null) ? (Integer) contentVisibilityLiveData.getValue() : null) == 0;
        } else {
            hideActionIcon = false;
        }

        if ((local_mDirtyFlags & 0x80000L) != 0L) {
            flagValue = p_2.q(local_mFlag);
            if ((local_mDirtyFlags & 0xa000L) != 0L) {
                if (flagValue) {
                    local_mDirtyFlags |= 0x20000000L;
                } else {
                    local_mDirtyFlags |= 0x10000000L;
                }
            }
            notFlag = !flagValue;
        }

        // showGroup needs groupAllowed and notFlag. Example: loaded, emptyVisible not holding and
        // the flag off give VISIBLE; changing any one of them gives GONE.
        long groupVisibilityDirty = local_mDirtyFlags & 0xe022L;
        int questionsGroupVisibility;
        if (groupVisibilityDirty != 0L) {
            boolean showGroup = p_2.q(!groupAllowed ? false : notFlag);
            if (groupVisibilityDirty != 0L) {
                local_mDirtyFlags |= showGroup ? 35184372088832L : 17592186044416L;
            }
            questionsGroupVisibility = showGroup ? View.VISIBLE : View.GONE;
        } else {
            questionsGroupVisibility = 0;
        }

        // Keeps the singular text only when isSingleQuestion is true; otherwise the plural text
        // replaces it.
        if ((local_mDirtyFlags & 0xc800L) != 0L) {
            if (!isSingleQuestion) {
                questionCountText = pluralCountText;
            }
        } else {
            questionCountText = null;
        }

        // On the loaded side, a shown no-question state forces the icon hidden whatever
        // contentVisibility says.
        if ((local_mDirtyFlags & 0x4000000000000L) != 0L) {
            if (noQuestionsShown) {
                hideActionIcon = true;
            }
        } else {
            hideActionIcon = false;
        }
        // Not being loaded also forces the icon hidden. The not-hidden outcome, 0x40000000000000,
        // is what lets the flag be consulted next.
        long actionIconDirty = local_mDirtyFlags & 0xe01aL;
        if (actionIconDirty != 0L) {
            if (notLoaded) {
                hideActionIcon = true;
            }
            if (actionIconDirty != 0L) {
                local_mDirtyFlags |= hideActionIcon ? 36028797018963968L : 18014398509481984L;
            }
        } else {
            hideActionIcon = false;
        }

        if ((local_mDirtyFlags & 0x40000000000000L) != 0L) {
            flagValue = p_2.q(local_mFlag);
            if ((local_mDirtyFlags & 0xa000L) != 0L) {
                local_mDirtyFlags |= flagValue ? 536870912L : 268435456L;
            }
        }
        long actionIconVisibilityDirty = local_mDirtyFlags & 0xe01aL;
        int actionIconVisibility;
        if (actionIconVisibilityDirty != 0L) {
            // Final rule: the icon is VISIBLE only when loaded, noQuestionsShown is false,
            // contentVisibility is not 0 and flagValue is false. flagValue is read freshly
            // whenever hideActionIcon was false.
            boolean hide = p_2.q(hideActionIcon ? true : flagValue);
            if (actionIconVisibilityDirty != 0L) {
                local_mDirtyFlags |= hide ? 134217728L : 67108864L;
            }
            actionIconVisibility = hide ? View.GONE : View.VISIBLE;
        } else {
            actionIconVisibility = 0;
        }

        // Writes begin here. Each block reuses the mask its value was derived under, so a view is
        // touched only when something it depends on changed.
        if ((local_mDirtyFlags & 0xc400L) != 0L) {
            this.headerTitle.setVisibility(headerTitleVisibility);
        }
        if ((local_mDirtyFlags & 0xe001L) != 0L) {
            this.horizontalScroll.setVisibility(tabsVisibility);
            this.dividerOne.setVisibility(tabsVisibility);
        }
        // Both views are set in the same block, so the skeleton and the swipe layout cannot fall
        // out of step.
        if ((local_mDirtyFlags & 0xc002L) != 0L) {
            this.skeletonBinding.e.setVisibility(skeletonVisibility);
            this.swipeRefresh.setVisibility(swipeRefreshVisibility);
        }
        if ((local_mDirtyFlags & 0xc001L) != 0L) {
            this.skeletonBinding.setLoading(tabsVisibleValue);
        }
        // A flag change passes mFlag to the skeleton header setter and to headerLayout's
        // setEnabled, then recomputes the list's bottom padding.
        if ((local_mDirtyFlags & 0xa000L) != 0L) {
            this.skeletonBinding.setHeaderVisible(local_mFlag);
            this.headerLayout.setEnabled(local_mFlag);
            int paddingBottom = okio.v.E(itemListPaddingBottom);
            // Only the bottom padding changes; left, top and right are read back from the view so
            // they keep their current values.
            this.itemList.setPadding(this.itemList.getPaddingLeft(), this.itemList.getPaddingTop(), this.itemList.getPaddingRight(), paddingBottom);
        }
        if ((local_mDirtyFlags & 0xe022L) != 0L) {
            this.questionsGroup.setVisibility(questionsGroupVisibility);
        }
        if ((local_mDirtyFlags & 0xc008L) != 0L) {
            this.headerLayout.e.setVisibility(noQuestionsLayoutVisibility);
        }
        if ((local_mDirtyFlags & 0xc000L) != 0L) {
            this.headerLayout.setLabel(noQuestionsText);
        }
        // Text and visibility are set in the same 0xc080 block, so the title never shows text
        // computed from a different pass.
        if ((local_mDirtyFlags & 0xc080L) != 0L) {
            b0_2.T(this.titleText, titleTextValue);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((local_mDirtyFlags & 0xc040L) != 0L) {
            b0_2.T(this.subtitleText, emptyMessageValue);
            this.subtitleText.setVisibility(subtitleTextVisibility);
        }
        if ((local_mDirtyFlags & 0xc800L) != 0L) {
            b0_2.T(this.footerText, questionCountText);
        }
        // The list is passed on as read, null included, when the item-list bit 0x100 or a full
        // rebind is set.
        if ((local_mDirtyFlags & 0xc100L) != 0L) {
            BindingAdapters.setItems(this.itemList, questionList);
        }
        if ((local_mDirtyFlags & 0xc004L) != 0L) {
            this.emptyLayout.setVisibility(contentVisibility);
        }
        if ((local_mDirtyFlags & 0xe01aL) != 0L) {
            this.actionIcon.setVisibility(actionIconVisibility);
        }
        if ((local_mDirtyFlags & 0xc106L) != 0L) {
            this.dividerTwo.setVisibility(dividerTwoVisibility);
        }

        // The included bindings run last, after every view of this layout has been written.
        this.skeletonBinding.c();
        this.headerLayout.c();
    }

    /**
     * Passes the lifecycle owner to the superclass and to both includes, so all three bindings are
     * given the same owner.
     */
    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        this.skeletonBinding.r(lifecycleOwner);
        this.headerLayout.r(lifecycleOwner);
    }

    /**
     * Slot numbers here are the ones b() passes to s(): 0 hasItems for the tabs, 1 isDataLoaded, 2
     * and 4 contentVisibility, 3 and 5 emptyVisible, 6 errorMessage, 7 errorTitle, 8 the item
     * list, 10 hasItems for the header title and 11 totalCount. Only fieldId 0 sets a bit and
     * returns true; any other fieldId, or an unlisted slot, returns false with the flags
     * untouched.
     */
    @Override
    public final boolean m(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is handled inline and sets bit 0x1, which feeds the tabs (0xe001) and the
                // skeleton's setLoading call (0xc001).
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelIsEmpty(fieldId);
            case 2:
                return onChangeViewModelQuestions(fieldId);
            case 3:
                return onChangeViewModelLoadingState(fieldId);
            case 4:
                return onChangeViewModelCount(fieldId);
            case 5:
                return onChangeViewModelList(fieldId);
            case 6:
                return onChangeViewModelTitle(fieldId);
            case 7:
                return onChangeViewModelSubtitle(fieldId);
            case 8:
                return onChangeViewModelQuestionList(fieldId);
            case 9:
                return onChangeNoQuestionsBinding(fieldId);
            case 10:
                return onChangeViewModelIsRefreshing(fieldId);
            case 11:
                return onChangeViewModelTotal(fieldId);
        }
        return false;
    }

    public final boolean onChangeNoQuestionsBinding(final int fieldId) {
        if (fieldId == 0) {
            synchronized (QuestionsFragmentBinding.this) {
                QuestionsFragmentBinding.this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, totalCount, sets 0x800, which the count block and the footer text test under
     * 0xc800. Like every helper here, it locks on the same object as b().
     */
    public final boolean onChangeViewModelTotal(final int fieldId) {
        if (fieldId == 0) {
            synchronized (QuestionsFragmentBinding.this) {
                QuestionsFragmentBinding.this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, the header title's hasItems, sets 0x400, which only the headerTitle block under
     * 0xc400 tests.
     */
    public final boolean onChangeViewModelIsRefreshing(final int fieldId) {
        if (fieldId == 0) {
            synchronized (QuestionsFragmentBinding.this) {
                QuestionsFragmentBinding.this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, the item list, sets 0x100, which drives the list items (0xc100) and dividerTwo
     * (0xc106).
     */
    public final boolean onChangeViewModelQuestionList(final int fieldId) {
        if (fieldId == 0) {
            synchronized (QuestionsFragmentBinding.this) {
                QuestionsFragmentBinding.this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, errorTitle, sets 0x80, which drives the title text and its visibility under 0xc080.
     */
    public final boolean onChangeViewModelSubtitle(final int fieldId) {
        if (fieldId == 0) {
            synchronized (QuestionsFragmentBinding.this) {
                QuestionsFragmentBinding.this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, errorMessage, sets 0x40, which drives the subtitle text and its visibility under
     * 0xc040.
     */
    public final boolean onChangeViewModelTitle(final int fieldId) {
        if (fieldId == 0) {
            synchronized (QuestionsFragmentBinding.this) {
                QuestionsFragmentBinding.this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, emptyVisible for the group, sets 0x20, which reaches the questions group through
     * 0xe022.
     */
    public final boolean onChangeViewModelList(final int fieldId) {
        if (fieldId == 0) {
            synchronized (QuestionsFragmentBinding.this) {
                QuestionsFragmentBinding.this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, isDataLoaded, sets 0x2, which reaches the skeleton, swipe layout, questions group,
     * action icon and dividerTwo, since 0x2 is in each of their masks.
     */
    public final boolean onChangeViewModelIsEmpty(final int fieldId) {
        if (fieldId == 0) {
            synchronized (QuestionsFragmentBinding.this) {
                QuestionsFragmentBinding.this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, emptyVisible, sets 0x8, which drives the no-question include (0xc008) and the action
     * icon (0xe01a).
     */
    public final boolean onChangeViewModelLoadingState(final int fieldId) {
        if (fieldId == 0) {
            synchronized (QuestionsFragmentBinding.this) {
                QuestionsFragmentBinding.this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, contentVisibility for the icon, sets 0x10, which reaches only the action icon
     * through 0xe01a.
     */
    public final boolean onChangeViewModelCount(final int fieldId) {
        if (fieldId == 0) {
            synchronized (QuestionsFragmentBinding.this) {
                QuestionsFragmentBinding.this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, contentVisibility, sets 0x4, which drives emptyLayout's visibility (0xc004) and
     * dividerTwo (0xc106).
     */
    public final boolean onChangeViewModelQuestions(final int fieldId) {
        if (fieldId == 0) {
            synchronized (QuestionsFragmentBinding.this) {
                QuestionsFragmentBinding.this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the flag, sets 0x2000 under the lock, then calls a(74) and o(). The bit reaches the
     * padding and header (0xa000), tabs (0xe001), questions group (0xe022) and action icon
     * (0xe01a).
     */
    @Override
    public final void setFlag(final Boolean flag) {
        mFlag = flag;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        a(74);
        o();
    }
}
