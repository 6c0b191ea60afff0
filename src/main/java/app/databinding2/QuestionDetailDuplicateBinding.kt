/*
 * Binds a question-detail layout whose views show a question, the original question it duplicates,
 * status strips and a duplicate label. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock and
 * reapplies only the view groups whose mask overlaps them. Values are forwarded to four included
 * bindings, which are executed last. Clicks on bodyView reach _internalCallbackOnClick, which asks
 * the callback to open the duplicated question. Two view-model LiveData values are observed
 * through m.
 */
package app.databinding2

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.m_2
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.google.android.material.datepicker.a0_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse
import com.oblalin.aurora.commons.questions.callback.IQuestionDetailPageCallback
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.generated.callback.OnClickListener
import com.oblalin.aurora.sfcore.generated.callback.`OnClickListener$Listener` as OnClickListenerListener
import compat.DrawableUtils
import graphics.DrawableTintUtils
import app.core.state.AppPreferences
import app.question3.QuestionDetailViewModel
import app.util.ExpandableTextHelper
import utils.AppUtils

class QuestionDetailDuplicateBinding : QuestionDetailDuplicateBaseBinding, OnClickListenerListener {

    // bit flags of pending changes
    @JvmField
    var mDirtyFlags = -1L

    /**
     * Outermost ConstraintLayout (binding slot 0). Its visibility and bottom padding are driven by
     * the view model's LiveData values.
     */
    @JvmField
    val rootLayout2: ConstraintLayout

    /**
     * Listener attached to bodyView on a full rebind; its clicks arrive in
     * _internalCallbackOnClick.
     */
    @JvmField
    val duplicateClickListener: a0_2

    /**
     * Maps the inflated hierarchy into 10 slots using the include and id tables from the
     * companion, then hands the array to the private constructor.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds)
    )

    /**
     * Casts binding slots 1 to 8 into the base class's views and included bindings. Slot 0 is kept
     * here as rootLayout2.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        bindings[8] as QuestionDetailBinding4?,
        bindings[3] as RelativeLayout?,
        bindings[5] as BooleanTextBinding?,
        bindings[6] as QuestionDetailBinding4?,
        bindings[1] as FrameLayout?,
        bindings[7] as BooleanTextBinding?,
        bindings[2] as CustomTextView_Semibold?,
        bindings[4] as CustomTextView_Regular?
    ) {
        // link the included bindings back to this one
        contentBinding?.k = this
        // Clears the tags data binding used to locate these views, so later tag lookups do not see
        // them.
        originalQuestionLayout.setTag(null)
        toolbarBinding?.k = this
        rootLayout2 = bindings[0] as ConstraintLayout
        rootLayout2.tag = null
        headerBinding?.k = this
        stripContainer.setTag(null)
        footerBinding?.k = this
        duplicateLabel.setTag(null)
        bodyView.setTag(null)
        // Stores this binding on the root view, so the binding can be found again from the view.
        root.setTag(R.id.dataBinding, this)
        duplicateClickListener = a0_2(this, 1, 2)
        // Sets the full-rebind bit, so the first executeBindings applies every group.
        invalidateAll()
    }

    /**
     * Like the other onChange helpers, this only reacts to fieldId 0. It records the change as one
     * dirty bit and returns true, which tells the caller a rebind is needed.
     */
    fun onChangeStripBindingTwo(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    fun onChangeParentBinding(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    fun onChangeStripBindingOne(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
                return true
            }
        }
        return false
    }

