/*
 * Binds a recognition hub award entry. This covers an included layout for the delegate item, a
 * send button whose label depends on the award type and status, a message prompt, and the
 * visibility and colour tied to loading, editing, actions and footer. Each setter stores a value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits
 * under the lock and updates only the views whose mask is set; each mask is 0x100 plus one setter
 * bit. invalidateAll sets 0x100 and also invalidates the included binding, so a full pass reaches
 * both.
 */
package app.databinding4

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.m_2
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.BR
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.commons.views.mentionAndTopic.MentionEditText
import kotlinx.coroutines.b0_2

/**
 * The bindings array has 18 slots: 0 and 1 are the two ConstraintLayouts, 7 is the action group, 9
 * is the included layout's binding, and 10 to 17 are views known only by id. The remaining slots
 * go to the superclass.
 */
class RecognitionHubAwardBinding private constructor(bindingComponent: DataBindingComponent?, root: View,
                                                     bindings: Array<Any?>
) : BaseItemBinding(bindingComponent, root, bindings[9] as DelegateItemBinding?, bindings[4] as CustomTextView_Semibold?,
        bindings[11] as MentionEditText?, bindings[6] as ConstraintLayout?,
        bindings[5] as ProgressBar?, bindings[8] as RecyclerView?, bindings[2] as CustomTextView_Regular?,
        bindings[14] as ImageView?, bindings[3] as CustomTextView_Regular?) {
    /**
     * The bits are 0x1 included layout, 0x2 loading, 0x4 item, 0x8 canEdit, 0x10 brandColor, 0x20
     * showActions, 0x40 picasso, 0x80 showFooter and 0x100 full rebind.
     */
    var mDirtyFlags = -0x1L
    val actionGroup: Group
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds)) {}

    init {
        // Registers the included binding as contained in this one before invalidateAll runs, so
        // the first pass already drives it.
        setContainedBinding(includedLayout)
        sendButton.tag = null
        publishMessage.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        (bindings[1] as ConstraintLayout).tag = null
        // Kept as a field because executeBindings sets its visibility; slots 0 and 1 need only
        // their tags cleared.
        actionGroup = bindings[7] as Group
        actionGroup.tag = null
        contentLayout.tag = null
        mentionIcon.tag = null
        actionBackground.tag = null
        messageText.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Pending if this binding has unconsumed bits or the included binding still has its own work.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0.toLong()) {
                return true
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags. 0x100 is part of every mask tested in
            // executeBindings, so nothing set earlier is lost.
            mDirtyFlags = 0x100.toLong()
        }
        includedLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Only fieldId 0 is handled. It sets bit 0x1, which none of executeBindings' masks tests, so
     * its effect is that hasPendingBindings reports true.
     */
    private fun onChangeDelegateItem(LocalFieldId: Int, `object`: DelegateItemBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * localFieldId 0 is the included DelegateItemBinding; any other id reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeDelegateItem(localFieldId, `object` as DelegateItemBinding?, fieldId)
        }
        return false
    }

    /**
     * Passes the owner on so the included binding observes the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Bit 0x4 feeds mask 0x104, which covers the send button label, the message prompt and the
     * included layout's item.
     */
    override fun setItem(item: DelegateItem?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(111)
        requestRebind()
    }

    override fun setLoading(loading: Boolean?) {
        this.mLoading = loading
        synchronized(this) {
            // Bit 0x2 marks loading, read under mask 0x102.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(119)
        requestRebind()
    }

    override fun setCanEdit(canEdit: Boolean?) {
        this.mCanEdit = canEdit
        synchronized(this) {
            // Bit 0x8 marks canEdit, read under mask 0x108 (the send button's state).
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR._all)
        requestRebind()
    }

    /**
     * Bit 0x10 feeds mask 0x110, which covers the send button text colour, the action background
     * tint and the included layout's position.
     */
    override fun setBrandColor(brandColor: Int?) {
        this.mBrandColor = brandColor
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(BR._all)
        requestRebind()
    }

    /**
     * Bit 0x20 feeds mask 0x120, which toggles actionGroup and mentionIcon in opposite directions.
     */
    override fun setShowActions(showActions: Boolean?) {
        this.mShowActions = showActions
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(BR._all)
        requestRebind()
    }

    override fun setPicasso(picasso: Picasso?) {
        this.mPicasso = picasso
        synchronized(this) {
            // Bit 0x40 marks picasso, read under mask 0x140.
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(141)
        requestRebind()
    }

    /**
     * Bit 0x80 feeds mask 0x180, which covers publishMessage visibility only.
     */
    override fun setShowFooter(showFooter: Boolean?) {
        this.mShowFooter = showFooter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(BR._all)
        requestRebind()
    }

    /**
     * Snapshots and clears the flags in the lock first, so a setter running during this pass marks
     * a fresh bit for another pass.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // The local names here do not match their sources: canEdit holds mLoading, enabled holds
        // mCanEdit, position holds mBrandColor and avatar holds mPicasso.
        val canEdit = mLoading
        val item = mItem
        val enabled = mCanEdit
        val position = mBrandColor
        val showActions = mShowActions
        val avatar = mPicasso as? Picasso
        val showFooter = mShowFooter
        var i = 0
        var contentVisibility = 0
        var actionVisibility = 0
        var j2 = dirtyFlags and 0x102L
        if (j2 != 0L) {
            // A null canEdit unboxes to false, which hides contentLayout and shows sendButton.
            val isEditable = ViewDataBinding.safeUnbox(canEdit)
            if (j2 != 0L) {
                dirtyFlags = dirtyFlags or (if (isEditable) 0x1000000L else 0x800000L)
            }
            // When loading is true, contentLayout shows and sendButton turns INVISIBLE, which
            // keeps its space in the layout.
            contentVisibility = if (isEditable) View.VISIBLE else View.GONE
            val notEdit = ViewDataBinding.safeUnbox(!isEditable)
            if ((dirtyFlags and 0x102L) != 0L) {
                dirtyFlags = dirtyFlags or (if (notEdit) 0x10000L else 0x8000L)
            }
            actionVisibility = if (notEdit) View.VISIBLE else View.INVISIBLE
        }
        var text: String? = null
        var description: String? = null
        j2 = dirtyFlags and 0x104L
        if (j2 != 0L) {
            val awardItem = item?.award
            val context = root.context
            // When bit 0x104 is set, a null item gives a null award type and the default label.
            val awardType = item?.award?.type
            // For a NOMINATION, the statuses OVERDUE, OPEN_TIME_CONSTRAINT and CLOSED all give the
            // award-now label; any unlisted or null status gives an empty label.
            if (awardType == "NOMINATION") {

                text =
                        when (item?.localStatus) {
                            "SCHEDULED" -> context.getString(R.string.recognition_hub_edit_personalize)
                            "OVERDUE" -> context.getString(R.string.recognition_hub_award_now)
                            "OPEN" -> context.getString(R.string.recognition_hub_view_status)
                            "OPEN_TIME_CONSTRAINT" -> context.getString(R.string.recognition_hub_award_now)
                            "PREOPEN" -> context.getString(R.string.recognition_hub_personalize_award)
                            "CLOSED" -> context.getString(R.string.recognition_hub_award_now)
                            else -> ""
                        }

            } else if (awardType == "DIRECT") {

                // For a DIRECT award, CLOSED is not listed, so a closed direct award gets an empty
                // label, while PREOPEN and OVERDUE give award-now.
                text =
                        when (item?.localStatus) {
                            "SCHEDULED" -> context.getString(R.string.recognition_hub_schedule_award)
                            "OVERDUE" -> context.getString(R.string.recognition_hub_award_now)
                            "OPEN" -> context.getString(
                                    R.string.recognition_hub_schedule_award
                            )

                            "OPEN_TIME_CONSTRAINT" ->
                                context.getString(R.string.recognition_hub_schedule_award)

                            "PREOPEN" -> context.getString(R.string.recognition_hub_award_now)
                            else -> ""
                        }

            } else {
                // Any award type other than the two above, including null, shows award-now.
                text = context.getString(R.string.recognition_hub_award_now)
            }

            val isTypeDirect = ViewDataBinding.safeUnbox(awardItem?.type == "DIRECT")
            if (j2 != 0L) {
                dirtyFlags = dirtyFlags or (if (isTypeDirect) 0x1000L else 0x800L)
            }
            // Only a DIRECT award gets the personal-message prompt; every other type, and a null
            // item, gets the nomination prompt.
            description = if (isTypeDirect) messageText.resources.getString(R.string.recognition_hub_add_personal_msg_to_award_winner) else messageText
                    .resources.getString(R.string.recognition_hub_give_recognition_message_nomination)
        }

        var enable = false
        var x = 0f
        var j4 = dirtyFlags and 0x108L
        if (j4 != 0L) {
            // A null canEdit unboxes to false, so the button is disabled and drawn at 0.33 alpha;
            // only true gives full alpha and enables it.
            val isNotEnable = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(enabled))
            if (j4 != 0L) {
                dirtyFlags = if (isNotEnable) dirtyFlags or 0x400L or 0x40000L else dirtyFlags or 0x200L or 0x20000L
            }
            x = if (isNotEnable) 0.33f else 1.0f
            enable = !isNotEnable
        }
        // A null brand colour becomes colour int 0, while includedLayout.setPosition below
        // receives the boxed value unchanged.
        val textColor = if ((dirtyFlags and 0x110L) != 0L) ViewDataBinding.safeUnbox(position) else 0
        j2 = dirtyFlags and 0x120L
        var groupVisibiltiy = 0
        var i1 = 0
        if (j2 != 0L) {
            // A null showActions counts as false, which makes actionGroup GONE and mentionIcon
            // VISIBLE; true reverses both.
            val showAction = ViewDataBinding.safeUnbox(showActions)
            if (j2 != 0L) {
                dirtyFlags = dirtyFlags or (if (showAction) 0x4000L else 0x2000L)
            }
            val notShow = !showAction
            groupVisibiltiy = if (showAction) View.VISIBLE else View.GONE
            if ((dirtyFlags and 0x120L) != 0L) {
                dirtyFlags = dirtyFlags or (if (notShow) 0x400000L else 0x200000L)
            }
            i1 = if (notShow) View.VISIBLE else View.GONE
        }
        j4 = dirtyFlags and 0x180L
        if (j4 != 0L) {
            val isShowFooter = ViewDataBinding.safeUnbox(showFooter)
            if (j4 != 0L) {
                dirtyFlags = dirtyFlags or (if (isShowFooter) 0x100000L else 0x80000L)
            }
            // i stays 0, which is View.VISIBLE, unless showFooter is false or null, which gives
            // GONE.
            if (!isShowFooter) {
                i = View.GONE
            }
        }

        if ((dirtyFlags and 0x110L) != 0L) {
            includedLayout.setPosition(position)
            sendButton.setTextColor(textColor)
            // Setting backgroundTintList on a View needs API 21, hence the check.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                // textColor is used here, so a null position falls back to 0 as above.
                actionBackground.backgroundTintList = ColorStateList.valueOf(textColor)
            }
        }
        if ((dirtyFlags and 0x104L) != 0L) {
            // The included binding receives the item under the same bit as the button label and
            // prompt, so the three stay in step.
            includedLayout.setDelegateItem(item)
            b0_2.T(sendButton, text)
            b0_2.T(messageText, description)
        }
        if ((dirtyFlags and 0x140L) != 0L) {
            includedLayout.setPicasso(avatar)
        }
        if ((dirtyFlags and 0x108L) != 0L) {

            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                sendButton.alpha = x
            }

            sendButton.isEnabled = enable
        }
        if ((dirtyFlags and 0x102L) != 0L) {
            // sendButton and contentLayout flip together, so for any loading value exactly one of
            // them is shown.
            sendButton.visibility = actionVisibility
            contentLayout.visibility = contentVisibility
        }
        if ((dirtyFlags and 0x180L) != 0L) {
            publishMessage.visibility = i
        }
        if ((dirtyFlags and 0x120L) != 0L) {
            actionGroup.visibility = groupVisibiltiy
            mentionIcon.visibility = i1
        }
        includedLayout.c()
    }

    companion object {
        /**
         * sIncludes marks slot 1 as containing an include of recognition_hub_award_layout, whose
         * binding lands in slot 9.
         */
        val sIncludes = m_2(18)
        val sViewsWithIds = SparseIntArray()

        init {
            sIncludes.setIncludes(1,
                    arrayOf<String>("recognition_hub_award_layout"),
                    intArrayOf(9),
                    intArrayOf(R.layout.recognition_hub_award_layout))
            // Ids without expressions are mapped to slots 10 to 17 so mapBindings can find them
            // inside the 18-slot array.
            sViewsWithIds.put(R.id.tvMsgTitle, 10)
            sViewsWithIds.put(R.id.editTextMsg, 11)
            sViewsWithIds.put(R.id.bottomButtonsLayout, 12)
            sViewsWithIds.put(R.id.line_seperator_mention_top, 13)
            sViewsWithIds.put(R.id.tv_mention_icon, 14)
            sViewsWithIds.put(R.id.view, 15)
            sViewsWithIds.put(R.id.progress_showMoreReplies, 16)
            sViewsWithIds.put(R.id.txtLoading, 17)
        }
    }
}
