/*
 * Keeps a content-detail screen in step with two view models: an AwarenessCheckViewModel held as
 * the profile model and a ContentDetailViewModel held as the summary model. Setters and m() record
 * each change as a bit in mDirtyFlags, always under the lock on this instance. b() takes a
 * snapshot of those bits and clears them. It reads only the LiveData values that the set bits call
 * for, works out the visibility of the header, the comprehension check, the files section and the
 * list layout, hands the models to most of the thirteen included bindings, and then calls c() on
 * each include. j(), h() and r() apply the same steps to this binding and pass them on to every
 * include.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.m_2;
import androidx.databinding.p_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.awareness.AwarenessCheckViewModel;
import app.awareness.ContentDetailViewModel;
import com.simpplr.cb.arcfield.R;

/**
 * Binding slots run from 0 to 13. Slot 0 is the root LinearLayout given to the superclass, and
 * slots 1 to 13 are the included layouts listed in INCLUDES.
 */
public final class ContentDetailBinding2 extends SectionListBinding {
    public static final m_2 INCLUDES;
    /**
     * Holds all ones until the constructor's final call to j() sets it to 0x400. Bits 0 to 7 come
     * from m() for local fields 0 to 7, bit 8 from setProfileModel, bit 9 from setSummaryModel and
     * bit 10 from j(). Bits above 10 exist only in the local copy inside b().
     */
    public long mDirtyFlags = -1L;
    public final DialogButtonBinding rejectedTopbar;
    public final ActivityItemBindingBase norneToTopbar;
    public final ContentBinding skeletonNorneTo;
    public final ProfileCardBinding2 titleBar;
    public final BaseViewBinding comprehensionCheck;
    public final ListItemBinding3 files;
    public final TextPairBinding topics;
    public final SingleTextBinding approveReject;
    public final ItemSelectorBinding sentimentFeedback;
    public final CircleAvatarBinding thanksFeedback;
    public final ContainerBinding relatedContent;

