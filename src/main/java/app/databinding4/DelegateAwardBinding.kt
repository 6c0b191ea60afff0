/*
 * Binds one delegated award row: the award icon, the award name and description, a schedule line
 * built from opensAt and frequency, and the visibility of a details layout driven by the item's
 * edit option. The Picasso instance, the item and the position each have a setter that sets its
 * own dirty bit under the object lock and requests a rebind. executeBindings takes and clears
 * those bits and reloads the icon whenever any input changed. It rewrites the texts and the layout
 * visibility only when the item changed or everything was invalidated.
 */
package app.databinding4

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.image2.AwardIconBinder
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.commons.views.flexboxlayout.FlexBoxLayout
import kotlinx.coroutines.b0_2

class DelegateAwardBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : DelegateItemBinding(
    component,
    view,
    bindings[1] as ImageView,
    bindings[2] as LinearLayout,
    bindings[10] as FlexBoxLayout,
    bindings[8] as FrameLayout,
    bindings[5] as CustomTextView_Regular,
    bindings[9] as CustomTextView_Semibold,
    bindings[4] as CustomTextView_Regular,
    bindings[3] as CustomTextView_Semibold
) {

    // Bits: 1 = avatar request, 2 = delegate item, 4 = position, 8 = invalidate all
    var dirtyFlags: Long = -1L

    /**
     * Maps 11 view slots; VIEW_ID_MAP places five id-only views in slots 6 to 10, including
     * imgEdit.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, VIEW_ID_MAP))

    /**
     * Bit 1 passes only the 0xf mask, so a new Picasso instance reloads the icon without touching
     * the texts.
     */
    override fun setPicasso(avatarRequest: Picasso?) {
        this.picasso = avatarRequest
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(141)
        requestRebind()
    }

    /**
     * Position (bit 4) feeds only the icon binding; a null position unboxes to 0.
     */
    override fun setPosition(position: Int?) {
        this.position = position
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(22)
        requestRebind()
    }

    override fun setDelegateItem(delegateItem: DelegateItem?) {
        this.delegateItem = delegateItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2L
        }
        notifyPropertyChanged(111)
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
     * Overwrites the pending bits with 8, which passes both the 0xf and 0xa masks and so forces a
     * full rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    override fun m(localFieldId: Int, fieldId: Int, obj: Any?): Boolean {
        return false
    }

    /**
     * The bits are taken and cleared under the lock, so a setter that runs during the pass keeps
     * its bit for the next one.
     */
    override fun executeBindings() {
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val avatarRequest = this.picasso
        val item = this.delegateItem
        val position = this.position
        val editVisibility: Int
        val iconPosition: Int
        val description: String?
        val awardIcon: String?
        val defaultIcon: Boolean?
        val awardName: String?
        val schedule: String?
        val noDescription: Boolean
        // Example: flags 4 (position only) passes 0xf but not 0xa, so only the icon values are
        // read; the schedule, the description and the title keep their null defaults and are never
        // written.
        if ((flags and 0xfL) != 0L) {
            val itemFlags = flags and 0xaL
            if (itemFlags != 0L) {
                // A null item gives an empty schedule and a hidden edit layout.
                val opensAt = item?.opensAt
                val frequency = if (opensAt != null) item?.frequency else null
                // The schedule comes from b0_2.C only when opensAt and frequency are both present;
                // otherwise it is an empty string, which clears the subtitle.
                schedule = if (opensAt != null && frequency != null) {
                    b0_2.C(opensAt, frequency)
                } else {
                    ""
                }
                // A null showEditOption unboxes to false, which makes the details layout GONE (8);
                // true makes it VISIBLE (0).
                val showEdit = ViewDataBinding.safeUnbox(item?.showEditOption)
                if (itemFlags != 0L) {
                    flags = flags or (if (showEdit) 32L else 16L)
                }
                editVisibility = if (showEdit) 0 else 8
            } else {
                editVisibility = 0
                schedule = null
            }
            val award = item?.award
            iconPosition = ViewDataBinding.safeUnbox(position)
            val awardFlags = flags and 0xaL
            if (awardFlags != 0L) {
                awardName = award?.awardName
                description = award?.description
                // A null description is later written as an empty string, so the text view is
                // cleared rather than given null.
                noDescription = description == null
                if (awardFlags != 0L) {
                    flags = flags or (if (noDescription) 128L else 64L)
                }
            } else {
                noDescription = false
                awardName = null
                description = null
            }
            defaultIcon = award?.isDefaultIcon
            awardIcon = award?.awardIcon
        } else {
            awardIcon = null
            iconPosition = 0
            editVisibility = 0
            noDescription = false
            defaultIcon = null
            schedule = null
            description = null
            awardName = null
        }
        val itemFlags = flags and 0xaL
        val descriptionValue = if (itemFlags != 0L) (if (noDescription) "" else description) else null
        // A null awardIcon skips this call and leaves the image view as it was.
        if ((flags and 0xfL) != 0L && awardIcon != null) {
            AwardIconBinder.bindAwardIconWithPicasso(imageView, awardIcon, defaultIcon, iconPosition, avatarRequest)
        }
        if (itemFlags != 0L) {
            detailsLayout.visibility = editVisibility
            b0_2.T(descriptionText, descriptionValue)
            b0_2.T(subtitleText, schedule)
            b0_2.T(titleText, awardName)
        }
    }

    companion object {
        @JvmField
        val VIEW_ID_MAP: SparseIntArray = SparseIntArray()

        init {
            VIEW_ID_MAP.put(R.id.clTop, 6)
            VIEW_ID_MAP.put(R.id.imgEdit, 7)
            VIEW_ID_MAP.put(R.id.peopleContainer, 8)
            VIEW_ID_MAP.put(R.id.tvUsernames, 9)
            VIEW_ID_MAP.put(R.id.flexboxLayout, 10)
        }
    }

    init {
        // The edit button comes from slot 7, which VIEW_ID_MAP assigns to imgEdit.
        editButton = bindings[7] as ImageView?
        imageView.setTag(null)
        detailsLayout.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        descriptionText.setTag(null)
        subtitleText.setTag(null)
        titleText.setTag(null)
        // Registers the binding on the root view under R.id.dataBinding, then forces the first
        // full rebind.
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
