/*
 * Binds one answer item to its views: the author name and avatar, the vote count and vote icon,
 * the created or edited date, an included attachments binding, and the visibility of the divider,
 * delete and vote views, which depends on the expanded, best-answer and accepted flags. Each
 * setter stores its value, sets its own bit in dirtyFlags under the object lock and requests a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose inputs
 * changed. Clicks from the four listeners built in init come back through
 * _internalCallbackOnClick, which forwards them to the detail-page callback or opens an options
 * sheet.
 */
package app.databinding2

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.m_2
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.core.state.AppPreferences
import app.image3.DrawableUtils
import images.ImageTint
import app.image2.ViewUtils
import app.imageloader.ImageLoader
import app.question3.QuestionDetailViewModel
import strings.StringUtils
import app.util.AppUtils
import com.google.android.material.datepicker.a0_2
import com.simpplr.cb.arcfield.BR
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.question.Answer
import com.oblalin.aurora.commons.model.question.AuthorBy
import com.oblalin.aurora.commons.model.question.FileItem
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener
import com.oblalin.aurora.sfcore.generated.callback.`OnClickListener$Listener` as OnClickListenerListener
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.sfcore.views.SimpplrImageView
import kotlinx.coroutines.CoroutineTextHelper
import okio.DimensionUtils

/**
 * The objects array comes from mapBindings with 16 slots. Slot 13 holds the included attachments
 * binding, and slots 14 and 15 hold the views listed in sViewsWithIds, so the indexes used here
 * and in init must match the companion tables.
 */