    static {
        // There are fourteen slots: one root and thirteen includes. The three arrays given to a()
        // are kept in the same order, so the n-th layout name, the n-th slot number and the n-th
        // layout id belong together.
        INCLUDES = new m_2(14);
        INCLUDES.a(0, new String[]{"sf_fragment_content_validation", "sf_fragment_content_rejected_topbar", "sf_fragment_content_norneto_topbar", "sf_fragment_content_titlebar", "sf_skeleton_layout_must_read_section", "sf_content_detail_comprehension_check_layout", "sf_fragment_content_norneto_bottombar", "sf_fragment_content_files", "sf_fragment_content_topics", "sf_fragment_content_approve_reject", "sf_fragment_content_sentiment_feedback", "sf_fragment_thanks_feedback", "sf_fragment_content_releated_content"}, new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13}, new int[] {R.layout.sf_fragment_content_validation, R.layout.sf_fragment_content_rejected_topbar, R.layout.sf_fragment_content_norneto_topbar, R.layout.sf_fragment_content_titlebar, R.layout.sf_skeleton_layout_must_read_section, R.layout.sf_content_detail_comprehension_check_layout, R.layout.sf_fragment_content_norneto_bottombar,
                R.layout.sf_fragment_content_files, R.layout.sf_fragment_content_topics, R.layout.sf_fragment_content_approve_reject, R.layout.sf_fragment_content_sentiment_feedback, R.layout.sf_fragment_thanks_feedback, R.layout.sf_fragment_content_releated_content});
    }

    public ContentDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // Builds the 14-entry bindings array with p_2.l from the root view and the INCLUDES table,
        // then passes it to the private constructor.
        this(bindingComponent, root, p_2.l(bindingComponent, root, 14, INCLUDES, null));
    }

    private ContentDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 4 and 0 go to the superclass, and the other include slots are cast into this
        // class's own fields below. Each cast needs the slot to hold exactly that binding type, or
        // a ClassCastException is thrown.
        super(bindingComponent, root, (TextLayoutPairBinding) bindings[6], (ArticleBinding) bindings[4], (LinearLayout) bindings[0]);
        // headerView and listHeader are set by the superclass. Like every include field below,
        // each one gets this binding stored in its k field when it is non-null.
        p_2 headerView = this.headerView;
        if (headerView != null) {
            headerView.k = this;
        }
        p_2 listHeader = this.listHeader;
        if (listHeader != null) {
            listHeader.k = this;
        }
        this.rejectedTopbar = (DialogButtonBinding) bindings[1];
        if (this.rejectedTopbar != null) {
            this.rejectedTopbar.k = this;
        }
        this.norneToTopbar = (ActivityItemBindingBase) bindings[2];
        if (this.norneToTopbar != null) {
            this.norneToTopbar.k = this;
        }
        // Slot 13 is the last include in the table, the releated_content layout, yet it is stored
        // as skeletonNorneTo, while slot 12 becomes relatedContent; the field names do not follow
        // the include order.
        this.skeletonNorneTo = (ContentBinding) bindings[13];
        if (this.skeletonNorneTo != null) {
            this.skeletonNorneTo.k = this;
        }
        this.titleBar = (ProfileCardBinding2) bindings[3];
        if (this.titleBar != null) {
            this.titleBar.k = this;
        }
        this.comprehensionCheck = (BaseViewBinding) bindings[5];
        if (this.comprehensionCheck != null) {
            this.comprehensionCheck.k = this;
        }
        this.files = (ListItemBinding3) bindings[7];
        if (this.files != null) {
            this.files.k = this;
        }
        this.topics = (TextPairBinding) bindings[8];
        if (this.topics != null) {
            this.topics.k = this;
        }
        this.approveReject = (SingleTextBinding) bindings[9];
        if (this.approveReject != null) {
            this.approveReject.k = this;
        }
        this.sentimentFeedback = (ItemSelectorBinding) bindings[10];
        if (this.sentimentFeedback != null) {
            this.sentimentFeedback.k = this;
        }
        this.thanksFeedback = (CircleAvatarBinding) bindings[11];
        if (this.thanksFeedback != null) {
            this.thanksFeedback.k = this;
        }
        this.relatedContent = (ContainerBinding) bindings[12];
        if (this.relatedContent != null) {
            this.relatedContent.k = this;
        }
        // Clears the list layout's tag, then stores this binding on the root view under the
        // R.id.dataBinding key.
        this.listLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after every field is assigned, because j() calls j() on each include field.
        j();
    }

    /**
     * Reached from m() for local field 7. It sets bit 7 (0x80) only when fieldId is 0 and returns
     * whether it did so; any other id leaves the flags alone.
     */
    public final boolean onSentimentChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (1L << 7);
            }
            return true;
        }
        return false;
    }

    /**
     * Reached from m() for local field 2, the same index b() passes to s() for footerVisibility.
     * Bit 2 (0x4) lies in 0x73f, 0x72f and 0x724, so the next pass works out the check, the
     * comprehension check and the files visibility again.
     */
    public final boolean onNorneToChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (1L << 2);
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for local field 4, the index b() uses for contentData. Bit 4 (0x10) lies only in
     * 0x73f and 0x610, so the next pass reads contentData again and updates only the list layout
     * visibility.
     */
    public final boolean onCheckChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (1L << 4);
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the dirty bits in a single pass. Each block runs only when its mask meets the
     * snapshot, and blocks OR further bits into the local copy to steer the blocks that follow, so
     * their order matters. Example: after setSummaryModel alone (0x200), the 0x503 block is
     * skipped, the state and contentData blocks run because 0x73f and 0x610 contain 0x200, and the
     * 0x600 setters hand over the new model.
     */
    @Override
    public final void b() {
        long dirtyFlags;
        // The snapshot and the clear happen under the same lock that the setters and m() use. A
        // bit set while b() is running is therefore kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Either model may be null. Each read below then falls back to a null LiveData and a null
        // value.
        AwarenessCheckViewModel profileModel = this.mProfileModel;
        ContentDetailViewModel summaryModel = this.mSummaryModel;

        MutableLiveData allowNorneTo;
        Boolean allowNorneToValue;
        boolean isAllowNorneTo;
        // 0x503 covers allowNorneTo (bit 1), the profile model (bit 8) and the rebind-all bit
        // (bit 10).
        if ((dirtyFlags & 0x503L) != 0L) {
            if (profileModel != null) {
                allowNorneTo = profileModel.isLoadingEvent();
            } else {
                allowNorneTo = null;
            }
            // Index 1 here is the local field that m() maps to bit 1 through onTitleChanged.
            s(1, allowNorneTo);
            if (allowNorneTo != null) {
                allowNorneToValue = (Boolean) allowNorneTo.getValue();
            } else {
                allowNorneToValue = null;
            }
            isAllowNorneTo = p_2.q(allowNorneToValue);
            // 0xd03 is 0x503 plus the derived bit 0x800, so inside this block the test always
            // passes. 0x10000 records that isLoadingEvent evaluated true, and 0x8000 that it
            // evaluated false.
            if ((dirtyFlags & 0xd03L) != 0L) {
                if (isAllowNorneTo) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            allowNorneTo = null;
            allowNorneToValue = null;
            isAllowNorneTo = false;
        }

        boolean hasNorneToState;
        boolean noNorneToState;
        int listLayoutVisibility;
        // 0x73f covers bits 0 to 5 and 8 to 10.
        if ((dirtyFlags & 0x73fL) != 0L) {
            // 0x72f is 0x73f without bit 4, so a contentData change on its own skips the state
            // read.
            long stateFlags = dirtyFlags & 0x72fL;
            if (stateFlags != 0L) {
                // The must-read state is the footer (content body) visibility: 0 while the body
                // shows, 8 while it is hidden.
                androidx.lifecycle.LiveData<Integer> norneToState;
                if (summaryModel != null) {
                    norneToState = summaryModel.footerVisibility;
                } else {
                    norneToState = null;
                }
                s(2, norneToState);
                int state = p_2.p(norneToState != null ? norneToState.getValue() : null);
                // Any nonzero state counts as present. Of the two outcome bits, only 0x200000
                // (zero state) is tested later, where it gates the loadedEvent read.
                hasNorneToState = state != 0;
                if (stateFlags != 0L) {
                    if (hasNorneToState) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // 0x724 keeps bits 2, 5, 8, 9 and 10. noNorneToState is worked out only when the
                // state, participated, a model or the rebind-all bit changed; otherwise it stays
                // false. 0x4000000 then marks a zero state for the participated read.
                long bottomBarFlags = dirtyFlags & 0x724L;
                if (bottomBarFlags != 0L) {
                    noNorneToState = state == 0;
                    if (bottomBarFlags != 0L) {
                        if (noNorneToState) {
                            dirtyFlags |= 0x4000000L;
                        } else {
                            dirtyFlags |= 0x2000000L;
                        }
                    }
                } else {
                    noNorneToState = false;
                }
            } else {
                noNorneToState = false;
                hasNorneToState = false;
            }
            // 0x610 covers bits 4, 9 and 10: contentData, the summary model and rebind-all.
            long contentFlags = dirtyFlags & 0x610L;
            if (contentFlags != 0L) {
                androidx.lifecycle.LiveData<?> titleLiveData;
                if (summaryModel != null) {
                    titleLiveData = summaryModel.contentData;
                } else {
                    titleLiveData = null;
                }
                s(4, titleLiveData);
                // Only the presence of a value counts; its contents are never read. A null value
                // or a null model gives the list layout 8 (GONE), and anything else gives 0.
                boolean hasContent = (titleLiveData != null ? titleLiveData.getValue() : null) != null;
                if (contentFlags != 0L) {
                    dirtyFlags |= hasContent ? 0x100000L : 0x80000L;
                }
                if (!hasContent) {
                    listLayoutVisibility = 8;
                } else {
                    listLayoutVisibility = 0;
                }
            } else {
                listLayoutVisibility = 0;
            }
        } else {
            noNorneToState = false;
            hasNorneToState = false;
            listLayoutVisibility = 0;
        }

        boolean isNorneTo;
        MutableLiveData isLwsAllowed;
        Boolean isLwsAllowedValue;
        boolean lwsAllowed;
        // Both bits in 0x4200000 are set only by the state block above, so nothing in this block
        // runs unless that block ran with a zero state.
        if ((0x4200000L & dirtyFlags) != 0L) {
            long noStateFlags = dirtyFlags & 0x200000L;
            if (noStateFlags != 0L) {
                MutableLiveData norneTo;
                if (profileModel != null) {
                    norneTo = profileModel.getLoadedEvent();
                } else {
                    norneTo = null;
                }
                s(3, norneTo);
                // 0x1000000 means a zero state with loadedEvent true. It is the only way into the
                // check block further down.
                isNorneTo = p_2.q(norneTo != null ? (Boolean) norneTo.getValue() : null);
                if (noStateFlags != 0L) {
                    if (isNorneTo) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                isNorneTo = false;
            }
            // participated is read here only for a zero state on the 0x724 path. Otherwise
            // lwsAllowed stays false and may be read later through 0x8000000.
            if ((dirtyFlags & 0x4000000L) != 0L) {
                if (profileModel != null) {
                    isLwsAllowed = profileModel.getParticipatedLiveData();
                } else {
                    isLwsAllowed = null;
                }
                s(5, isLwsAllowed);
                if (isLwsAllowed != null) {
                    isLwsAllowedValue = (Boolean) isLwsAllowed.getValue();
                } else {
                    isLwsAllowedValue = null;
                }
                lwsAllowed = p_2.q(isLwsAllowedValue);
            } else {
                isLwsAllowed = null;
                isLwsAllowedValue = null;
                lwsAllowed = false;
            }
        } else {
            isNorneTo = false;
            isLwsAllowed = null;
            isLwsAllowedValue = null;
            lwsAllowed = false;
        }

        long filesFlags = dirtyFlags & 0x724L;
        int filesVisibility;
        if (filesFlags != 0L) {
            // The argument is lwsAllowed only when the state is 0. With state 8 it is false
            // whatever participated holds. A false showFiles gives the files view 8 (GONE), and a
            // true one gives 0.
            boolean showFiles = p_2.q(noNorneToState ? lwsAllowed : false);
            if (filesFlags != 0L) {
                dirtyFlags |= showFiles ? 0x4000L : 0x2000L;
            }
            if (!showFiles) {
                filesVisibility = 8;
            } else {
                filesVisibility = 0;
            }
        } else {
            filesVisibility = 0;
        }

        boolean showCheck;
        // Bit 0x1000000 is set above only when there is no state and norneTo is true, so
        // allowNorneTo is read here only in that case.
        if ((0x1000000L & dirtyFlags) != 0L) {
            if (profileModel != null) {
                allowNorneTo = profileModel.isLoadingEvent();
            }
            s(1, allowNorneTo);
            if (allowNorneTo != null) {
                allowNorneToValue = (Boolean) allowNorneTo.getValue();
            }
            isAllowNorneTo = p_2.q(allowNorneToValue);
            if ((dirtyFlags & 0xd03L) != 0L) {
                dirtyFlags |= isAllowNorneTo ? 0x10000L : 0x8000L;
            }
            // With no state and norneTo true, the check shows only when allowNorneTo is false.
            showCheck = !isAllowNorneTo;
        } else {
            showCheck = false;
        }
        // showCheck keeps a true value here only when the state is zero and loadedEvent was true.
        if ((dirtyFlags & 0x200000L) == 0L || !isNorneTo) {
            showCheck = false;
        }
        long checkFlags = dirtyFlags & 0x72fL;
        if (checkFlags != 0L) {
            // A nonzero state forces the check on. Taken together, the check shows when the state
            // is nonzero, or when the state is zero, loadedEvent is true and isLoadingEvent is
            // false. 0x800 marks a hidden check: it triggers the read below and also falls inside
            // 0xd03, which reopens the header block.
            if (hasNorneToState) {
                showCheck = true;
            }
            if (checkFlags != 0L) {
                if (showCheck) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            showCheck = false;
        }
        // allowNorneTo is read again when the check is hidden, because the header test below
        // still depends on it. If the LiveData is gone, the earlier value is used.
        if ((dirtyFlags & 0x800L) != 0L) {
            if (profileModel != null) {
                allowNorneTo = profileModel.isLoadingEvent();
            }
            s(1, allowNorneTo);
            isAllowNorneTo = p_2.q(allowNorneTo != null ? (Boolean) allowNorneTo.getValue() : allowNorneToValue);
            if ((dirtyFlags & 0xd03L) != 0L) {
                if (isAllowNorneTo) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }

        int comprehensionCheckVisibility = 0;
        boolean showHeader;
        // Reached only with 0x10000 set, that is when isLoadingEvent last evaluated true.
        // resultReady is read through index 0, which m() maps to bit 0.
        if ((0x10000L & dirtyFlags) != 0L) {
            MutableLiveData isMobileVisible;
            if (profileModel != null) {
                isMobileVisible = profileModel.getResultReadyLiveData();
            } else {
                isMobileVisible = null;
            }
            s(0, isMobileVisible);
            showHeader = p_2.q(isMobileVisible != null ? (Boolean) isMobileVisible.getValue() : null);
        } else {
            showHeader = false;
        }

        int headerVisibility;
        // Because 0xd03 includes 0x800, a hidden check reruns this block, but headerVisibility is
        // worked out again only under 0x503.
        if ((dirtyFlags & 0xd03L) != 0L) {
            // The header needs both allowNorneTo and isMobileVisible to be true.
            if (!isAllowNorneTo) {
                showHeader = false;
            }
            long headerFlags = dirtyFlags & 0x503L;
            if (headerFlags != 0L) {
                // Example: with isLoadingEvent true and resultReady true, headerShown is true and
                // the header root gets 0. With isLoadingEvent false, showHeader was already
                // cleared above, which gives 8.
                boolean headerShown = p_2.q(showHeader);
                if (headerFlags != 0L) {
                    dirtyFlags |= headerShown ? 0x40000L : 0x20000L;
                }
                if (!headerShown) {
                    headerVisibility = 8;
                } else {
                    headerVisibility = 0;
                }
            } else {
                headerVisibility = 0;
            }
        } else {
            showHeader = false;
            headerVisibility = 0;
        }

        boolean skipLwsCheck;
        long comprehensionFlags = dirtyFlags & 0x72fL;
        if (comprehensionFlags != 0L) {
            // skipLwsCheck is true when either the header or the check is shown. participated is
            // then not consulted, and the value passed on below is true.
            skipLwsCheck = showHeader;
            if (showCheck) {
                skipLwsCheck = true;
            }
            if (comprehensionFlags != 0L) {
                if (skipLwsCheck) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            skipLwsCheck = false;
        }
        // 0x8000000 means neither the header nor the check is shown. participated is then read
        // again, falling back to the earlier value when the model has no LiveData.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (profileModel != null) {
                isLwsAllowed = profileModel.getParticipatedLiveData();
            }
            s(5, isLwsAllowed);
            lwsAllowed = p_2.q(isLwsAllowed != null ? (Boolean) isLwsAllowed.getValue() : isLwsAllowedValue);
        }
        long hiddenFlags = dirtyFlags & 0x72fL;
        if (hiddenFlags != 0L) {
            // Example: with the header and check both hidden and participated false, the value is
            // false, so comprehensionCheckVisibility keeps its default of 0. participated true, or
            // either section shown, gives true and yields 8.
            boolean hidden = p_2.q(!skipLwsCheck ? lwsAllowed : true);
            if (hiddenFlags != 0L) {
                dirtyFlags |= hidden ? 0x40000000L : 0x20000000L;
            }
            if (hidden) {
                comprehensionCheckVisibility = 8;
            }
        }

        // A new profile model or rebind-all (0x500) hands the profile model to headerView and
        // titleBar.
        if ((dirtyFlags & 0x500L) != 0L) {
                this.headerView.setItem(profileModel);
                this.titleBar.setProfileModel(profileModel);
        }
        // 0x503 also contains bit 0, so a resultReady change on its own updates headerView.e.
        if ((dirtyFlags & 0x503L) != 0L) {
                this.headerView.e.setVisibility(headerVisibility);
        }
        // A new summary model or rebind-all passes it to eleven includes. titleBar is the only
        // include that receives both models.
        if ((dirtyFlags & 0x600L) != 0L) {
                this.listHeader.setFeedItem(summaryModel);
                this.rejectedTopbar.setHandler(summaryModel);
                this.norneToTopbar.setModel(summaryModel);
                this.skeletonNorneTo.setContent(summaryModel);
                this.titleBar.setSummaryModel(summaryModel);
                this.files.setItem(summaryModel);
                this.topics.setItem(summaryModel);
                this.approveReject.setItem(summaryModel);
                this.sentimentFeedback.setItem(summaryModel);
                this.thanksFeedback.setPresenter(summaryModel);
                this.relatedContent.setItem(summaryModel);
        }
        // Each visibility write uses the same mask as the block that computed its value, so a
        // value still at its default is never written.
        if ((dirtyFlags & 0x72fL) != 0L) {
                this.comprehensionCheck.e.setVisibility(comprehensionCheckVisibility);
        }
        if ((dirtyFlags & 0x724L) != 0L) {
                this.files.e.setVisibility(filesVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
                this.listLayout.setVisibility(listLayoutVisibility);
        }
        // c() is called on all thirteen includes on every pass, even when no bit here was dirty,
        // and only after the setters above have run.
        this.rejectedTopbar.c();
        this.norneToTopbar.c();
        this.titleBar.c();
        this.listHeader.c();
        this.comprehensionCheck.c();
        this.headerView.c();
        this.files.c();
        this.topics.c();
        this.approveReject.c();
        this.sentimentFeedback.c();
        this.thanksFeedback.c();
        this.relatedContent.c();
        this.skeletonNorneTo.c();
    }

    /**
     * Returns true as soon as this binding has any dirty bit. Otherwise it asks each include in
     * turn and stops at the first true answer. Only the check on its own flags is locked.
     */
    @Override
    public final boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.rejectedTopbar.h()) {
            return true;
        }
        if (this.norneToTopbar.h()) {
            return true;
        }
        if (this.titleBar.h()) {
            return true;
        }
        if (this.listHeader.h()) {
            return true;
        }
        if (this.comprehensionCheck.h()) {
            return true;
        }
        if (this.headerView.h()) {
            return true;
        }
        if (this.files.h()) {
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
        if (this.skeletonNorneTo.h()) {
            return true;
        }
        return false;
    }

    /**
     * Sets the flags to 0x400 rather than OR-ing it in. Every mask over field bits in b() contains
     * that bit. It then calls j() on all thirteen includes before calling o().
     */
    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        this.rejectedTopbar.j();
        this.norneToTopbar.j();
        this.titleBar.j();
        this.listHeader.j();
        this.comprehensionCheck.j();
        this.headerView.j();
        this.files.j();
        this.topics.j();
        this.approveReject.j();
        this.sentimentFeedback.j();
        this.thanksFeedback.j();
        this.relatedContent.j();
        this.skeletonNorneTo.j();
        o();
    }

    /**
     * Sends a change in local field n to bit n, for n from 0 to 7. Case 0 is handled inline and
     * the others go to the helper methods. Only fieldId 0 marks anything: other ids and unknown
     * localFieldIds return false, and the object argument is never read.
     */
    @Override
    public final boolean m(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= (1L << 0);
                        changed = true;
                    }
                }
                return changed;
            case 1 :
                return onTitleChanged(fieldId);
            case 2 :
                return onNorneToChanged(fieldId);
            case 3 :
                return onFilesChanged(fieldId);
            case 4 :
                return onCheckChanged(fieldId);
            case 5 :
                return onApproveChanged(fieldId);
            case 6 :
                return onTopicsChanged(fieldId);
            case 7 :
                return onSentimentChanged(fieldId);
        }
        return false;
    }

    /**
     * Passes the owner to the superclass first, then to each of the thirteen includes.
     */
    @Override
    public final void r(LifecycleOwner lifecycleOwner) {
        super.r(lifecycleOwner);
        this.rejectedTopbar.r(lifecycleOwner);
        this.norneToTopbar.r(lifecycleOwner);
        this.titleBar.r(lifecycleOwner);
        this.listHeader.r(lifecycleOwner);
        this.comprehensionCheck.r(lifecycleOwner);
        this.headerView.r(lifecycleOwner);
        this.files.r(lifecycleOwner);
        this.topics.r(lifecycleOwner);
        this.approveReject.r(lifecycleOwner);
        this.sentimentFeedback.r(lifecycleOwner);
        this.thanksFeedback.r(lifecycleOwner);
        this.relatedContent.r(lifecycleOwner);
        this.skeletonNorneTo.r(lifecycleOwner);
    }

    /**
     * Bit 8 lies in 0x500, 0x503, 0xd03, 0x724, 0x72f and 0x73f. The next b() therefore reads
     * every profile-model LiveData again and hands the model to headerView and titleBar.
     */
    @Override
    public final void setProfileModel(AwarenessCheckViewModel profileModel) {
        this.mProfileModel = profileModel;
        synchronized (this) {
            mDirtyFlags |= (1L << 8);
        }
        a(16);
        o();
    }

    /**
     * Bit 9 lies in 0x600, 0x610, 0x724, 0x72f and 0x73f but not in 0x503, so a new summary model
     * on its own leaves the header visibility alone.
     */
    @Override
    public final void setSummaryModel(ContentDetailViewModel summaryModel) {
        this.mSummaryModel = summaryModel;
        synchronized (this) {
            mDirtyFlags |= (1L << 9);
        }
        a(138);
        o();
    }

    /**
     * Reached for local field 6. It sets bit 6 (0x40) only when fieldId is 0.
     */
    public final boolean onTopicsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (1L << 6);
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for local field 3, the index b() uses for loadedEvent. Bit 3 (0x8) lies in 0x72f and
     * 0x73f, so the check and the comprehension check are worked out again.
     */
    public final boolean onFilesChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (1L << 3);
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for local field 1, the index for isLoadingEvent. Bit 1 lies in 0x503, 0x72f and
     * 0x73f, so the header, the check and the comprehension check are worked out again.
     */
    public final boolean onTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (1L << 1);
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for local field 5, the index for participated. Bit 5 (0x20) lies in 0x724 and 0x72f,
     * so the files visibility and the comprehension-check visibility are worked out again.
     */
    public final boolean onApproveChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= (1L << 5);
            }
            return true;
        }
        return false;
    }
}
