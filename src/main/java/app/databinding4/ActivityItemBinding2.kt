/*
 * Binds an ActivityItem and a Picasso loader to an award row: the award icon, the action text
 * colour, and the schedule and award-name texts. Setters and invalidateAll OR bits into dirtyFlags
 * under the binding's lock and then request a rebind. executeBindings takes and clears those bits
 * in one step, then updates only the views whose mask is hit. Bit 0x1 marks the loader and 0x8 a
 * full refresh; 0x2 is read together with 0x8 as the item mask 0xa. The parent's views come from
 * mapBindings by slot index, so sViewsWithIds and the casts below must stay in step.
 */
package app.databinding4

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.model.recognition_hub.Recurring
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import core.BrandUtils
import app.image2.AwardIconBinder

/**
 * Slot 0 of os is the root ConstraintLayout, and slots 5 to 9 are the id-only views listed in
 * sViewsWithIds, which is why mapBindings is asked for 10 slots.
 */
class ActivityItemBinding2 private constructor(
    component: DataBindingComponent,
    view: View,
    os: Array<Any?>
) : ActivityItemBinding(component, view, os[1] as ImageView,
        os[7] as FrameLayout, os[4] as CustomTextView_Semibold, os[8] as CustomTextView_Semibold,
        os[3] as CustomTextView_Regular, os[2] as CustomTextView_Semibold) {
    /**
     * Starts at -1 so every bit is set until init calls invalidateAll, which narrows it to 0x8.
     */
    @JvmField
    var dirtyFlags: Long = -1

    constructor(component: DataBindingComponent, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds))

    init {
        // Each bound view's layout tag is cleared after mapping, and the root view is then tagged
        // with this binding under R.id.dataBinding.
        imageView.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        actionText.setTag(null)
        descriptionText.setTag(null)
        titleText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x8 alone already hits the icon mask 0xb, the
            // colour mask 0x8 and the text mask 0xa.
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Reads the flags under the same lock the setters write them under, so a bit set by any setter
     * is seen here.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Returns false for every field, so no observed field change triggers a rebind here.
     */
    override fun m(localFieldId: Int, fieldId: Int, source: Any?): Boolean {
        return false
    }

    /**
     * Bit 0x1 is in the icon mask 0xb but not in 0xa or 0x8, so a new loader alone reloads the
     * icon and leaves the texts and the colour as they are.
     */
    override fun setPicasso(ImageRequest: Picasso?) {
        this.picasso = ImageRequest
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(141)
        requestRebind()
    }

    override fun executeBindings() {
        // Copying and clearing in one locked step means a setter running during binding keeps its
        // bit for the next pass.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val picasso = this.picasso
        val activityItem: ActivityItem? = this.activityItem
        val dirtyAward = dirtyFlags and 0xbL
        var itemAwardAwardIcon: String? = null
        val brandColor: Int
        val schedule: String?
        val itemAwardName: String?
        val itemAwardIsDefaultIcon: Boolean?
        if (dirtyAward != 0L) {
            // The brand colour is fetched on any hit of 0xb, because both the icon binder and the
            // action text use it.
            brandColor = BrandUtils.getBrandColor()
            val dirtyItem = dirtyFlags and 0xaL
            if (dirtyItem != 0L) {
                // A null item, as when the image loader is set before any item, gives no schedule.
                val recurring: Recurring? = activityItem?.recurring
                val delegateItem = DelegateItem(opensAt = recurring?.startDate)
                val opensAt = delegateItem.opensAt
                // The schedule is an empty string when the recurring start or the delegate's
                // frequency is null; otherwise both are passed to b0_2.C.
                if (opensAt != null) {
                    val frequency = delegateItem.frequency
                    if (frequency != null) {
                        schedule = kotlinx.coroutines.b0_2.C(opensAt, frequency)
                    } else {
                        schedule = ""
                    }
                } else {
                    schedule = ""
                }
            } else {
                schedule = null
            }
            val itemAward: TalteVan? = activityItem?.award
            // The name is read only when an item bit is set; with just 0x1 set it stays null, and
            // the title is not written because the 0xa branch below is skipped.
            itemAwardName = if (dirtyItem != 0L && itemAward != null) itemAward.awardName else null
            if (itemAward != null) {
                itemAwardIsDefaultIcon = itemAward.isDefaultIcon
                itemAwardAwardIcon = itemAward.awardIcon
            } else {
                itemAwardIsDefaultIcon = null
            }
        } else {
            brandColor = 0
            itemAwardIsDefaultIcon = null
            itemAwardName = null
            schedule = null
        }
        if (dirtyAward != 0L) {
            // A null icon skips the binder, so the view keeps its current image. Example:
            // dirtyFlags 0x1 gives 0x1 & 0xb = 0x1 and 0x1 & 0xa = 0, so this call is the only
            // view update, using the current item's icon and the brand colour.
            if (itemAwardAwardIcon != null) {
                AwardIconBinder.bindAwardIconWithPicasso(this.imageView, itemAwardAwardIcon, itemAwardIsDefaultIcon, brandColor, picasso)
            }
        }
        // Only a full refresh recolours the action text.
        if ((dirtyFlags and 0x8L) != 0L) {
            this.actionText.setTextColor(brandColor)
        }
        // Both texts share the item mask; a null item reaches here with an empty schedule and a
        // null name.
        if ((dirtyFlags and 0xaL) != 0L) {
            kotlinx.coroutines.b0_2.T(this.descriptionText, schedule)
            kotlinx.coroutines.b0_2.T(this.titleText, itemAwardName)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Layout ids without binding expressions fill slots 5 to 9 of the array mapBindings
         * returns, and these slot numbers must match the casts in the constructor.
         */
        init {
            sViewsWithIds.put(R.id.clTop, 5)
            sViewsWithIds.put(R.id.containerForImage, 6)
            sViewsWithIds.put(R.id.peopleContainer, 7)
            sViewsWithIds.put(R.id.tvUsernames, 8)
            sViewsWithIds.put(R.id.separator1, 9)
        }
    }
}
