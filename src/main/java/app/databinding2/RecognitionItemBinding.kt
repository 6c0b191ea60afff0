/*
 * Binds one activity row: the giver's name and avatar, a sentence naming the recipients, an award
 * icon, the message container's visibility, and click handling on the avatar, the date text and
 * the title. Setters store their value and OR a bit into dirtyFlags. executeBindings copies and
 * clears the bits, then updates only the views whose mask matches. The callback is never read
 * while binding, because clicks arrive in _internalCallbackOnClick, which reads the current item
 * and callback at click time. Listeners and the title's brand colour are applied only on a full
 * rebind.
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

import com.google.android.material.datepicker.a0_2
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.people.PeopleItem
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.commons.recognition_hub.IActivityListCallback
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.commons.views.flexboxlayout.FlexBoxLayout
import com.oblalin.aurora.sfcore.generated.callback.`OnClickListener$Listener` as Listener

import adapters.BindingAdapters
import branding.BrandUtils
import drawables.DrawableUtils
import imageloader.BindingUtils
import kotlinx.coroutines.b0_2
import strings.StringUtils

/**
 * The slot order in bindings must match the parent's view parameters. Slots 7 to 13 come from
 * sViewsWithIds and the rest from layout tags.
 */
class RecognitionItemBinding private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : ActivityItemBinding(bindingComponent, root,
        bindings[7] as ConstraintLayout, bindings[6] as CustomTextView_Semibold, bindings[3] as ConstraintLayout,
        bindings[12] as FlexBoxLayout, bindings[1] as ImageView, bindings[11] as FrameLayout,
        bindings[4] as CircleImageView, bindings[0] as ConstraintLayout, bindings[13] as CustomTextView_Regular,
        bindings[5] as CustomTextView_Semibold, bindings[9] as CustomTextView_Regular,
        bindings[10] as CustomTextView_Regular, bindings[8] as CustomTextView_Semibold,
        bindings[2] as CustomTextView_Semibold), Listener {

    /**
     * Maps fourteen view slots from the root before the private constructor casts them.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds)
    )

    /**
     * Bits are 0x1 activityItem, 0x2 callback, 0x4 talteVan, 0x8 imageTarget and 0x20 full
     * rebind. The field starts at -1, but init replaces that through invalidateAll.
     */
    var dirtyFlags: Long = -1L
    /**
     * Each click object is built with this binding and a source id. That id selects the branch
     * taken in _internalCallbackOnClick.
     */
    val sCallback2: a0_2
    val sCallback3: a0_2
    val sCallback1: a0_2

    init {
        title.tag = null
        container.tag = null
        icon.tag = null
        avatar.tag = null
        footer.tag = null
        dateText.tag = null
        description.tag = null
        root.setTag(R.id.dataBinding, this)
        // sCallback2 has id 1 and is set on the avatar, sCallback3 has id 3 and is set on the
        // title, and sCallback1 has id 2 and is set on dateText when the 0x20 bit is handled.
        sCallback2 = a0_2(this, 1, 2)
        sCallback3 = a0_2(this, 3, 2)
        sCallback1 = a0_2(this, 2, 2)
        // Sets the full-rebind bit, so the first pass wires the listeners and fills every view.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 32 is 0x20, the full-rebind bit, which every mask in executeBindings includes.
            dirtyFlags = 32
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Reads mActivityItem and mCallback at click time instead of from the last bind, so the values
     * set most recently are used.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
                // Ids 1 and 2 both open the giver's profile. Nothing happens if the callback, the
                // item or its giver is null.
                1 -> {
                    val avatarClickListener = mActivityItem
                    val avatarClickListenerCallback = mCallback
                    // listener invocation
                    if (avatarClickListenerCallback != null && avatarClickListener != null) {
                        val giver = avatarClickListener.giver
                        if (giver != null)
                            avatarClickListenerCallback.openProfileScreen(giver.peopleId!!)
                    }
                }
                2 -> {
                    val nameClickListener = mActivityItem
                    val nameClickListenerCallback = mCallback
                    // listener invocation
                    if (nameClickListenerCallback != null && nameClickListener != null) {
                        val giver = nameClickListener.giver
                        if (giver != null)
                            nameClickListenerCallback.openProfileScreen(giver.peopleId!!)
                    }
                }
                3 -> {
                    val commentClickListener = mActivityItem
                    val commentClickListenerCallback = mCallback
                    // listener invocation
                    if (commentClickListenerCallback != null) {
                        commentClickListenerCallback.comment(commentClickListener)
                    }
                }
        }
    }

    /**
     * Returns false for every input, so values change only through the setters.
     */
    override fun m(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copies and clears the flags under the lock, so bits set by a setter during this pass
        // survive to the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val activityItem = this.mActivityItem
        val talteVan = this.mTalteVan
        val imageTarget = this.mImageTarget
        var hasAwardIcon = false
        var activityItemRecipientsSizeItemsName: String?
        var activityItemMessageIsNotBlankStringAVIBRInvisible: Int
        val activityItemGiverName: String?
        val activityItemGiverImg: String?
        if (dirtyFlags and 0x29L != 0L) {
            val dirtyActivityItem = dirtyFlags and 0x21L
            if (dirtyActivityItem != 0L) {
                val activityItemMessage: String?
                val activityItemRecipients: List<PeopleItem>?
                if (activityItem != null) {
                    // read activityItem.recipients
                    activityItemRecipients = activityItem.recipients
                    // read activityItem.message
                    activityItemMessage = activityItem.message
                } else {
                    activityItemRecipients = null
                    activityItemMessage = null
                }
                // The root view's context supplies the conjunction and plural strings.
                val context: Context = root.context
                activityItemRecipientsSizeItemsName = ""
                if (activityItemRecipients != null) {
                    // Examples with recipients A, B, C, D and E: one gives A, two give A, the
                    // common_and string and B, three give A, B, the common_and string and C. Five
                    // pass A, B, C, the common_and string and 2 into recognition_other_plural,
                    // where 2 is the size minus the three named. A null or empty list gives an
                    // empty string, and so does a single recipient with a null name.
                    when (activityItemRecipients.size) {
                        0 -> {
                        }
                        1 -> {
                            val name = activityItemRecipients[0].name
                            if (name != null) {
                                activityItemRecipientsSizeItemsName = name
                            }
                        }
                        2 -> activityItemRecipientsSizeItemsName = activityItemRecipients[0].name + " " +
                                context.getString(R.string.common_and) + " " + activityItemRecipients[1].name
                        3 -> activityItemRecipientsSizeItemsName = activityItemRecipients[0].name + ", " +
                                activityItemRecipients[1].name + " " + context.getString(R.string.common_and) + " " +
                                activityItemRecipients[2].name
                        else -> activityItemRecipientsSizeItemsName = context.getString(
                                R.string.recognition_other_plural,
                                activityItemRecipients[0].name + ", " + activityItemRecipients[1].name + ", " +
                                        activityItemRecipients[2].name + " " + context.getString(R.string.common_and) +
                                        " " + (activityItemRecipients.size - 3))
                    }
                }

                // read activityItem.message.isNotBlankString()
                val messageNotBlank = StringUtils.isNotBlankString(activityItemMessage)
                if (dirtyActivityItem != 0L) {
                    dirtyFlags = dirtyFlags or (if (messageNotBlank) 0x200L else 0x100L)
                }
                // A blank or null message hides the container with GONE, so it takes no space in
                // the layout.
                activityItemMessageIsNotBlankStringAVIBRInvisible = if (messageNotBlank) View.VISIBLE else View.GONE
            } else {
                activityItemMessageIsNotBlankStringAVIBRInvisible = 0
                activityItemRecipientsSizeItemsName = null
            }

            // read activityItem != null ? activityItem.giver : null
            val activityItemGiver: PeopleItem? = if (activityItem != null) activityItem.giver else null
            // The name is read only when the item or full-rebind bit is set. The image is read on
            // any pass that enters this block, including an image-target change.
            activityItemGiverName =
                    if (dirtyFlags and 0x21L != 0L && activityItemGiver != null) activityItemGiver.name else null
            activityItemGiverImg = if (activityItemGiver != null) activityItemGiver.img else null
        } else {
            activityItemMessageIsNotBlankStringAVIBRInvisible = 0
            activityItemGiverImg = null
            activityItemGiverName = null
            activityItemRecipientsSizeItemsName = null
        }
        val dirtyTalteVan = dirtyFlags and 0x24L
        val boxedTalteVanIsDefaultIcon: Boolean?
        var talteVanAwardIcon: String?
        if (dirtyTalteVan != 0L) {
            // When talteVan is null, both the icon and the default-icon flag stay null.
            if (talteVan != null) {
                // read talteVan.isDefaultIcon
                boxedTalteVanIsDefaultIcon = talteVan.isDefaultIcon
                // read talteVan.awardIcon
                talteVanAwardIcon = talteVan.awardIcon
            } else {
                talteVanAwardIcon = null
                boxedTalteVanIsDefaultIcon = null
            }
            // hasAwardIcon stays false when talteVan is null or has no icon.
            if (talteVanAwardIcon != null) {
                hasAwardIcon = true
            }
            if (dirtyTalteVan != 0L) {
                dirtyFlags = dirtyFlags or (if (hasAwardIcon) 0x80L else 0x40L)
            }
        } else {
            talteVanAwardIcon = null
            boxedTalteVanIsDefaultIcon = null
        }
        // This is the same mask as dirtyTalteVan. A missing icon reaches setAwardIcon as an
        // empty string rather than null.
        val dirtyAwardIcon = 0x24L and dirtyFlags
        if (dirtyAwardIcon != 0L) {
            if (!hasAwardIcon) {
                talteVanAwardIcon = ""
            }
        } else {
            talteVanAwardIcon = null
        }
        // Listeners and the title's brand colour are wired only here, on a full rebind.
        if (0x20L and dirtyFlags != 0L) {
            title.setOnClickListener(sCallback3)
            title.setTextColor(BrandUtils.getBrandColor())
            avatar.setOnClickListener(sCallback2)
            dateText.setOnClickListener(sCallback1)
        }
        // Only an item change or a full rebind updates the container visibility, dateText and
        // description.
        if (0x21L and dirtyFlags != 0L) {
            container.visibility = activityItemMessageIsNotBlankStringAVIBRInvisible
            b0_2.T(dateText, activityItemGiverName)
            b0_2.T(description, activityItemRecipientsSizeItemsName)
        }
        // Passes the icon string, which is empty when absent, together with the default-icon flag,
        // which may be null.
        if (dirtyAwardIcon != 0L) {
            BindingAdapters.setAwardIcon(icon, talteVanAwardIcon, boxedTalteVanIsDefaultIcon)
        }
        // The avatar reloads on an item change, an image-target change or a full rebind. The
        // systemgrey2 colour resource and the grey profile placeholder drawable are the last two
        // arguments.
        if (dirtyFlags and 0x29L != 0L) {
            val view = avatar
            BindingUtils.loadImage(view, activityItemGiverImg, imageTarget,
                    androidx.databinding.p_2.e(R.color.systemgrey2, view),
                    DrawableUtils.getDrawable(avatar.context, R.drawable.profile_redesign_placeholder_grey))
        }
    }

    /**
     * Stores the item, ORs its bit under the lock, notifies the property id, then requests a
     * rebind. Bit 0x1 refreshes the text, the visibility and the avatar.
     */
    override fun setActivityItem(ActivityItem: ActivityItem?) {
        this.mActivityItem = ActivityItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(111)
        requestRebind()
    }

    /**
     * Bit 0x2 is in no executeBindings mask, so this setter only causes a pass that updates
     * nothing; clicks pick up the new callback directly.
     */
    override fun setCallback(IActivityListCallback: IActivityListCallback?) {
        this.mCallback = IActivityListCallback
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * Bit 0x8 reaches only the avatar load.
     */
    override fun setImageTarget(picasso: Picasso?) {
        this.mImageTarget = picasso
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(141)
        requestRebind()
    }

    /**
     * Bit 0x4 reaches only the award icon.
     */
    override fun setTalteVan(TalteVan: TalteVan?) {
        this.mTalteVan = TalteVan
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    companion object {
        /**
         * Maps view ids to slots 7 to 13, which the constructor casts to the parent's view
         * parameters.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.awardTop, 7)
            sViewsWithIds.put(R.id.txtRecognitionTitle, 8)
            sViewsWithIds.put(R.id.txtRecognitionDate, 9)
            sViewsWithIds.put(R.id.txtRecognitionDesc, 10)
            sViewsWithIds.put(R.id.peopleContainer, 11)
            sViewsWithIds.put(R.id.flexboxLayout, 12)
            sViewsWithIds.put(R.id.txtPeopleMessage, 13)
        }
    }
}
