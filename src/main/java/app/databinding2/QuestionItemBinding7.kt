/*
 * Binds one QuestionItem to the views of a question-list row: it shows or hides parts of the row,
 * sets its texts and avatar, and sends clicks to a callback. Each setter stores its value, sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits under
 * a lock, works out visibilities and strings from the question, and then applies only the view
 * groups whose bits are set. Clicks go through _internalCallbackOnClick, which reads the current
 * question, callback and data model. Two included layouts have their own bindings, which are
 * invalidated and checked together with this one.
 */
package app.databinding2

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.image2.ViewUtils
import app.images.ImageBindingAdapter
import utils.AppUtils
import theme.ThemeUtils
import app.ui.DrawableUtils
import strings.StringUtils
import com.google.android.material.datepicker.a0_2
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.question.Answer
import com.oblalin.aurora.commons.model.question.AuthorBy
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.commons.questions.callback.IQuestionListCallback
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener
import com.oblalin.aurora.sfcore.generated.callback.`OnClickListener$Listener` as OnClickListenerListener
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.sfcore.views.SimpplrImageView
import kotlinx.coroutines.b0_2

/**
 * Takes the 18-slot array from mapBindings and passes its entries to the parent by index. Slot 6
 * is kept here as badgeImage, slots 15 and 16 hold the bindings of included layouts, and slot 17
 * is found through VIEW_ID_MAP rather than through a tag.
 */
