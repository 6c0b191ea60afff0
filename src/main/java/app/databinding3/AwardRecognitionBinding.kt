/*
 * Keeps an award recognition card in step with its data: the award's icon and default-icon flag, a
 * list of awarded-to entries written into dateText, and a view model whose uploadStatus LiveData
 * shows or hides detailContainer. Each setter records a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and reruns only the groups those
 * bits select. Bit 0x10 from invalidateAll selects every group, plus a one-time listener and tint
 * setup. A change in the observed uploadStatus reaches m, which sets bit 0x1 so the next pass
 * rereads it.
 */
package app.databinding3

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.google.android.material.datepicker.a0_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedTo
import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.generated.callback.OnClickListener
import images.ImageTint
import kotlinx.coroutines.b0_2
import okio.v
import app.recognition3.RecognitionViewModel
import theme.ThemeUtils

/**
 * Views come from the array filled by mapBindings, so each index here must agree with the layout
 * and with sViewsWithIds; a wrong index fails its cast during construction.
 */
class AwardRecognitionBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : TalteVanBinding2(bindingComponent, root
        , bindings[1] as LinearLayout
        , bindings[3] as ImageView
        , bindings[4] as ImageView
        , bindings[6] as AppCompatImageView
        , bindings[2] as ImageView
        , bindings[11] as FrameLayout
        , bindings[0] as ConstraintLayout
        , bindings[9] as CustomTextView_Regular
        , bindings[8] as CustomTextView_Semibold
        , bindings[5] as CustomTextView_Semibold
        ), OnClickListener.Listener {
    /**
     * Bits: 0x1 uploadStatus value changed, 0x2 items set, 0x4 award set, 0x8 viewModel set, 0x10
     * full pass. Starts as all ones, but invalidateAll in init replaces it with 0x10 before any
     * pass.
     */
    var mDirtyFlags: Long = -1
    /**
     * Built in init with this binding as its first argument; it is attached to detailContainer
     * only during a full pass.
     */
    val clickListener: a0_2

    /**
     * mapBindings fills a 12-slot array from root, placing the views listed in sViewsWithIds at
     * their given slots.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds))

    override fun executeBindings() {
        var multipleVisibility: Int = 0
        var dataViewModelUploadStatus: Boolean = false
        var dataAwardGetAwardIconGetAwardIcon: String? = null
        var dataAwardIsDefaultIcon: Boolean? = null
        var awardGetAwardIconNotNull: Boolean = false
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Copying and clearing under the same lock the setters use means a change that arrives
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val items: List<*>? = this.items
        val award: TalteVan? = this.award
        val viewModelData2: RecognitionViewModel? = viewModel
        // Runs only when items were set or on a full pass; otherwise the string stays null and the
        // 0x12 write below is skipped too.
        val dataItemsString: String? = if ((dirtyFlags and 0x12L) != 0L) v.v(root.context, items as List<RecognitionAwardedTo>?) else null
        if ((dirtyFlags and 0x14L) != 0L) {


            // With a null award both values stay null, so the icon falls back to the empty string
            // and isDefaultIcon is passed on as null.
            if (award != null) {

                // read award.isDefaultIcon()
                dataAwardIsDefaultIcon = award.isDefaultIcon

                // read award.getAwardIcon()
                dataAwardGetAwardIconGetAwardIcon = award.awardIcon
            }


            // read award.getAwardIcon() != null
            awardGetAwardIconNotNull = dataAwardGetAwardIconGetAwardIcon != null
            if ((dirtyFlags and 0x14L) != 0L) {
                if (awardGetAwardIconNotNull) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
            }


            // read award.getAwardIcon() != null ? award.getAwardIcon() : ""
            dataAwardGetAwardIconGetAwardIcon = if (awardGetAwardIconNotNull) dataAwardGetAwardIconGetAwardIcon else ""
        }
        // 0x19 covers an uploadStatus change (0x1), a new view model (0x8) and a full pass (0x10).
        if ((dirtyFlags and 0x19L) != 0L) {

            // read viewModel.uploadStatus
            val viewModelUploadStatus: LiveData<*>? = if (viewModelData2 != null) viewModelData2.uploadStatus else null
            // Registering slot 0 is what routes later value changes to m with localFieldId 0.
            updateLiveDataRegistration(0, viewModelUploadStatus)


            // read safeUnbox(viewModel.uploadStatus.getValue())
            dataViewModelUploadStatus = ViewDataBinding.safeUnbox(if (viewModelUploadStatus != null) viewModelUploadStatus.value as? Boolean else null)
            if ((dirtyFlags and 0x19L) != 0L) {
                if (dataViewModelUploadStatus) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }


            // read viewModel.uploadStatus ? View.VISIBLE : View.GONE
            multipleVisibility = if (dataViewModelUploadStatus) 0 else 8
        }
        // Only a full pass reaches this block, so the click listener and brand tints are applied
        // once per invalidateAll, not on each data change.
        if ((dirtyFlags and 0x10L) != 0L) {

            detailContainer.setOnClickListener(clickListener)
            ImageTint.setTint(badgeImage, ThemeUtils.getBrandColor())
            ImageTint.setTint(imageView, ThemeUtils.getBrandColor())
        }
        if ((dirtyFlags and 0x19L) != 0L) {

            detailContainer.setVisibility(multipleVisibility)
        }
        if ((dirtyFlags and 0x14L) != 0L) {

            v.I(thumbnail, dataAwardGetAwardIconGetAwardIcon ?: "", dataAwardIsDefaultIcon)
        }
        if ((dirtyFlags and 0x12L) != 0L) {

            b0_2.T(dateText, dataItemsString)
        }
    }

    /**
     * True while any bit set by a setter, by m or by invalidateAll has not yet been cleared by
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return when {
                mDirtyFlags != 0L -> true
                else -> false
            }
        }
    }

    /**
     * Assigns rather than ORs; every group mask contains 0x10, so any bits it overwrites are
     * redone anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Only slot 0 with fieldId 0 is handled, setting 0x1 and returning true; any other pair
     * returns false and marks nothing.
     */
    override fun m(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return when (localFieldId) {
            0 -> {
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
            else -> false
        }
    }

    /**
     * Each setter stores its value, sets its own bit, notifies property observers and requests a
     * rebind; the award bit 0x4 reruns only the icon group.
     */
    override fun setTalteVan(Data: TalteVan?) {
        award = Data
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    override fun setItems(Data: List<*>?) {
        items = Data
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(111)
        requestRebind()
    }

    /**
     * 0x8 lies only in the 0x19 mask, so a new view model rereads uploadStatus but leaves the icon
     * and date untouched.
     */
    override fun setViewModel(Data: RecognitionViewModel?) {
        viewModel = Data
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(197)
        requestRebind()
    }

    // Listener Stub Implementations
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        // viewModel
        val viewModelData2: RecognitionViewModel? = viewModel
        //viewModel != null
        if (viewModelData2 != null) {


            // Posts null as the event; a click while no view model is bound does nothing, and
            // sourceId is not consulted.
            viewModelData2.messageEvents.postValue(null)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Fills slots 6 to 11 of the 12-slot array from these layout ids.
         */
        init {
            sViewsWithIds.put(R.id.imgEdit, 6)
            sViewsWithIds.put(R.id.backgroundImage, 7)
            sViewsWithIds.put(R.id.txtRecognitionTitle, 8)
            sViewsWithIds.put(R.id.txtRecognitionDesc, 9)
            sViewsWithIds.put(R.id.viewAwardLayout, 10)
            sViewsWithIds.put(R.id.peopleContainer, 11)
        }
    }

    /**
     * Untags the bound views and tags root with this binding before the first invalidateAll
     * schedules a pass.
     */
    init {
        detailContainer.setTag(null)
        badgeImage.setTag(null)
        imageView.setTag(null)
        thumbnail.setTag(null)
        contentLayout.setTag(null)
        dateText.setTag(null)
        root.setTag(R.id.dataBinding, this)
        // This must exist before invalidateAll, whose first pass sets it on detailContainer.
        clickListener = a0_2(this, 1, 5)
        invalidateAll()
    }
}
