/*
 * Binds a content detail screen, made of thirteen included sub-layouts, to an
 * AwarenessCheckViewModel and a ContentDetailViewModel. Setters and LiveData callbacks only set
 * bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock, reads the current LiveData values, keeps observers registered in slots 0 to 5, and
 * derives visibilities for the header, skeleton, bottom bar and content layout. It then applies
 * those visibilities and flushes every child binding. LiveData observers deliver changes only once
 * a lifecycle owner has been passed to setLifecycleOwner.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.awareness.AwarenessCheckViewModel;
import app.awareness.ContentDetailViewModel;

import com.simpplr.cb.arcfield.R;

/**
 * Each included layout becomes a child binding field; the two view models reach them through the
 * superclass fields mProfileModel and mSummaryModel.
 */
public final class ContentDetailBinding extends SectionBinding {

    /**
     * Describes which bound view slots hold included layouts, so mapBindings can inflate them into
     * the right array positions.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    // Bits 0x1-0x40 mark changed observables, 0x80 and 0x100 the models, 0x200 a full rebind.
    public long dirtyFlags = -1;

    public final ActivityItemBindingBase rejectedTopbar;
    public final ProfileCardBinding2 norneToTopbar;
    public final WebArticleBinding eventTitlebar;
    public final QuadTextBinding eventAuthorOrganizers;
    public final TextPairBinding contentFiles;
    /**
     * Its visibility is driven by the footer value and the participated flag, not only by the
     * summary model.
     */
    public final ListItemBinding3 norneToBottombar;
    public final SingleTextBinding topics;
    public final ItemSelectorBinding approveReject;
    /**
     * Holds the skeleton must-read section (array index 6); executeBindings hides it once the
     * rating or comprehension check is done or the user has participated.
     */
    public final BaseViewBinding skeletonNorneTo;
    public final CircleAvatarBinding sentimentFeedback;
    public final ContentBinding releatedContent;
    public final ContainerBinding thanksFeedback;

    static {
        // 14 is the number of bound view slots: index 0 is the root holder and indices 1 to 13 are
        // the included layouts.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        // The three arrays are parallel: layout name i is placed at view index i+1 with the layout
        // id at the same position. For example, the comprehension check layout is the seventh
        // entry, so it lands at index 7, which the constructor hands to the superclass. Reordering
        // one array without the others would cast the wrong binding type in the constructor.
        INCLUDES.setIncludes(
                0,
                new String[]{
                        "sf_fragment_content_rejected_topbar",
                        "sf_fragment_content_norneto_topbar",
                        "sf_fragment_event_titlebar",
                        "sf_fragment_event_author_organizers",
                        "sf_fragment_content_files",
                        "sf_skeleton_layout_must_read_section",
                        "sf_content_detail_comprehension_check_layout",
                        "sf_fragment_content_norneto_bottombar",
                        "sf_fragment_content_topics",
                        "sf_fragment_content_approve_reject",
                        "sf_fragment_content_sentiment_feedback",
                        "sf_fragment_thanks_feedback",
                        "sf_fragment_content_releated_content"
                },
                new int[]{
                        1,
                        2,
                        3,
                        4,
                        5,
                        6,
                        7,
                        8,
                        9,
                        10,
                        11,
                        12,
                        13
                },
                new int[]{
                        R.layout.sf_fragment_content_rejected_topbar,
                        R.layout.sf_fragment_content_norneto_topbar,
                        R.layout.sf_fragment_event_titlebar,
                        R.layout.sf_fragment_event_author_organizers,
                        R.layout.sf_fragment_content_files,
                        R.layout.sf_skeleton_layout_must_read_section,
                        R.layout.sf_content_detail_comprehension_check_layout,
                        R.layout.sf_fragment_content_norneto_bottombar,
                        R.layout.sf_fragment_content_topics,
                        R.layout.sf_fragment_content_approve_reject,
                        R.layout.sf_fragment_content_sentiment_feedback,
                        R.layout.sf_fragment_thanks_feedback,
                        R.layout.sf_fragment_content_releated_content
                }
        );
    }

