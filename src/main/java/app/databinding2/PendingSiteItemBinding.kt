/*
 * Binds one row of a pending-site list by copying a PrivateSiteResult's site and person fields,
 * plus a checked flag, into the views of a layout. Both setters record what changed as bits in
 * mDirtyFlags under a lock and then request a rebind. executeBindings takes and clears those bits,
 * derives the texts and visibilities, and writes only the view groups whose inputs changed. The
 * checked flag switches between rowThree and rowFour, while the view model drives the names,
 * category, member count, title line, images and the private and featured markers. Views come from
 * a 34-slot array filled by mapBindings, and sViewsWithIds assigns slots 12 to 33 by layout id.
 */
package app.databinding2

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.common.CommonUtils
import base.AppContext
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.MemoryPolicy
import com.oblalin.aurora.sfcore.views.CircleImageView
import com.oblalin.aurora.sfcore.views.Simpplr_Round_Corner_ImageView_2dp
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import kotlinx.coroutines.CoroutineTextHelper
import site.model.PrivateSiteResult

/**
 * Each superclass view property is cast out of a fixed slot of viewIds, so a slot number here must
 * match the number put into sViewsWithIds or the tag order of the layout, or the cast picks the
 * wrong view or fails.
 */
class PendingSiteItemBinding private constructor(component: DataBindingComponent?, view: View,
                                                 viewIds: Array<Any?>) : NomineeBinding(component, view, viewIds[27] as Button?, viewIds[14] as RelativeLayout?, viewIds[5] as CustomTextView_Semibold?, viewIds[1] as CircleImageView?, viewIds[4] as Simpplr_Round_Corner_ImageView_2dp?, viewIds[18] as LinearLayout?, viewIds[22] as LinearLayout?, viewIds[10] as LinearLayout?, viewIds[11] as LinearLayout?, viewIds[16] as LinearLayout?, viewIds[31] as CustomTextView_Semibold?, viewIds[32] as CustomTextView_Regular?, viewIds[6] as ImageView?, viewIds[33] as ProgressBar?, viewIds[30] as RelativeLayout?, viewIds[26] as Button?, viewIds[9] as CustomTextView_Regular?, viewIds[3] as CustomTextView_Regular?, viewIds[8] as CustomTextView_Regular?, viewIds[7] as CustomTextView_Semibold?, viewIds[2] as CustomTextView_Semibold?, viewIds[21] as CustomTextView_Semibold?, viewIds[15] as CustomTextView_Semibold?, viewIds[12] as Toolbar?, viewIds[29] as CustomTextView_Regular?, viewIds[28] as CustomTextView_Semibold?, viewIds[25] as CustomTextView_Regular?, viewIds[17] as CustomTextView_Semibold?) {
    /**
     * Bit 0x1 marks the checked flag, 0x2 the view model and 0x4 a full refresh, while higher bits
     * are set only inside executeBindings. Starting at -1 makes hasPendingBindings true before the
     * first invalidateAll.
     */
    @JvmField
    var mDirtyFlags = -1L

    /**
     * Tags on the bound views and the root view are cleared here, and the root is then tagged with
     * this binding so it can be looked up from its view.
     */
    init {
        titleText.setTag(null)
        avatarImage.setTag(null)
        logoImage.setTag(null)
        rowThree.setTag(null)
        rowFour.setTag(null)
        (viewIds[0] as RelativeLayout).setTag(null)
        arrowImage.setTag(null)
        detailOne.setTag(null)
        detailTwo.setTag(null)
        detailThree.setTag(null)
        labelOne.setTag(null)
        labelTwo.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Sets the 0x4 bit, which falls inside both the 0x5 and 0x6 masks, so the first
        // executeBindings fills every view.
        invalidateAll()
    }

    /**
     * Public entry point, where mapBindings walks the view tree and returns 34 slots, one per view
     * referenced above.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view,
            ViewDataBinding.mapBindings(component, view, 34, null, sViewsWithIds))

    /**
     * Any nonzero bit, including the initial -1, counts as pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Replaces all bits with 0x4 rather than OR-ing, which is enough because 0x4 alone makes every
     * group rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Only the 0x2 bit is raised, so a later executeBindings refreshes the view-model group and
     * leaves rowThree and rowFour alone.
     */
    override fun setViewModelFactory(viewModelFactory: PrivateSiteResult?) {
        this.viewModelFactory = viewModelFactory
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // The variable's field id is not known, so all fields are notified.
        notifyPropertyChanged(0)
        super.requestRebind()
    }

    /**
     * Raises only 0x1, which executeBindings tests through the 0x5 mask to flip rowThree and
     * rowFour.
     */
    override fun setChecked(checked: Boolean?) {
        this.checked = checked
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // The variable's field id is not known, so all fields are notified.
        notifyPropertyChanged(0)
        super.requestRebind()
    }

    /**
     * Neither bound variable is observed field by field, so a field change never triggers a rebind
     * from here.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and zeroing the flags under the lock means a setter that runs during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val checked = this.checked
        val viewModel = viewModelFactory
        var columnThreeVisibility = 0
        var columnFourVisibility = 0
        // A null checked unboxes to false. For example, checked = true gives rowFour VISIBLE and
        // rowThree GONE, and false or null gives the reverse.
        if ((dirtyFlags and 0x5L) != 0L) {
            val isChecked = ViewDataBinding.safeUnbox(checked)
            dirtyFlags = if (isChecked) dirtyFlags or 0x10L or 0x1000L else dirtyFlags or 0x8L or 0x800L
            columnFourVisibility = if (isChecked) View.VISIBLE else View.GONE
            columnThreeVisibility = if (isChecked) View.GONE else View.VISIBLE
        }

        var hasSiteName = false
        var hasCategory = false
        var hasUserName = false
        var titleDisplayed = false
        var featuredVisibility = 0
        var privateVisibility = 0
        var userNameVisibility = 0
        var siteNameVisibility = 0
        var titleVisibility = 0
        var viewModelJoinedCountString: String? = null
        var viewModelCategory: String? = null
        var viewModelName: String? = null
        var viewModelDesignation: String? = null
        var viewModelNameUser: String? = null
        var viewModelLogoUrl: String? = null
        var viewModelProfilePicLUrl: String? = null
        // If site or people is null, their fields keep their defaults, so the member count reads
        // "0", the featured and private markers are GONE, and the names count as empty.
        if ((dirtyFlags and 0x6L) != 0L) {
            val site = viewModel?.site
            val people = viewModel?.people
            var viewModelJoinedCount = 0
            var viewModelFeatured = false
            var viewModelAccess: String? = null
            if (site != null) {
                viewModelJoinedCount = site.memberCount
                viewModelFeatured = site.isFeatured
                viewModelCategory = site.categoryName
                viewModelAccess = site.access
                viewModelName = site.name
                viewModelLogoUrl = site.imgUrl
            }
            dirtyFlags = dirtyFlags or (if (viewModelFeatured) 0x40L else 0x20L)
            if (people != null) {
                viewModelProfilePicLUrl = people.mediumPhotoUrl
                viewModelDesignation = people.title
                viewModelNameUser = people.name
            }
            viewModelJoinedCountString = viewModelJoinedCount.toString()
            featuredVisibility = if (viewModelFeatured) View.VISIBLE else View.GONE
            hasCategory = AppUtils.isNonEmpty(viewModelCategory)
            hasSiteName = AppUtils.isNonEmpty(viewModelName)
            val hasDesignation = AppUtils.isNonEmpty(viewModelDesignation)
            hasUserName = AppUtils.isNonEmpty(viewModelNameUser)
            // 0x100000 marks that the category text has to be built below
            dirtyFlags = dirtyFlags or (if (hasCategory) 0x100000L else 0x80000L)
            dirtyFlags = dirtyFlags or (if (hasSiteName) 0x100L or 0x1000000L else 0x80L or 0x800000L)
            dirtyFlags = dirtyFlags or (if (hasDesignation) 0x400L else 0x200L)
            dirtyFlags = dirtyFlags or (if (hasUserName) 0x400000L or 0x4000000L else 0x200000L or 0x2000000L)
            // The access string is compared without case, so "Private" or "PRIVATE" both show
            // arrowImage, and a null access counts as not private.
            val isPrivate = viewModelAccess?.equals("private", ignoreCase = true) ?: false
            dirtyFlags = dirtyFlags or (if (isPrivate) 0x40000L else 0x20000L)
            siteNameVisibility = if (hasSiteName) View.VISIBLE else View.GONE
            // The designation line shows only when it is non-empty and the boolean
            // "isTitleDisplayOn" in that preferences file is true or absent.
            titleDisplayed = if (hasDesignation) {
                AppContext.appContext.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                        .getBoolean("isTitleDisplayOn", true)
            } else {
                false
            }
            userNameVisibility = if (hasUserName) View.VISIBLE else View.GONE
            privateVisibility = if (isPrivate) View.VISIBLE else View.GONE
            dirtyFlags = dirtyFlags or (if (titleDisplayed) 0x4000L or 0x10000L else 0x2000L or 0x8000L)
            titleVisibility = if (titleDisplayed) View.VISIBLE else View.GONE
        }

        // Empty or hidden values are replaced with an empty string so that a recycled row does not
        // keep the previous item's text.
        if ((dirtyFlags and 0x6L) != 0L) {
            if (!hasSiteName) {
                viewModelName = ""
            }
            if (!titleDisplayed) {
                viewModelDesignation = ""
            }
            if (!hasUserName) {
                viewModelNameUser = ""
            }
        } else {
            // The text views are written only under the same 0x6 mask, so these nulls never reach
            // a view.
            viewModelNameUser = null
            viewModelName = null
            viewModelDesignation = null
        }
        var viewModelCategoryString: String? = null
        // The 0x100000 bit is set only when the category is non-empty, so the non-null assertion
        // holds. For example, category "Sales" becomes "• Sales".
        if ((dirtyFlags and 0x100000L) != 0L) {
            viewModelCategoryString = CommonUtils.concatTwo("\u2022 ", viewModelCategory!!)
        }
        // An empty or missing category yields an empty string, which clears detailOne.
        if ((dirtyFlags and 0x6L) != 0L) {
            if (!hasCategory) {
                viewModelCategoryString = ""
            }
        } else {
            viewModelCategoryString = null
        }

        // The view-model group writes featured visibility on titleText, the avatar, the logo, the
        // private marker, the category, designation and member-count texts, and both names with
        // their visibilities.
        if ((dirtyFlags and 0x6L) != 0L) {
            titleText.visibility = featuredVisibility
            val avatarImage = this.avatarImage
            AppUtils.loadProfilePicture(viewModelProfilePicLUrl, avatarImage.context, avatarImage, AppUtils.getPicasso())
            val logoImage = this.logoImage
            AppUtils.tintDrawableSystemGrey2(R.drawable.site_icon_without_border, logoImage.context)
            // The logo is fitted and center-cropped, falls back to the site icon on error, and
            // gets a grey shape transform.
            val requestCreator = AppUtils.getPicasso().load(viewModelLogoUrl)
            requestCreator.fit()
            requestCreator.centerCrop()
            val placeholderDrawable = ContextCompat.getDrawable(logoImage.context, R.drawable.site_icon_without_border)!!
            requestCreator.error(placeholderDrawable)
            requestCreator.transform(AppUtils.buildSystemGreyShapeForContext(logoImage.context))
            // NO_CACHE and NO_STORE make Picasso skip reading and writing its memory cache for
            // this logo, and RGB_565 decodes at two bytes per pixel without alpha.
            requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            requestCreator.config(Bitmap.Config.RGB_565)
            requestCreator.into(logoImage, null)
            arrowImage.visibility = privateVisibility
            CoroutineTextHelper.setText(detailOne, viewModelCategoryString)
            CoroutineTextHelper.setText(detailTwo, viewModelDesignation)
            detailTwo.visibility = titleVisibility
            CoroutineTextHelper.setText(detailThree, viewModelJoinedCountString)
            CoroutineTextHelper.setText(labelOne, viewModelName)
            labelOne.visibility = siteNameVisibility
            CoroutineTextHelper.setText(labelTwo, viewModelNameUser)
            labelTwo.visibility = userNameVisibility
        }
        // The rows depend only on the checked flag, so they are rewritten only when bit 0x1 or 0x4
        // is dirty.
        if ((dirtyFlags and 0x5L) != 0L) {
            rowThree.visibility = columnThreeVisibility
            rowFour.visibility = columnFourVisibility
        }
    }

    /**
     * sViewsWithIds is shared by every instance and is filled once when the companion object is
     * initialized.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Each entry maps a layout id to the slot in viewIds where mapBindings stores that view,
         * and the constructor reads those slots back by number.
         */
        init {
            sViewsWithIds.put(R.id.toolbar, 12)
            sViewsWithIds.put(R.id.top_bar_layoutsection1, 13)
            sViewsWithIds.put(R.id.backAction, 14)
            sViewsWithIds.put(R.id.textviewHeader, 15)
            sViewsWithIds.put(R.id.layoutMain, 16)
            sViewsWithIds.put(R.id.userHeading, 17)
            sViewsWithIds.put(R.id.lLayourPersonlayout, 18)
            sViewsWithIds.put(R.id.managerProfilePicLayout, 19)
            sViewsWithIds.put(R.id.managerProfilePicBackPlaceholder, 20)
            sViewsWithIds.put(R.id.textViewlocation, 21)
            sViewsWithIds.put(R.id.lLayoutSiteDetails, 22)
            sViewsWithIds.put(R.id.llayoutnoOfPeople_featured, 23)
            sViewsWithIds.put(R.id.imageViewNoOfpeople, 24)
            sViewsWithIds.put(R.id.tvDesignation, 25)
            sViewsWithIds.put(R.id.rejectButton, 26)
            sViewsWithIds.put(R.id.approveButton, 27)
            sViewsWithIds.put(R.id.tvApproveReject, 28)
            sViewsWithIds.put(R.id.tvApproveBy, 29)
            sViewsWithIds.put(R.id.rLayoutNodataAvailable, 30)
            sViewsWithIds.put(R.id.noresultstextview, 31)
            sViewsWithIds.put(R.id.noresultstextviewText, 32)
            sViewsWithIds.put(R.id.progressBar, 33)
        }
    }
}