class QuestionItemBinding7 private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : QuestionItemBinding6(
    component, view,
    bindings[7] as CircleImageView,
    bindings[17] as ConstraintLayout,
    bindings[0] as ConstraintLayout,
    bindings[15] as BooleanTextBinding,
    bindings[10] as SimpplrImageView,
    bindings[4] as FrameLayout,
    bindings[16] as ShimmerPlaceholderBinding,
    bindings[9] as CustomTextView_Regular,
    bindings[8] as CustomTextView_Semibold,
    bindings[5] as CustomTextView_Semibold,
    bindings[11] as CustomTextView_Semibold,
    bindings[12] as CustomTextView_Regular,
    bindings[14] as CustomTextView_Regular,
    bindings[13] as View,
    bindings[1] as View,
    bindings[2] as View,
    bindings[3] as View
), OnClickListenerListener {

    /**
     * Bit set of pending changes, guarded by synchronized(this). Starting at -1 marks every bit
     * until init's invalidateAll replaces it with 0x200. Setter bits are 4 question, 0x10
     * callback, 0x40 image target, 0x80 expanded, 0x100 data model and 0x200 full rebind. Bits 1
     * and 2 come from onFieldChange, and higher bits are added only inside executeBindings.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Badge view held at slot 6; its visibility follows whether a question is set.
     */
    @JvmField
    val badgeImage: ImageView

    /**
     * Four click listeners created in init. The numbers passed to them there line up with the
     * sourceId cases of _internalCallbackOnClick, as the field names pair them.
     */
    @JvmField
    val openQuestionClickListener: a0_2

    @JvmField
    val optionsClickListener: a0_2

    @JvmField
    val avatarClickListener: a0_2

    @JvmField
    val authorNameClickListener: a0_2

    /**
     * Public entry point: mapBindings walks the view tree with INCLUDES and VIEW_ID_MAP and fills
     * the 18 slots that the private constructor reads.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component, view,
        ViewDataBinding.mapBindings(component, view, 18, INCLUDES, VIEW_ID_MAP)
    )

    /**
     * Resets each mapped view's tag to null, except coverImage, which gets the accessibility
     * string as its tag.
     */
    init {
        avatar.tag = null
        this.infoLayout.tag = null
        // Makes this binding the container of the included binding, so the included one is handled
        // together with this binding.
        setContainedBinding(this.tagGroup)
        badgeImage = bindings[6] as ImageView
        badgeImage.tag = null
        this.coverImage.tag = this.coverImage.resources.getString(R.string.accessibility)
        this.badgeContainer.tag = null
        setContainedBinding(this.shimmer)
        this.titleText.tag = null
        authorName.tag = null
        this.dateLabel.tag = null
        this.replyCount.tag = null
        this.bodyText.tag = null
        this.footerText.tag = null
        this.dividerTop.tag = null
        this.dividerMiddle.tag = null
        this.dividerBottom.tag = null
        this.dividerEnd.tag = null
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // looked up from the view.
        view.setTag(R.id.dataBinding, this)
        // The listeners must exist before invalidateAll, because the first pass (flag 0x200)
        // attaches them to the views.
        openQuestionClickListener = a0_2(this, 1, 2)
        optionsClickListener = a0_2(this, 4, 2)
        avatarClickListener = a0_2(this, 2, 2)
        authorNameClickListener = a0_2(this, 3, 2)
        // Sets only 0x200, so the first pass binds every view group and attaches the listeners.
        invalidateAll()
    }

    // 1: open the question, 2 and 3: open the asker's profile, 4: question options
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        // Each case reads mQuestion and mCallback at click time, so it uses the latest values from
        // the setters even if no rebind has run yet.
        when (sourceId) {
            1 -> {
                val item = mQuestion
                val callback = mCallback
                if (callback != null && item != null) {
                    callback.openAnotherQuestion(item.id!!, item.siteId!!)
                }
            }
            // Passes the asker's userId to onClickPeopleId. If there is no askedBy, no callback or
            // no question, the click does nothing.
            2 -> {
                val item = mQuestion
                val callback = mCallback
                if (callback != null && item != null) {
                    val askedBy = item.askedBy
                    if (askedBy != null) {
                        callback.onClickPeopleId(askedBy.userId, "")
                    }
                }
            }
            // Same as case 2; this one comes from the author name listener rather than the avatar
            // listener.
            3 -> {
                val item = mQuestion
                val callback = mCallback
                if (callback != null && item != null) {
                    val askedBy = item.askedBy
                    if (askedBy != null) {
                        callback.onClickPeopleId(askedBy.userId, "")
                    }
                }
            }
            // Needs both a data model and a question. The callback may be null and is handed to
            // showQuestionOptionsSheet as it is, along with the question and the root view's
            // context.
            4 -> {
                val item = mQuestion
                val dataModel = mDataModel
                val callback = mCallback
                if (dataModel != null && item != null) {
                    val id = item.id
                    val context: Context = root.context
                    AppUtils.showQuestionOptionsSheet(context, false, id!!, false, null, true, callback, item)
                }
            }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Reads and clears the flags under the lock, so a setter called while this pass runs sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Takes a snapshot of the bound values once, so the whole pass works on one consistent
        // set.
        val question = mQuestion
        val imageTarget = mImageTarget
        val expanded = mExpanded
        var dateText: String? = null
        var answer: Answer? = null
        var duplicateOf: QuestionItem? = null
        var hasApprovedAnswer: Boolean? = null
        var hasAnswer = false
        var noAnswer = false
        var hasDuplicateOf = false
        var approved = false
        var duplicate = false
        var itemVisibility = 0
        var deleteVisibility = 0
        var askedByName: String? = null
        var askedByImage: String? = null
        var titleText: String? = null
        var hasItem = false
        var answersCount = 0
        // 0x244 means question, image target or full rebind. Only the question part (0x204)
        // recomputes the derived values, while askedByImage is refreshed in all three cases.
        if ((dirtyFlags and 0x244L) != 0L) {
            val questionDirty = dirtyFlags and 0x204L
            var canDelete: Boolean? = null
            if (questionDirty != 0L) {
                val context: Context = root.context
                // Date priority is lastEditedAt, then publishedAt, then createdAt. If all three
                // are empty, or the question is null, the text stays empty. For example, a
                // question with only createdAt gets createdAt formatted with its label.
                dateText = ""
                if (StringUtils.isNotEmpty(question?.lastEditedAt)) {
                    dateText = ViewUtils.formatEditedDate(context, question?.lastEditedAt ?: "")
                } else if (StringUtils.isNotEmpty(question?.publishedAt)) {
                    dateText = app.util.AppUtils.formatDateTimeWithLabel(context, question?.publishedAt ?: "", true)
                } else if (StringUtils.isNotEmpty(question?.createdAt)) {
                    dateText = app.util.AppUtils.formatDateTimeWithLabel(context, question?.createdAt ?: "", true)
                }
                hasItem = question != null
                var answersCountValue: Int? = null
                var isDuplicate: Boolean? = null
                if (question != null) {
                    answer = question.answer
                    duplicateOf = question.duplicateOf
                    hasApprovedAnswer = question.hasApprovedAnswer
                    answersCountValue = question.answersCount
                    titleText = question.title
                    canDelete = question.canDelete
                    isDuplicate = question.isDuplicate
                }
                // safeUnbox turns null into false or 0, so a missing question, flag or
                // answersCount counts as false or 0.
                val showItem = ViewDataBinding.safeUnbox(hasItem)
                hasAnswer = answer != null
                noAnswer = answer == null
                hasDuplicateOf = duplicateOf != null
                approved = ViewDataBinding.safeUnbox(hasApprovedAnswer)
                answersCount = ViewDataBinding.safeUnbox(answersCountValue)
                duplicate = ViewDataBinding.safeUnbox(isDuplicate)
                // The bits ORed in here record which branch each condition took, so later blocks
                // can test the bit instead of recomputing. For example, 0x8000 marks hasAnswer and
                // gates reading the vote count, and 0x800000000 marks a non-duplicate question
                // that has a duplicateOf.
                if (questionDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (showItem) 8192L else 4096L)
                }
                if ((dirtyFlags and 0x204L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasAnswer) 0x8000L else 0x4000L)
                }
                if ((dirtyFlags and 0x204L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (noAnswer) 137438953472L else 68719476736L)
                }
                if ((dirtyFlags and 0x10204L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasDuplicateOf) 134217728L else 67108864L)
                }
                // 0x10000000 is only set further down, in the non-duplicate branch, so the same
                // non-duplicate condition is tested here directly.
                if (!duplicate) {
                    dirtyFlags = dirtyFlags or (if (hasDuplicateOf) 0x800000000L else 0x400000000L)
                }
                if ((dirtyFlags and 0x204L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (approved) 131072L else 65536L)
                }
                if ((dirtyFlags and 0x204L) != 0L) {
                    dirtyFlags = if (duplicate) {
                        dirtyFlags or 0x20000000L or 549755813888L
                    } else {
                        dirtyFlags or 0x10000000L or 274877906944L
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so with no question every view given
                // itemVisibility is hidden.
                itemVisibility = if (showItem) 0 else 8
            }
            val askedBy: AuthorBy? = question?.askedBy
            if ((dirtyFlags and 0x204L) != 0L) {
                // The options view gets 4 (View.INVISIBLE) when deletion isn't allowed, so it
                // keeps its space. A null canDelete counts as not allowed.
                deleteVisibility = if (canDelete == true) 0 else 4
                askedByName = askedBy?.name
            }
            // Read outside the question-only check, so a new image target alone reloads the avatar
            // with the current image.
            askedByImage = askedBy?.img
        }
        // 0x280 means expanded changed or a full rebind.
        val expandedDirty = dirtyFlags and 0x280L
        var spacerVisibility = 0
        if (expandedDirty != 0L) {
            val isExpanded = ViewDataBinding.safeUnbox(expanded)
            if (expandedDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (isExpanded) 2147483648L else 1073741824L)
            }
            // Expanded hides the three spacers. A null expanded counts as false, which leaves them
            // visible.
            spacerVisibility = if (isExpanded) 8 else 0
        }
        var duplicateApproved = false
        var duplicateNotApproved = false
        // Mask bits 0x8000000 and 0x800000000 are both set only when the question has a
        // duplicateOf. This block reads whether that target question has an approved answer.
        if ((dirtyFlags and 0x808000000L) != 0L) {
            if (question != null) {
                duplicateOf = question.duplicateOf
            }
            duplicateApproved = ViewDataBinding.safeUnbox(duplicateOf?.hasApprovedAnswer)
            if ((dirtyFlags and 0x800000000L) != 0L) {
                // Only for a non-duplicate question that points to another question; it is true
                // when that other question has no approved answer.
                duplicateNotApproved = !duplicateApproved
            }
        }
        var voteCount: Int? = null
        var hasVoteCount = false
        // Bit 0x8000 is set only when the question has an answer, so the vote count is read only
        // then.
        if ((dirtyFlags and 0x8000L) != 0L) {
            voteCount = answer?.voteCount
            hasVoteCount = voteCount != null
        }
        val answerDirty = dirtyFlags and 0x204L
        var duplicateOrApproved = false
        var answerCountVisibility = 0
        if (answerDirty != 0L) {
            // The answer-count line is hidden for a question that is unanswered or a duplicate.
            val noAnswerOrDuplicate = noAnswer || duplicate
            duplicateOrApproved = duplicate || approved
            if (answerDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (duplicateOrApproved) 8388608L else 4194304L)
            }
            val hideAnswerCount = ViewDataBinding.safeUnbox(noAnswerOrDuplicate)
            if ((dirtyFlags and 0x204L) != 0L) {
                dirtyFlags = dirtyFlags or (if (hideAnswerCount) 524288L else 262144L)
            }
            answerCountVisibility = if (hideAnswerCount) 8 else 0
        }
        val voteDirty = dirtyFlags and 0x204L
        var showVotes = false
        if (voteDirty != 0L) {
            // Votes are shown only when there is an answer that carries a voteCount.
            showVotes = ViewDataBinding.safeUnbox(hasAnswer && hasVoteCount)
            if (voteDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (showVotes) 0x2000000L else 0x1000000L)
            }
        }
        var stripApproved = false
        var stripVisibility = 0
        if ((dirtyFlags and 0x10204L) != 0L) {
            // Without a duplicateOf, the target's approval can't count.
            if (!hasDuplicateOf) {
                duplicateApproved = false
            }
            val stripDirty = dirtyFlags and 0x204L
            if (stripDirty != 0L) {
                // The strip shows if this question or its duplicate target has an approved answer,
                // but its checked state reflects only the target's approval. For example, if this
                // question's own answer is approved and the target's is not, the strip is visible
                // and unchecked.
                val approvedOrDuplicateApproved = approved || duplicateApproved
                stripApproved = ViewDataBinding.safeUnbox(duplicateApproved)
                val showStrip = ViewDataBinding.safeUnbox(approvedOrDuplicateApproved)
                if (stripDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (showStrip) 2097152L else 1048576L)
                }
                stripVisibility = if (showStrip) 0 else 8
            }
        }
        // Keeps duplicateNotApproved only for a non-duplicate question (0x10000000) that has a
        // duplicateOf.
        if ((dirtyFlags and 0x10000000L) == 0L || !hasDuplicateOf) {
            duplicateNotApproved = false
        }
        val labelDirty = dirtyFlags and 0x204L
        var duplicateLabelVisibility = 0
        if (labelDirty != 0L) {
            // The label shows for a duplicate, or for a question whose target has no approved
            // answer. For example, isDuplicate false and duplicateOf.hasApprovedAnswer false give
            // a visible label.
            val showLabel = ViewDataBinding.safeUnbox(duplicate || duplicateNotApproved)
            if (labelDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (showLabel) 2048L else 1024L)
            }
            duplicateLabelVisibility = if (!showLabel) 8 else 0
        }
        val containerDirty = dirtyFlags and 0x204L
        var stripContainerVisibility = 0
        if (containerDirty != 0L) {
            // The badge container needs a question, and the question must be either a duplicate or
            // approved.
            val showContainer = ViewDataBinding.safeUnbox(duplicateOrApproved && hasItem)
            if (containerDirty != 0L) {
                dirtyFlags = dirtyFlags or (if (showContainer) 8589934592L else 4294967296L)
            }
            stripContainerVisibility = if (showContainer) 0 else 8
        }
        // Re-reads voteCount from the answer when votes are to be shown, so the count used below
        // comes from the current answer.
        if ((dirtyFlags and 0x2000000L) != 0L && answer != null) {
            voteCount = answer.voteCount
        }
        val bindDirty = dirtyFlags and 0x204L
        var votes = 0
        if (bindDirty != 0L) {
            // showVotes is true only when voteCount was non-null, and 0 covers every other case.
            votes = ViewDataBinding.safeUnbox(if (showVotes) voteCount!! else 0)
        }
        // Applies every value derived from the question; this runs only for a question change or a
        // full rebind.
        if (bindDirty != 0L) {
            avatar.visibility = itemVisibility
            this.tagGroup.root.visibility = stripVisibility
            this.tagGroup.setChecked(stripApproved)
            badgeImage.visibility = itemVisibility
            this.coverImage.visibility = deleteVisibility
            this.badgeContainer.visibility = stripContainerVisibility
            this.titleText.visibility = itemVisibility
            b0_2.T(this.titleText, dateText)
            authorName.visibility = itemVisibility
            b0_2.T(authorName, askedByName)
            this.dateLabel.visibility = duplicateLabelVisibility
            b0_2.T(this.replyCount, titleText)
            this.replyCount.visibility = itemVisibility
            this.bodyText.visibility = answerCountVisibility
            val answerCountView: CustomTextView_Regular = this.bodyText
            // With an approved answer the line shows votes: more than 1 gives the plural text,
            // exactly 0 calls ViewUtils.hide instead of setting text, and anything else gives the
            // singular text. Without one it shows answersCount: for example, 3 gives the plural
            // text with 3, 0 the unanswered text and 1 the singular text.
            if (hasApprovedAnswer == true) {
                if (votes > 1) {
                    answerCountView.text = answerCountView.context
                        .getString(R.string.question_answer_vote_count_plural, votes.toString())
                } else if (votes == 0) {
                    ViewUtils.hide(answerCountView)
                } else {
                    answerCountView.text = answerCountView.context
                        .getString(R.string.question_answer_vote_count_singular, votes.toString())
                }
            } else if (answersCount > 1) {
                answerCountView.text = answerCountView.context
                    .getString(R.string.question_answer_answer_count_text_plural, answersCount.toString())
            } else if (answersCount == 0) {
                answerCountView.text = answerCountView.context
                    .getString(R.string.question_answer_unanswered)
            } else {
                answerCountView.text = answerCountView.context
                    .getString(R.string.question_answer_answer_count_text, answersCount.toString())
            }
            this.footerText.visibility = itemVisibility
            this.dividerTop.visibility = itemVisibility
        }
        // Listeners and the footer colour are applied only on a full rebind. The theme's primary
        // colour is therefore read at that point and not on later question changes.
        if ((0x200L and dirtyFlags) != 0L) {
            avatar.setOnClickListener(avatarClickListener)
            this.infoLayout.setOnClickListener(openQuestionClickListener)
            this.coverImage.setOnClickListener(optionsClickListener)
            authorName.setOnClickListener(authorNameClickListener)
            this.footerText.setTextColor(ThemeUtils.getPrimaryColor())
        }
        // The avatar loads with the grey colour and the grey placeholder drawable as fallbacks. A
        // null askedByImage is still passed to loadProfileImage.
        if ((0x244L and dirtyFlags) != 0L) {
            ImageBindingAdapter.loadProfileImage(
                avatar, askedByImage, imageTarget,
                ViewDataBinding.getColorFromResource(avatar, R.color.systemgrey2),
                DrawableUtils.getDrawable(avatar.context, R.drawable.profile_redesign_placeholder_grey)
            )
        }
        // Only an expanded change or a full rebind touches the spacers.
        if ((dirtyFlags and 0x280L) != 0L) {
            this.dividerMiddle.visibility = spacerVisibility
            this.dividerBottom.visibility = spacerVisibility
            this.dividerEnd.visibility = spacerVisibility
        }
        // These two calls run on every pass, whatever bits were set.
        this.tagGroup.c()
        this.shimmer.c()
    }

    /**
     * True while this binding or either included binding has changes not yet applied.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.tagGroup.hasPendingBindings()) {
            return true
        }
        if (this.shimmer.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than adding to them. 0x200 is in every mask that applies
            // values to views, so the next pass redoes everything.
            mDirtyFlags = 512L
        }
        // The included bindings keep their own flags, so they are invalidated separately.
        this.tagGroup.invalidateAll()
        this.shimmer.invalidateAll()
        requestRebind()
    }

    /**
     * Local field 0 with fieldId 0 sets bit 1, and local field 1 goes to onChangeDuplicateStrip.
     * Any other local field reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onChangeDuplicateStrip(fieldId)
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    /**
     * No mask in executeBindings includes 0x100, so this starts a pass without changing any view.
     * The value is read when the options view is clicked.
     */
    override fun setDataModel(dataModel: AppUtils?) {
        this.mDataModel = dataModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    /**
     * Likewise, 0x10 appears in no executeBindings mask; the callback is used only at click time.
     */
    override fun setCallback(callback: IQuestionListCallback?) {
        this.mCallback = callback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    /**
     * Bit 4 drives nearly all of executeBindings through the 0x204 and 0x244 masks.
     */
    override fun setQuestion(question: QuestionItem?) {
        this.mQuestion = question
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(111)
        super.requestRebind()
    }

    /**
     * Among the view updates, bit 0x40 reruns only the avatar image load.
     */
    override fun setImageTarget(imageTarget: Picasso?) {
        this.mImageTarget = imageTarget
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(141)
        super.requestRebind()
    }

    /**
     * Sets 0x80, which shows or hides the three spacers.
     */
    override fun setExpanded(expanded: Boolean?) {
        this.mExpanded = expanded
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(68)
        super.requestRebind()
    }

    /**
     * Sets bit 2 only for fieldId 0 and returns whether anything was marked.
     */
    fun onChangeDuplicateStrip(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    companion object {
        /** Inflates the layout this binding belongs to. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup?, attachToParent: Boolean): QuestionItemBinding7 =
            androidx.databinding.p_2.i(inflater, R.layout.sf_list_item_question_list_content, parent, attachToParent, null) as QuestionItemBinding7

        /**
         * Size 18 matches the slot count passed to mapBindings.
         */
        private val INCLUDES = ViewDataBinding.IncludedLayouts(18)

        @JvmField
        val VIEW_ID_MAP: SparseIntArray

        init {
            // The skeleton layout is included inside slot 0 and stored at slot 16.
            INCLUDES.setIncludes(
                0, arrayOf("sf_skeleton_question_content_item"), intArrayOf(16),
                intArrayOf(R.layout.sf_skeleton_question_content_item)
            )
            // The strip layout sits inside slot 4 and is stored at slot 15.
            INCLUDES.setIncludes(
                4, arrayOf("ques_dublicate_strip_layout"), intArrayOf(15),
                intArrayOf(R.layout.ques_dublicate_strip_layout)
            )
            VIEW_ID_MAP = SparseIntArray()
            // infoLayout is found by its id rather than a binding tag, which puts it at slot 17.
            VIEW_ID_MAP.put(R.id.infoLayout, 17)
        }
    }
}