    /**
     * mapBindings walks the root view and fills a 14-slot array indexed as INCLUDES declares,
     * which the private constructor then unpacks.
     */
    public ContentDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, null));
    }

    /**
     * Every child binding must be registered with setContainedBinding so it shares this binding's
     * lifecycle and rebind scheduling; the casts rely on the index order set up in INCLUDES.
     */
    private ContentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 7 (the comprehension check layout) and the root LinearLayout at index 0 go to the
        // superclass; headerView is then registered as a contained binding like the others.
        super(bindingComponent, root, (TextLayoutPairBinding) bindings[7], (LinearLayout) bindings[0]);
        setContainedBinding(this.headerView);

        this.rejectedTopbar = (ActivityItemBindingBase) bindings[1];
        setContainedBinding(this.rejectedTopbar);
        this.norneToTopbar = (ProfileCardBinding2) bindings[2];
        setContainedBinding(this.norneToTopbar);
        this.thanksFeedback = (ContainerBinding) bindings[12];
        setContainedBinding(this.thanksFeedback);
        this.releatedContent = (ContentBinding) bindings[13];
        setContainedBinding(this.releatedContent);
        this.eventTitlebar = (WebArticleBinding) bindings[3];
        setContainedBinding(this.eventTitlebar);
        this.eventAuthorOrganizers = (QuadTextBinding) bindings[4];
        setContainedBinding(this.eventAuthorOrganizers);
        this.contentFiles = (TextPairBinding) bindings[5];
        setContainedBinding(this.contentFiles);
        this.skeletonNorneTo = (BaseViewBinding) bindings[6];
        setContainedBinding(this.skeletonNorneTo);
        this.norneToBottombar = (ListItemBinding3) bindings[8];
        setContainedBinding(this.norneToBottombar);
        this.topics = (SingleTextBinding) bindings[9];
        setContainedBinding(this.topics);
        this.approveReject = (ItemSelectorBinding) bindings[10];
        setContainedBinding(this.approveReject);
        this.sentimentFeedback = (CircleAvatarBinding) bindings[11];
        setContainedBinding(this.sentimentFeedback);
        // Clears the tag mapBindings used to find the view, and stores this binding on the root
        // under R.id.dataBinding so it can be looked up from the view later.
        contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit 0x200, so the first executeBindings pass evaluates every branch
        // and applies every value.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock; a change that arrives while the pass
        // runs sets fresh bits on the field for the next pass instead of being lost. From here on,
        // the derived bits above 0x200 are set only on this local copy.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both models are read once, so one pass works on a consistent pair even if a setter runs
        // concurrently.
        AwarenessCheckViewModel profileModel = mProfileModel;
        ContentDetailViewModel summaryModel = mSummaryModel;

        MutableLiveData enableCommentBoxData;
        Boolean enableCommentBoxValue;
        boolean commentBoxEnabled;
        // 0x283 covers the full rebind, the profile model, the loading LiveData (0x2) and the
        // result-ready LiveData (0x1), which are the inputs of the header visibility.
        if ((dirtyFlags & 0x283L) != 0) {
            if (profileModel != null) {
                enableCommentBoxData = profileModel.isLoadingEvent();
            } else {
                enableCommentBoxData = null;
            }
            // Passing null drops any earlier observer in slot 1; a non-null value keeps it
            // observed, so its changes come back through onFieldChange as bit 0x2.
            updateLiveDataRegistration(1, enableCommentBoxData);
            if (enableCommentBoxData != null) {
                enableCommentBoxValue = (Boolean) enableCommentBoxData.getValue();
            } else {
                enableCommentBoxValue = null;
            }
            // safeUnbox turns a missing value into false, so a null model or empty LiveData counts
            // as not loading.
            commentBoxEnabled = ViewDataBinding.safeUnbox(enableCommentBoxValue);
            // 0x8000 or 0x4000 records which way commentBoxEnabled went, so later steps can test
            // the branch through the flags alone.
            if ((dirtyFlags & 0x683L) != 0) {
                if (commentBoxEnabled) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            enableCommentBoxData = null;
            enableCommentBoxValue = null;
            commentBoxEnabled = false;
        }

        boolean ratingDataNotZero;
        boolean ratingDataZero;
        int rootVisibility;
        // 0x3bf covers every model and LiveData bit except 0x40, so this block runs for almost any
        // change.
        if ((dirtyFlags & 0x3bfL) != 0) {
            if ((dirtyFlags & 0x3afL) != 0) {
                // The "rating" value is the footer (content body) visibility: 0 while the body
                // shows, 8 while it is hidden; the awareness flags come from the check's view model.
                androidx.lifecycle.LiveData<Integer> ratingData;
                if (summaryModel != null) {
                    ratingData = summaryModel.footerVisibility;
                } else {
                    ratingData = null;
                }
                updateLiveDataRegistration(2, ratingData);
                // A null model or empty LiveData unboxes to 0, which is treated the same as a
                // visible footer.
                int ratingDataValue = ViewDataBinding.safeUnbox(ratingData != null ? ratingData.getValue() : null);
                ratingDataNotZero = ratingDataValue != 0;
                if ((dirtyFlags & 0x3afL) != 0) {
                    if (ratingDataNotZero) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // 0x3a4 covers only the inputs of the bottom bar: the footer value, the
                // participated LiveData (0x20) and the two models.
                if ((dirtyFlags & 0x3a4L) != 0) {
                    ratingDataZero = ratingDataValue == 0;
                    if ((dirtyFlags & 0x3a4L) != 0) {
                        if (ratingDataZero) {
                            dirtyFlags |= 0x2000000L;
                        } else {
                            dirtyFlags |= 0x1000000L;
                        }
                    }
                } else {
                    ratingDataZero = false;
                }
            } else {
                ratingDataZero = false;
                ratingDataNotZero = false;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.lifecycle.LiveData<?> titleLiveData;
                if (summaryModel != null) {
                    titleLiveData = summaryModel.contentData;
                } else {
                    titleLiveData = null;
                }
                updateLiveDataRegistration(4, titleLiveData);
                // Only whether the content value exists matters here; its contents are never read.
                boolean modelTitleNotNull = (titleLiveData != null ? titleLiveData.getValue() : null) != null;
                if ((dirtyFlags & 0x310L) != 0) {
                    if (modelTitleNotNull) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // For example, a null content value gives GONE for contentLayout, and any non-null
                // value gives VISIBLE.
                rootVisibility = modelTitleNotNull ? View.VISIBLE : View.GONE;
            } else {
                rootVisibility = View.VISIBLE;
            }
        } else {
            ratingDataZero = false;
            ratingDataNotZero = false;
            rootVisibility = View.VISIBLE;
        }

        boolean ratingPosted;
        MutableLiveData ratingStateData;
        Boolean ratingStateValue;
        boolean ratingState;
        // The loaded flag is needed only when the footer is 0 (0x100000), and the participated
        // flag only when the bottom bar path saw the footer at 0 (0x2000000).
        if ((dirtyFlags & 0x2100000L) != 0) {
            if ((dirtyFlags & 0x100000L) != 0) {
                MutableLiveData ratingPostedData;
                if (profileModel != null) {
                    ratingPostedData = profileModel.getLoadedEvent();
                } else {
                    ratingPostedData = null;
                }
                updateLiveDataRegistration(3, ratingPostedData);
                ratingPosted = ViewDataBinding.safeUnbox(ratingPostedData != null ? (Boolean) ratingPostedData.getValue() : null);
                if ((dirtyFlags & 0x100000L) != 0) {
                    if (ratingPosted) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                ratingPosted = false;
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (profileModel != null) {
                    ratingStateData = profileModel.getParticipatedLiveData();
                } else {
                    ratingStateData = null;
                }
                updateLiveDataRegistration(5, ratingStateData);
                if (ratingStateData != null) {
                    ratingStateValue = (Boolean) ratingStateData.getValue();
                } else {
                    ratingStateValue = null;
                }
                ratingState = ViewDataBinding.safeUnbox(ratingStateValue);
            } else {
                ratingStateData = null;
                ratingStateValue = null;
                ratingState = false;
            }
        } else {
            ratingPosted = false;
            ratingStateData = null;
            ratingStateValue = null;
            ratingState = false;
        }

        int bottombarVisibility;
        if ((dirtyFlags & 0x3a4L) != 0) {
            // The bottom bar shows only when the footer value is 0 and the user has participated;
            // for example, footer 8 gives GONE whatever participated holds.
            boolean showBottombar = ViewDataBinding.safeUnbox(ratingDataZero ? ratingState : false);
            if ((dirtyFlags & 0x3a4L) != 0) {
                if (showBottombar) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            bottombarVisibility = showBottombar ? View.VISIBLE : View.GONE;
        } else {
            bottombarVisibility = View.VISIBLE;
        }

        boolean ratingDone;
        // Bit 0x800000 means the loaded flag was true; only then does the loading flag decide
        // ratingDone, by its negation.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (profileModel != null) {
                enableCommentBoxData = profileModel.isLoadingEvent();
            }
            updateLiveDataRegistration(1, enableCommentBoxData);
            if (enableCommentBoxData != null) {
                enableCommentBoxValue = (Boolean) enableCommentBoxData.getValue();
            }
            commentBoxEnabled = ViewDataBinding.safeUnbox(enableCommentBoxValue);
            if ((dirtyFlags & 0x683L) != 0) {
                if (commentBoxEnabled) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            ratingDone = !commentBoxEnabled;
        } else {
            ratingDone = false;
        }
        // ratingDone survives only when the footer was 0 and the loaded flag was true; every other
        // path resets it.
        if ((dirtyFlags & 0x100000L) == 0 || !ratingPosted) {
            ratingDone = false;
        }
        // A non-zero footer forces ratingDone to true. Taken together, ratingDone = footer != 0 or
        // (loaded and not loading). For example, footer 0, loaded true and loading false gives
        // true, while footer 0 and loaded false gives false.
        if ((dirtyFlags & 0x3afL) != 0) {
            if (ratingDataNotZero) {
                ratingDone = true;
            }
            if ((dirtyFlags & 0x3afL) != 0) {
                if (ratingDone) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            ratingDone = false;
        }

        // When the rating is not done, the comprehension check decision below needs the loading
        // flag, so it is read again if the earlier blocks skipped it.
        if ((dirtyFlags & 0x400L) != 0) {
            if (profileModel != null) {
                enableCommentBoxData = profileModel.isLoadingEvent();
            }
            updateLiveDataRegistration(1, enableCommentBoxData);
            // If the model supplies no LiveData, the value read earlier in this pass is kept
            // rather than replaced by false.
            commentBoxEnabled = ViewDataBinding.safeUnbox(enableCommentBoxData != null ? (Boolean) enableCommentBoxData.getValue() : enableCommentBoxValue);
            if ((dirtyFlags & 0x683L) != 0) {
                if (commentBoxEnabled) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }

        boolean showComprehensionCheck;
        // The result-ready flag is read only when loading was true, because the check is shown
        // only if both hold.
        if ((dirtyFlags & 0x8000L) != 0) {
            MutableLiveData comprehensionCheckData;
            if (profileModel != null) {
                comprehensionCheckData = profileModel.getResultReadyLiveData();
            } else {
                comprehensionCheckData = null;
            }
            updateLiveDataRegistration(0, comprehensionCheckData);
            showComprehensionCheck = ViewDataBinding.safeUnbox(comprehensionCheckData != null ? (Boolean) comprehensionCheckData.getValue() : null);
        } else {
            showComprehensionCheck = false;
        }

        int textLayoutVisibility;
        if ((dirtyFlags & 0x683L) != 0) {
            // Loading false vetoes the result-ready value, so the header needs both flags true.
            if (!commentBoxEnabled) {
                showComprehensionCheck = false;
            }
            if ((dirtyFlags & 0x283L) != 0) {
                boolean showTextLayout = ViewDataBinding.safeUnbox(showComprehensionCheck);
                if ((dirtyFlags & 0x283L) != 0) {
                    if (showTextLayout) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // For example, loading true and result ready false gives GONE; only true and true
                // gives VISIBLE.
                textLayoutVisibility = showTextLayout ? View.VISIBLE : View.GONE;
            } else {
                textLayoutVisibility = View.VISIBLE;
            }
        } else {
            showComprehensionCheck = false;
            textLayoutVisibility = View.VISIBLE;
        }

        // From here on the flag also covers a finished rating.
        if ((dirtyFlags & 0x3afL) != 0) {
            if (ratingDone) {
                showComprehensionCheck = true;
            }
            if ((dirtyFlags & 0x3afL) != 0) {
                if (showComprehensionCheck) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            showComprehensionCheck = false;
        }

        // The participated flag matters for the skeleton only when the check is not shown; this
        // reads it if the bottom bar path did not.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (profileModel != null) {
                ratingStateData = profileModel.getParticipatedLiveData();
            }
            updateLiveDataRegistration(5, ratingStateData);
            ratingState = ViewDataBinding.safeUnbox(ratingStateData != null ? (Boolean) ratingStateData.getValue() : ratingStateValue);
        }

        // Starts as VISIBLE so that a pass which skips the block below still has a value, though
        // that value is then not applied.
        int skeletonVisibility = View.VISIBLE;
        if ((dirtyFlags & 0x3afL) != 0) {
            // The skeleton hides when the rating is done, when loading and result ready are both
            // true, or when the user has participated. For example, footer 0, loaded false,
            // loading false and participated false leaves it visible.
            boolean hideSkeleton = ViewDataBinding.safeUnbox(!showComprehensionCheck ? ratingState : true);
            if ((dirtyFlags & 0x3afL) != 0) {
                if (hideSkeleton) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if (hideSkeleton) {
                skeletonVisibility = View.GONE;
            }
        }

        // Child bindings receive a model only when that model or a full rebind is pending, so a
        // pure LiveData change does not re-push the models.
        if ((dirtyFlags & 0x280L) != 0) {
            this.headerView.setItem(profileModel);
            this.norneToTopbar.setProfileModel(profileModel);
        }
        if ((dirtyFlags & 0x283L) != 0) {
            // The header visibility is applied to headerView's root, so the whole comprehension
            // check layout shows or hides together.
            this.headerView.getRoot().setVisibility(textLayoutVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.rejectedTopbar.setModel(summaryModel);
            this.norneToTopbar.setSummaryModel(summaryModel);
            this.thanksFeedback.setItem(summaryModel);
            this.releatedContent.setContent(summaryModel);
            this.eventTitlebar.setFeedItem(summaryModel);
            this.eventAuthorOrganizers.setItem(summaryModel);
            this.contentFiles.setItem(summaryModel);
            this.norneToBottombar.setItem(summaryModel);
            this.topics.setItem(summaryModel);
            this.approveReject.setItem(summaryModel);
            this.sentimentFeedback.setPresenter(summaryModel);
        }
        if ((dirtyFlags & 0x3afL) != 0) {
            this.skeletonNorneTo.getRoot().setVisibility(skeletonVisibility);
        }
        if ((dirtyFlags & 0x3a4L) != 0) {
            this.norneToBottombar.getRoot().setVisibility(bottombarVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.contentLayout.setVisibility(rootVisibility);
        }

        // Children are flushed after this binding has pushed its models and visibilities, so they
        // render the new values in the same pass.
        this.rejectedTopbar.executePendingBindings();
        this.norneToTopbar.executePendingBindings();
        this.eventTitlebar.executePendingBindings();
        this.eventAuthorOrganizers.executePendingBindings();
        this.contentFiles.executePendingBindings();
        this.skeletonNorneTo.executePendingBindings();
        this.headerView.executePendingBindings();
        this.norneToBottombar.executePendingBindings();
        this.topics.executePendingBindings();
        this.approveReject.executePendingBindings();
        this.sentimentFeedback.executePendingBindings();
        this.thanksFeedback.executePendingBindings();
        this.releatedContent.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (rejectedTopbar.hasPendingBindings()) {
            return true;
        }
        if (norneToTopbar.hasPendingBindings()) {
            return true;
        }
        if (eventTitlebar.hasPendingBindings()) {
            return true;
        }
        if (eventAuthorOrganizers.hasPendingBindings()) {
            return true;
        }
        if (contentFiles.hasPendingBindings()) {
            return true;
        }
        if (skeletonNorneTo.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (norneToBottombar.hasPendingBindings()) {
            return true;
        }
        if (topics.hasPendingBindings()) {
            return true;
        }
        if (approveReject.hasPendingBindings()) {
            return true;
        }
        if (sentimentFeedback.hasPendingBindings()) {
            return true;
        }
        if (thanksFeedback.hasPendingBindings()) {
            return true;
        }
        if (releatedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        rejectedTopbar.invalidateAll();
        norneToTopbar.invalidateAll();
        eventTitlebar.invalidateAll();
        eventAuthorOrganizers.invalidateAll();
        contentFiles.invalidateAll();
        skeletonNorneTo.invalidateAll();
        headerView.invalidateAll();
        norneToBottombar.invalidateAll();
        topics.invalidateAll();
        approveReject.invalidateAll();
        sentimentFeedback.invalidateAll();
        thanksFeedback.invalidateAll();
        releatedContent.invalidateAll();
        // Children are invalidated first, so one rebind request covers this binding and all of
        // them.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                return onChangeLoadingState(fieldId);
            case 2:
                return onChangeRejectedState(fieldId);
            case 3:
                return onChangeTitleState(fieldId);
            case 4:
                return onChangeCommentsState(fieldId);
            case 5:
                return onChangeSentimentState(fieldId);
            case 6:
                return onChangeFilesState(fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.rejectedTopbar.setLifecycleOwner(lifecycleOwner);
        this.norneToTopbar.setLifecycleOwner(lifecycleOwner);
        this.eventTitlebar.setLifecycleOwner(lifecycleOwner);
        this.eventAuthorOrganizers.setLifecycleOwner(lifecycleOwner);
        this.contentFiles.setLifecycleOwner(lifecycleOwner);
        this.skeletonNorneTo.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
        this.norneToBottombar.setLifecycleOwner(lifecycleOwner);
        this.topics.setLifecycleOwner(lifecycleOwner);
        this.approveReject.setLifecycleOwner(lifecycleOwner);
        this.sentimentFeedback.setLifecycleOwner(lifecycleOwner);
        this.thanksFeedback.setLifecycleOwner(lifecycleOwner);
        this.releatedContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setProfileModel(AwarenessCheckViewModel ProfileModel) {
        this.mProfileModel = ProfileModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void setSummaryModel(ContentDetailViewModel SummaryModel) {
        this.mSummaryModel = SummaryModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    /**
     * Handles slot 6 changes by setting bit 0x40.
     */
    public final boolean onChangeFilesState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3, which holds the loaded LiveData registered in executeBindings, by setting
     * bit 0x8.
     */
    public final boolean onChangeTitleState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, the loading LiveData, by setting bit 0x2, which reaches the header and
     * comment box branches.
     */
    public final boolean onChangeLoadingState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 5, the participated LiveData, by setting bit 0x20, which affects the bottom bar
     * and the skeleton.
     */
    public final boolean onChangeSentimentState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, the footer visibility LiveData, by setting bit 0x4.
     */
    public final boolean onChangeRejectedState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 4, the content LiveData, by setting bit 0x10, which only drives contentLayout
     * visibility.
     */
    public final boolean onChangeCommentsState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