class QuestionAnswerBinding private constructor(
    component: DataBindingComponent?, root: View,
    objects: Array<Any?>
) : AnswerDetailBinding(
    component,
    root,
    objects[13] as PhotoGalleryBinding?,
    objects[3] as CircleImageView?,
    objects[6] as SimpplrImageView?,
    objects[2] as ConstraintLayout?,
    objects[1] as View?,
    objects[14] as CustomTextView_Regular?,
    objects[5] as CustomTextView_Regular?,
    objects[11] as CustomTextView_Regular?,
    objects[4] as CustomTextView_Semibold?,
    objects[9] as CustomTextView_Regular?,
    objects[7] as ImageView?,
    objects[8] as CustomTextView_Semibold?
), OnClickListenerListener {
    val viewDivider: View
    val group: Group
    /**
     * Starts with every bit set. The call to invalidateAll in init replaces this with the single
     * full-rebind bit 0x10000.
     */
    var dirtyFlags: Long = -1
    /**
     * The four click listeners are built once in init and attached in executeBindings only on a
     * full rebind.
     */
    val callbackDelete: a0_2
    val callbackOpenQuestion: a0_2
    val callbackAuthor: a0_2
    val callbackAnswerAuthor: a0_2

    /**
     * Maps the inflated root into the 16-slot array using the include and id tables from the
     * companion object, before the private constructor casts each slot.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 16, sIncludes, sViewsWithIds)
    )

    /**
     * Registers the included binding as a child, clears the tags of the bound views, and tags root
     * so this binding can be found from its view.
     */
    init {
        val attachmentsBinding = profileInfo
        if (attachmentsBinding != null) {
            setContainedBinding(attachmentsBinding)
        }
        avatar.setTag(null)
        (objects.get(0) as ConstraintLayout).setTag(null)
        viewDivider = objects.get(10) as View
        viewDivider.setTag(null)
        group = objects.get(12) as Group
        group.setTag(null)
        // coverImage and moreIcon get the accessibility string resource as their tag rather than
        // null.
        coverImage.setTag(coverImage.getResources().getString(R.string.accessibility))
        contentCard.setTag(null)
        divider.setTag(null)
        dateText.setTag(null)
        bodyText.setTag(null)
        statusText.setTag(null)
        commentCount.setTag(null)
        moreIcon.setTag(moreIcon.getResources().getString(R.string.accessibility))
        voteCount.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // The second argument of each listener (3, 4, 1 and 2) equals a sourceId case handled in
        // _internalCallbackOnClick.
        callbackDelete = a0_2(this, 3, 2)
        callbackOpenQuestion = a0_2(this, 4, 2)
        callbackAuthor = a0_2(this, 1, 2)
        callbackAnswerAuthor = a0_2(this, 2, 2)
        // Forces the first executeBindings pass to run every view update.
        invalidateAll()
    }

    /**
     * Stores the Picasso instance and marks bit 1024 (0x400), which selects the avatar load and
     * the attachments image loader. It then notifies observers of property id 141 and schedules a
     * rebind; the other setters follow the same steps with their own bit and id.
     */
    override fun setImageTarget(imageTarget: Picasso?) {
        this.mImageTarget = imageTarget
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1024
        }
        notifyPropertyChanged(141)
        requestRebind()
    }

    /**
     * Bit 32768 (0x8000) reruns the best-answer and divider branch, where the vote model's divider
     * LiveData is read.
     */
    override fun setVoteModel(voteModel: QuestionDetailViewModel?) {
        this.mVoteModel = voteModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32768
        }
        notifyPropertyChanged(197)
        requestRebind()
    }

    /**
     * Handles changes of the LiveData at local field id 1. A change with fieldId 0 sets bit 2,
     * which is part of mask 0x1802a, so the divider visibility is recomputed; any other field id
     * returns false.
     */
    fun onChangeCount(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            return true
        }
        return false
    }

    /**
     * Dispatches a click by the id its listener was built with. Each branch reads the currently
     * bound values at click time, not values captured during binding.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            // The avatar and the author name text both open the answer author's profile. Nothing
            // happens when the callback, the answer or its answeredBy is null.
            1, 2 -> {
                val callback = detailCallback
                val currentAnswer = answer
                if (callback != null && currentAnswer != null) {
                    val answeredBy: AuthorBy? = currentAnswer.answeredBy
                    if (answeredBy != null) {
                        callback.onClickPeopleId(answeredBy.userId, "")
                    }
                }
            }
            // Opens the answer's options sheet only when dataModel and answer are set. The
            // context, the answer id and expanded are then required to be non-null, while the
            // callback is passed even if null.
            3 -> {
                val currentAnswer = answer
                val isExpanded = expanded
                val actionHelper = dataModel
                val callback = detailCallback
                val currentContext = context
                if (actionHelper != null && currentAnswer != null) {
                    val answerId = currentAnswer.id
                    utils.AppUtils.showQuestionOptionsSheet(
                        currentContext!!, true, answerId!!, isExpanded!!, callback, false, null, null
                    )
                }
            }
            // Opens the question the answer belongs to. Once the callback and answer are present,
            // questionId and siteId must both be set.
            4 -> {
                val callback = detailCallback
                val currentAnswer = answer
                if (callback != null && currentAnswer != null) {
                    callback.openAnotherQuestion(currentAnswer.questionId!!, currentAnswer.siteId!!)
                }
            }
        }
    }

    /**
     * Reports pending work when any of this binding's bits is set, or when the included
     * attachments binding has its own pending bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (profileInfo.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Overwrites the flags rather than ORing them, leaving only the full-rebind bit 0x10000, which
     * every setter-driven mask in executeBindings includes. It also invalidates the included
     * binding.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 65536
        }
        profileInfo.invalidateAll()
        requestRebind()
    }

    /**
     * Local field 0 sets bit 1 on fieldId 0, and local field 1 is handed to onChangeCount. The
     * return value tells the caller whether the change needs a rebind.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1
                    }
                    return true
                }
                return false
            }
            1 -> return onChangeCount(fieldId)
        }
        return false
    }

    /**
     * Bit 16 (0x10) feeds the vote, author, attachments, date and delete-visibility updates.
     */
    override fun setAnswer(Answer: Answer?) {
        this.mAnswer = Answer
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16
        }
        notifyPropertyChanged(4)
        requestRebind()
    }

    /**
     * Stored for click case 3, which checks it for null before opening the options sheet.
     */
    override fun setDataModel(DataModel: AppUtils?) {
        this.mDataModel = DataModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4096
        }
        notifyPropertyChanged(20)
        requestRebind()
    }

    /**
     * Bit 64 (0x40) only forwards the callback to the attachments binding; the click handlers read
     * detailCallback directly.
     */
    override fun setDetailCallback(QuesDetailCallback: IQuestionDetailPageCallback?) {
        this.mDetailCallback = QuesDetailCallback
        synchronized(this) {
            dirtyFlags = dirtyFlags or 64
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * Bit 8192 (0x2000) selects the date text, which is formatted with this context.
     */
    override fun setContext(context: Context?) {
        this.mContext = context
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8192
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    /**
     * Bit 32 (0x20) drives the padding, the divider, the delete visibility and the collapsed state
     * used for viewDivider.
     */
    override fun setExpanded(expanded: Boolean?) {
        this.mExpanded = expanded
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32
        }
        notifyPropertyChanged(68)
        requestRebind()
    }

    /**
     * Bit 2048 (0x800) controls only the visibility of group.
     */
    override fun setAccepted(accepted: Boolean?) {
        this.mAccepted = accepted
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2048
        }
        notifyPropertyChanged(78)
        requestRebind()
    }

    /**
     * Bit 8 feeds the vote-view visibility, the vote-count visibility and the collapsed state.
     */
    override fun setBestAnswer(bestAnswer: Boolean?) {
        this.mBestAnswer = bestAnswer
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        notifyPropertyChanged(BR._all)
        requestRebind()
    }

    /**
     * Copies and clears the flags under the lock, so setters called during binding schedule
     * another pass instead of being lost. Bits above 0x10000 are never set by setters; they are
     * added here to record which branch a value took, and later blocks test them.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val BestAnswer: Boolean? = bestAnswer
        val answerAnswer: Answer? = answer
        val answerExpanded: Boolean? = expanded
        val answerDetailCallback: IQuestionDetailPageCallback? = detailCallback
        val answerImageTarget: Picasso? = imageTarget
        val answerAccepted: Boolean? = accepted
        val contextContext: Context? = context
        val answerVoteModel: QuestionDetailViewModel? = voteModel

        val isBestAnswer: Boolean
        val voteViewsVisibility: Int
        // Mask 0x1803a covers a full rebind, voteModel, expanded, answer, bestAnswer and the
        // divider LiveData. Only when bestAnswer is true do moreIcon and voteCount become GONE
        // (8).
        if (dirtyFlags and 0x1803aL != 0L) {
            isBestAnswer = ViewDataBinding.safeUnbox(BestAnswer)
            if (dirtyFlags and 0x10008L != 0L) {
                dirtyFlags = dirtyFlags or (if (isBestAnswer) 0x1000000L else 0x800000L)
            }
            if (dirtyFlags and 0x1802aL != 0L) {
                // Bit 0x80000000 marks a non-best answer, so the collapsed state is recomputed
                // from expanded further down.
                dirtyFlags = dirtyFlags or (if (isBestAnswer) 0x100000000L else 0x80000000L)
            }
            if (dirtyFlags and 0x10018L != 0L) {
                // Bit 0x8000000000 marks a non-best answer, and only then is the vote count
                // checked for noVotes.
                dirtyFlags = dirtyFlags or (if (isBestAnswer) 0x10000000000L else 0x8000000000L)
            }
            voteViewsVisibility = if (dirtyFlags and 0x10008L != 0L && isBestAnswer) 8 else 0
        } else {
            isBestAnswer = false
            voteViewsVisibility = 0
        }

        var voteCountValue: Int? = null
        var voteDrawable: Drawable? = null
        var voteColor = 0
        var authorName: String? = null
        var authorNameMissing = false
        var canDelete: Boolean? = null
        var voteCountText: String? = null
        var authorImage: String? = null
        var listOfFiles: ArrayList<FileItem>? = null
        // When answer is null, voted and voteCount stay null and unbox to false and 0. The count
        // text then becomes "0" and the ic_vote drawable is used.
        if (dirtyFlags and 0x12430L != 0L) {
            if (dirtyFlags and 0x10010L != 0L) {
                var voted: Boolean? = null
                if (answerAnswer != null) {
                    voted = answerAnswer.isVoted
                    voteCountValue = answerAnswer.voteCount
                    listOfFiles = answerAnswer.listOfFiles
                }
                val isVoted = ViewDataBinding.safeUnbox(voted)
                voteCountText = Integer.toString(ViewDataBinding.safeUnbox(voteCountValue))
                val showVoted = ViewDataBinding.safeUnbox(isVoted)
                dirtyFlags = if (showVoted) {
                    dirtyFlags or 0x400000L or 0x1000000000L
                } else {
                    dirtyFlags or 0x200000L or 0x800000000L
                }
                // Voted answers get ic_vote_filled tinted with the brand colour; all others get
                // ic_vote tinted black_60.
                voteDrawable = if (showVoted) {
                    DrawableUtils.getDrawable(moreIcon.getContext(), R.drawable.ic_vote_filled)
                } else {
                    DrawableUtils.getDrawable(moreIcon.getContext(), R.drawable.ic_vote)
                }
                voteColor = if (showVoted) {
                    AppPreferences.getBrandColorInt()
                } else {
                    ViewDataBinding.getColorFromResource(moreIcon, R.color.black_60)
                }
            }
            if (dirtyFlags and 0x10430L != 0L) {
                val answerAnsweredBy: AuthorBy? = answerAnswer?.answeredBy
                if (dirtyFlags and 0x10010L != 0L) {
                    authorName = answerAnsweredBy?.name
                    // A null author name is shown as an empty string rather than null.
                    authorNameMissing = authorName == null
                    dirtyFlags = dirtyFlags or (if (authorNameMissing) 0x4000000000L else 0x2000000000L)
                }
                if (dirtyFlags and 0x10410L != 0L && answerAnsweredBy != null) {
                    authorImage = answerAnsweredBy.img
                }
            }
            // canDelete is read only here because it feeds nothing but the delete visibility.
            if (dirtyFlags and 0x10030L != 0L && answerAnswer != null) {
                canDelete = answerAnswer.canDelete
            }
        }

        var answerContentCardContentPadding = 0f
        var deleteVisibility = 0
        // True while the answer is collapsed; later also true for the best answer.
        var collapsed = false
        var expandedVisibility = 0
        // When expanded is true, the divider is VISIBLE and the card padding is dp_10. When it is
        // false or null, the divider is GONE and the padding is dp_0.
        if (dirtyFlags and 0x10030L != 0L) {
            val isExpanded = ViewDataBinding.safeUnbox(answerExpanded)
            if (dirtyFlags and 0x10020L != 0L) {
                val showExpanded = ViewDataBinding.safeUnbox(isExpanded)
                dirtyFlags = if (showExpanded) {
                    dirtyFlags or 0x40000L or 0x10000000L
                } else {
                    dirtyFlags or 0x20000L or 0x8000000L
                }
                expandedVisibility = if (showExpanded) 0 else 8
                if (showExpanded) {
                    answerContentCardContentPadding = contentCard.getResources().getDimension(R.dimen.dp_10)
                } else {
                    answerContentCardContentPadding = contentCard.getResources().getDimension(R.dimen.dp_0)
                }
            }
            collapsed = !isExpanded
            // coverImage is VISIBLE only when the answer is expanded and canDelete is exactly
            // true; otherwise it is INVISIBLE (4) and keeps its space. For example, expanded true
            // with canDelete null gives 4.
            deleteVisibility = if (!collapsed && canDelete == true) 0 else 4
        }

        var viewVisibleAnswerGroupGoneAccepted = 0
        // group is GONE unless accepted is true; a null value counts as false.
        if (dirtyFlags and 0x10800L != 0L) {
            val isAccepted = ViewDataBinding.safeUnbox(answerAccepted)
            dirtyFlags = dirtyFlags or (if (isAccepted) 0x4000000L else 0x2000000L)
            viewVisibleAnswerGroupGoneAccepted = if (!isAccepted) 8 else 0
        }

        var dateString: String? = null
        // Prefers lastEditedAt, shown as an edited time, then falls back to createdAt with a
        // label. It shows an empty string when neither is set or the answer is null.
        if (dirtyFlags and 0x12010L != 0L) {
            dateString = ""
            if (StringUtils.isNotEmpty(answerAnswer?.lastEditedAt)) {
                val answerLastEditedAt = answerAnswer?.lastEditedAt ?: ""
                dateString = ViewUtils.getEditedTime(contextContext, answerLastEditedAt)
            } else if (StringUtils.isNotEmpty(answerAnswer?.createdAt)) {
                val answerCreatedAt = answerAnswer?.createdAt ?: ""
                dateString = AppUtils.formatDateTimeWithLabel(contextContext, answerCreatedAt, true)
            }
        }

        // For a non-best answer, a voteCount of 0 or null makes noVotes true and a voteCount of 3
        // makes it false. For a best answer the bit is not set, so noVotes stays false.
        val noVotes = dirtyFlags and 0x8000000000L != 0L &&
            ViewDataBinding.safeUnbox(if (answerAnswer != null) answerAnswer.voteCount else voteCountValue) <= 0
        if (dirtyFlags and 0x80000000L != 0L) {
            collapsed = !ViewDataBinding.safeUnbox(answerExpanded)
        }
        val authorNameText: String? = if (dirtyFlags and 0x10010L != 0L) {
            if (authorNameMissing) "" else authorName
        } else {
            null
        }
        // When this mask is dirty, collapsed ends as bestAnswer || !expanded. For example, a best
        // answer that is expanded gives true, and a non-best answer that is expanded gives false.
        if (dirtyFlags and 0x1802aL != 0L) {
            if (isBestAnswer) {
                collapsed = true
            }
            dirtyFlags = dirtyFlags or (if (collapsed) 0x40000000L else 0x20000000L)
        } else {
            collapsed = false
        }

        var voteCountVisibility = 0
        // The vote count text is GONE for a best answer or when there are no votes.
        if (dirtyFlags and 0x10018L != 0L) {
            val hideVoteCount = ViewDataBinding.safeUnbox(if (isBestAnswer) true else noVotes)
            dirtyFlags = dirtyFlags or (if (hideVoteCount) 0x100000L else 0x80000L)
            voteCountVisibility = if (hideVoteCount) 8 else 0
        }

        var dividerNotShown = false
        // The vote model's divider LiveData is registered as local field 1 only while collapsed,
        // so only then do its changes return through onChangeCount.
        if (dirtyFlags and 0x40000000L != 0L) {
            val dividerVisible = answerVoteModel?.dividerVisible
            updateLiveDataRegistration(1, dividerVisible)
            dividerNotShown = !ViewDataBinding.safeUnbox(dividerVisible?.value)
        }

        var dividerVisibility = 0
        // viewDivider is GONE only when collapsed and dividerVisible is false or null. An expanded
        // non-best answer always shows it.
        if (dirtyFlags and 0x1802aL != 0L) {
            val hideDivider = ViewDataBinding.safeUnbox(if (!collapsed) false else dividerNotShown)
            dirtyFlags = dirtyFlags or (if (hideDivider) 0x400000000L else 0x200000000L)
            dividerVisibility = if (!hideDivider) 0 else 8
        }

        // Writes the answer-driven views; the file list is null when the answer is null.
        if (dirtyFlags and 0x10010L != 0L) {
            profileInfo.setItems(listOfFiles)
            CoroutineTextHelper.setText(statusText, authorNameText)
            CoroutineTextHelper.setText(commentCount, voteCountText)
            moreIcon.setImageDrawable(voteDrawable)
            ImageTint.setTint(moreIcon, voteColor)
        }
        if (dirtyFlags and 0x10040L != 0L) {
            profileInfo.setCallback(answerDetailCallback)
        }
        if (dirtyFlags and 0x10400L != 0L) {
            profileInfo.setImageLoader(answerImageTarget as? Picasso)
        }
        // These listeners and the brand text colour depend on no variable, so they are set only on
        // a full rebind.
        if (dirtyFlags and 0x10000L != 0L) {
            avatar.setOnClickListener(callbackAuthor)
            coverImage.setOnClickListener(callbackDelete)
            bodyText.setOnClickListener(callbackOpenQuestion)
            bodyText.setTextColor(AppPreferences.getBrandColorInt())
            statusText.setOnClickListener(callbackAnswerAuthor)
        }
        // Loads the author image into the avatar through the given Picasso, passing the
        // systemgrey2 colour and the grey profile placeholder drawable.
        if (dirtyFlags and 0x10410L != 0L) {
            ImageLoader.loadImage(
                avatar,
                authorImage,
                answerImageTarget,
                ViewDataBinding.getColorFromResource(avatar, R.color.systemgrey2),
                DrawableUtils.getDrawable(avatar.getContext(), R.drawable.profile_redesign_placeholder_grey)
            )
        }
        if (dirtyFlags and 0x1802aL != 0L) {
            viewDivider.setVisibility(dividerVisibility)
        }
        if (dirtyFlags and 0x10800L != 0L) {
            group.setVisibility(viewVisibleAnswerGroupGoneAccepted)
        }
        if (dirtyFlags and 0x10030L != 0L) {
            coverImage.setVisibility(deleteVisibility)
        }
        // The three calls set start, top and end padding to the same pixel size and keep the
        // bottom padding. Each call reads back the values the previous call set.
        if (dirtyFlags and 0x10020L != 0L) {
            contentCard.setPaddingRelative(DimensionUtils.toPixelSize(answerContentCardContentPadding), contentCard.getPaddingTop(), contentCard.getPaddingEnd(), contentCard.getPaddingBottom())
            contentCard.setPadding(contentCard.getPaddingLeft(), DimensionUtils.toPixelSize(answerContentCardContentPadding), contentCard.getPaddingRight(), contentCard.getPaddingBottom())
            contentCard.setPaddingRelative(contentCard.getPaddingStart(), contentCard.getPaddingTop(), DimensionUtils.toPixelSize(answerContentCardContentPadding), contentCard.getPaddingBottom())
            divider.setVisibility(expandedVisibility)
        }
        if (dirtyFlags and 0x12010L != 0L) {
            CoroutineTextHelper.setText(dateText, dateString)
        }
        if (dirtyFlags and 0x10018L != 0L) {
            commentCount.setVisibility(voteCountVisibility)
        }
        if (dirtyFlags and 0x10008L != 0L) {
            moreIcon.setVisibility(voteViewsVisibility)
            voteCount.setVisibility(voteViewsVisibility)
        }
        // Runs on every pass, whichever bits were dirty.
        profileInfo.c()
    }

    /**
     * Tables read by mapBindings: the attachments layout is included inside the view at slot 2 and
     * its binding lands in slot 13, while two views found only by id land in slots 14 and 15.
     */
    companion object {
        @JvmField
        val sIncludes: m_2 = m_2(16)
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sIncludes.setIncludes(
                2,
                arrayOf<String?>("sf_attachments_preview_layout"),
                intArrayOf(13),
                intArrayOf(R.layout.sf_attachments_preview_layout)
            )
            sViewsWithIds.put(R.id.tvAnsDescription, 14)
            sViewsWithIds.put(R.id.viewQuestionDetail, 15)
        }
    }
}