    /**
     * Reached from m for local field 1, which executeBindings registers for the view model's
     * isPrivateGroup LiveData. Its bit 2 falls inside the 0xc002 root-visibility masks.
     */
    fun onChangeAnswerState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Reached from m for local field 2, the progressVisible LiveData. Its bit 4 falls inside the
     * 0xc004 padding masks.
     */
    fun onChangeApprovedState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
                return true
            }
        }
        return false
    }

    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        // localize variables for thread safety
        val detail = mdetail
        val callback = mcallback
        // Does nothing unless both a callback and a detail have been set.
        if (callback != null && detail != null) {
            val duplicateOf: QuestionDetailResponse? = detail.duplicateOf
            if (duplicateOf != null) {
                // The !! operators throw a NullPointerException if the duplicated question lacks
                // an id or a siteId.
                callback.openAnotherQuestion(duplicateOf.id!!, duplicateOf.siteId!!)
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Takes a snapshot of the pending bits and clears them together under the lock. A change
        // that arrives during this pass therefore schedules a new pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val detail = mdetail
        val callback = mcallback
        val picasso = mPicasso
        val attachmentPicker = mAttachmentPicker
        val context = mcontext
        val settings = msettings
        val viewModel = mviewModel
        var stripVisibility = 0
        var isDuplicate = false
        var originalQuestionVisibility = 0
        var originalQuestionBackground: Drawable? = null
        var approvedStripVisibility = 0
        var hasApprovedAnswer = false
        var duplicateOf: QuestionDetailResponse? = null
        var duplicateLabelVisibility = 0
        var originalApprovedStripVisibility = 0
        // Mask 0x9040 combines the detail bit (0x40), the context bit (0x1000) and full
        // invalidation (0x8000). Changing either input recomputes the background. Every mask below
        // includes 0x8000, so invalidateAll refreshes everything.
        if ((dirtyFlags and 0x9040L) != 0L) {
            val questionHasOriginalQuestionApproveAns =
                detail?.isQuestionHasOriginalQuestionApproveAns ?: false
            // A null context makes the !! throw here, on any pass that reaches this block.
            originalQuestionBackground =
                DrawableUtils.getDrawable(context!!, R.drawable.question_approve_duplicate_layout_bg)
            // Tints the background with the brand colour when the original question has an
            // approved answer, and with systemgrey4 otherwise. A missing detail counts as false,
            // so it gets grey.
            if (questionHasOriginalQuestionApproveAns) {
                if (originalQuestionBackground != null) {
                    val brandColor = AppPreferences.getBrandColorInt()
                    DrawableTintUtils.setTint(originalQuestionBackground, brandColor)
                }
            } else if (originalQuestionBackground != null) {
                val color = context.getColor(R.color.systemgrey4)
                DrawableTintUtils.setTint(originalQuestionBackground, color)
            }
            val approveAnsFlags = dirtyFlags and 0x8040L
            if (approveAnsFlags != 0L) {
                val approveAnsShown = ViewDataBinding.safeUnbox(questionHasOriginalQuestionApproveAns)
                if (approveAnsFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (approveAnsShown) 524288L else 262144L)
                }
                // Visibility for footerBinding's strip. It is VISIBLE only when the original
                // question has an approved answer.
                originalApprovedStripVisibility = if (!approveAnsShown) View.GONE else View.VISIBLE
            }
            // The detail-derived values are filled only when the detail or full-invalidation bit
            // is set. These are the same bits that guard their use at the 0x8040 block below, so
            // the default values are never applied there.
            val detailFlags = dirtyFlags and 0x8040L
            if (detailFlags != 0L) {
                var questionHasOriginalQuestion = false
                var duplicate: Boolean? = null
                var approvedAnswer: Boolean? = null
                if (detail != null) {
                    questionHasOriginalQuestion = detail.isQuestionHasOriginalQuestion
                    duplicate = detail.isDuplicate
                    approvedAnswer = detail.hasApprovedAnswer
                    duplicateOf = detail.duplicateOf
                }
                // safeUnbox maps a null Boolean to false. A null detail therefore hides the
                // original-question block, the duplicate label and the approved strip.
                val originalQuestionShown = ViewDataBinding.safeUnbox(questionHasOriginalQuestion)
                isDuplicate = ViewDataBinding.safeUnbox(duplicate)
                hasApprovedAnswer = ViewDataBinding.safeUnbox(approvedAnswer)
                if (detailFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (originalQuestionShown) 2147483648L else 1073741824L)
                }
                if ((dirtyFlags and 0x8040L) != 0L) {
                    dirtyFlags = if (isDuplicate) {
                        dirtyFlags or 0x20000L or 8388608L
                    } else {
                        dirtyFlags or 0x10000L or 4194304L
                    }
                }
                if ((dirtyFlags and 0x8040L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasApprovedAnswer) 134217728L else 67108864L)
                }
                originalQuestionVisibility = if (originalQuestionShown) View.VISIBLE else View.GONE
                duplicateLabelVisibility = if (isDuplicate) View.VISIBLE else View.GONE
                approvedStripVisibility = if (hasApprovedAnswer) View.VISIBLE else View.GONE
            }
        }
        var rootPaddingBottom = 0f
        var rootVisibility = 0
        // Covers the view-model bit (0x4000), full invalidation and the two LiveData change bits
        // (2 and 4). Each LiveData is re-read only when its own bit or a broader change is set.
        if ((dirtyFlags and 0xc006L) != 0L) {
            val privateGroupFlags = dirtyFlags and 0xc002L
            if (privateGroupFlags != 0L) {
                val isPrivateGroup = viewModel?.isPrivateGroup
                // Observes the LiveData under local id 1, so later value changes reach m and set
                // bit 2. Passing null when there is no view model drops any earlier observation.
                updateLiveDataRegistration(1, isPrivateGroup)
                val rootShown = ViewDataBinding.safeUnbox(isPrivateGroup?.value as Boolean?)
                if (privateGroupFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (rootShown) 536870912L else 268435456L)
                }
                // The root is GONE unless isPrivateGroup holds true. A missing view model or an
                // unset value both hide the root.
                rootVisibility = if (!rootShown) View.GONE else View.VISIBLE
            }
            val progressFlags = dirtyFlags and 0xc004L
            if (progressFlags != 0L) {
                val progressVisible = viewModel?.progressVisible
                updateLiveDataRegistration(2, progressVisible)
                val noPadding = ViewDataBinding.safeUnbox(progressVisible?.value as Boolean?)
                if (progressFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (noPadding) 33554432L else 16777216L)
                }
                // For example, progressVisible = true gives dp_0 bottom padding. A false or
                // missing value gives dp_10.
                rootPaddingBottom = if (noPadding) {
                    rootLayout2.resources.getDimension(R.dimen.dp_0)
                } else {
                    rootLayout2.resources.getDimension(R.dimen.dp_10)
                }
            }
        }
        val stripFlags = dirtyFlags and 0x8040L
        if (stripFlags != 0L) {
            // The strip container shows when the question is a duplicate or has an approved
            // answer. For example, isDuplicate=false and hasApprovedAnswer=true leaves
            // stripVisibility at 0, which is View.VISIBLE.
            val stripShown = ViewDataBinding.safeUnbox(if (isDuplicate) true else hasApprovedAnswer)
            if (stripFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (stripShown) 2097152L else 1048576L)
            }
            if (!stripShown) {
                stripVisibility = View.GONE
            }
        }
        if ((dirtyFlags and 0xa000L) != 0L) {
            contentBinding.setDetailState(settings)
            headerBinding.setDetailState(settings)
        }
        if ((dirtyFlags and 0x9000L) != 0L) {
            contentBinding.setContext(context)
            headerBinding.setContext(context)
        }
        // Bit 0x8000 is set only by invalidateAll. The loading flag, the click listener and the
        // brand text colour are therefore applied once per full invalidation, not on each setter
        // change.
        if ((dirtyFlags and 0x8000L) != 0L) {
            contentBinding.setLoading(true)
            bodyView.setOnClickListener(duplicateClickListener)
            bodyView.setTextColor(AppPreferences.getBrandColorInt())
        }
        if ((dirtyFlags and 0x8200L) != 0L) {
            contentBinding.setPictureLoader(picasso)
            headerBinding.setPictureLoader(picasso)
        }
        if ((dirtyFlags and 0x8800L) != 0L) {
            contentBinding.setPickerModel(attachmentPicker)
            headerBinding.setPickerModel(attachmentPicker)
        }
        if ((dirtyFlags and 0x8080L) != 0L) {
            contentBinding.setQuestionCallback(callback)
            headerBinding.setQuestionCallback(callback)
        }
        if ((dirtyFlags and 0x8100L) != 0L) {
            contentBinding.refreshUi()
        }
        // All visibilities in this block come from the detail pass above. They are applied
        // together whenever the detail changes.
        if ((dirtyFlags and 0x8040L) != 0L) {
            // contentBinding shows the question this one duplicates, while headerBinding gets the
            // detail itself.
            contentBinding.setQuestionDetail(duplicateOf)
            originalQuestionLayout.visibility = originalQuestionVisibility
            toolbarBinding.e.visibility = approvedStripVisibility
            headerBinding.setQuestionDetail(detail)
            stripContainer.visibility = stripVisibility
            footerBinding.e.visibility = originalApprovedStripVisibility
            duplicateLabel.visibility = duplicateLabelVisibility
        }
        if ((dirtyFlags and 0xc000L) != 0L) {
            contentBinding.setAuthorModel(viewModel)
            headerBinding.setAuthorModel(viewModel)
        }
        // Applies the drawable tinted above. It is refreshed when the context changes as well as
        // when the detail changes.
        if ((dirtyFlags and 0x9040L) != 0L) {
            originalQuestionLayout.background = originalQuestionBackground
        }
        if ((dirtyFlags and 0xc004L) != 0L) {
            val root: View = rootLayout2
            val paddingBottom = okio.v.E(rootPaddingBottom)
            // Only the bottom padding changes; the current left, top and right paddings are kept.
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, paddingBottom)
        }
        if ((dirtyFlags and 0xc002L) != 0L) {
            rootLayout2.visibility = rootVisibility
        }
        if ((dirtyFlags and 0x8400L) != 0L) {
            // null check on the header binding
            headerBinding.javaClass
        }
        // The included bindings run after this binding has pushed new values into them, so they
        // apply those values in the same pass.
        toolbarBinding.executePendingBindings()
        headerBinding.executePendingBindings()
        footerBinding.executePendingBindings()
        contentBinding.executePendingBindings()
    }

    /**
     * Reports pending work if this binding has dirty bits or any of the four included bindings
     * does.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true
        }
        if (headerBinding.hasPendingBindings()) {
            return true
        }
        if (footerBinding.hasPendingBindings()) {
            return true
        }
        if (contentBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces all dirty bits with the single full-rebind bit, invalidates each included binding
     * and schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough, because 0x8000 is part of every mask tested
            // in executeBindings.
            mDirtyFlags = 32768L
        }
        toolbarBinding.invalidateAll()
        headerBinding.invalidateAll()
        footerBinding.invalidateAll()
        contentBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Dispatches a change notification for an observed local field to its dirty bit. Unknown local
     * ids, and any fieldId other than 0, return false, so no rebind follows.
     */
    override fun m(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }
            // Local ids 1 and 2 are the LiveData observations registered in executeBindings.
            1 -> return onChangeAnswerState(fieldId)
            2 -> return onChangeApprovedState(fieldId)
            3 -> return onChangeStripBindingOne(fieldId)
            4 -> return onChangeStripBindingTwo(fieldId)
            5 -> return onChangeParentBinding(fieldId)
        }
        return false
    }

    /**
     * Sets bit 0x800, which feeds setPickerModel on both contentBinding and headerBinding.
     */
    override fun setAttachmentPicker(attachmentPicker: AppUtils?) {
        mAttachmentPicker = attachmentPicker
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(20)
        requestRebind()
    }

    /**
     * Sets bit 0x80, which forwards the callback to both included bindings. The click handler
     * reads mcallback directly, so a new callback applies to the next click even before a rebind.
     */
    override fun setCallback(callback: IQuestionDetailPageCallback?) {
        mcallback = callback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * Sets bit 0x2000, which passes the settings to setDetailState on both included bindings.
     */
    override fun setSettings(settings: ExpandableTextHelper?) {
        msettings = settings
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        notifyPropertyChanged(30)
        requestRebind()
    }

    /**
     * Sets bit 0x1000, which updates the context on both included bindings and recomputes the
     * original-question background.
     */
    override fun setContext(context: Context?) {
        mcontext = context
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    /**
     * Sets bit 0x40, which recomputes every detail-derived visibility, the background tint and the
     * question details passed to both included bindings.
     */
    override fun setDetail(detail: QuestionDetailResponse?) {
        mdetail = detail
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(147)
        requestRebind()
    }

    /**
     * Sets bit 0x4000, which re-registers both LiveData observations and passes the view model to
     * setAuthorModel.
     */
    override fun setViewModel(viewModel: QuestionDetailViewModel?) {
        mviewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(197)
        requestRebind()
    }

    companion object {
        @JvmField
        val sIncludes: m_2 = m_2(10)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // The root layout (slot 0) includes the parent-question layout into slot 6.
            sIncludes.setIncludes(
                0,
                arrayOf("sf_question_detail_quest_parent_layout"),
                intArrayOf(6),
                intArrayOf(R.layout.sf_question_detail_quest_parent_layout)
            )
            sIncludes.setIncludes(
                1,
                arrayOf("ques_dublicate_strip_layout"),
                intArrayOf(5),
                intArrayOf(R.layout.ques_dublicate_strip_layout)
            )
            // Layout slot 3 includes a strip layout into slot 7 and a parent-question layout into
            // slot 8.
            sIncludes.setIncludes(
                3,
                arrayOf("ques_dublicate_strip_layout", "sf_question_detail_quest_parent_layout"),
                intArrayOf(7, 8),
                intArrayOf(R.layout.ques_dublicate_strip_layout, R.layout.sf_question_detail_quest_parent_layout)
            )
            // Maps R.id.view to slot 9, so mapBindings can find that view by id rather than by
            // tag.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.view, 9)
        }
    }
}
