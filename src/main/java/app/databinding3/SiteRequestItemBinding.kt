/*
 * Fills a membership-request item from two inputs: an enabled flag and a MembershipRequest
 * carrying a site and a user. setEnabled and setEventSummary store their value, OR in bit 0x1 or
 * 0x2 and request a rebind; invalidateAll sets 0x4. executeBindings takes and clears the bits and
 * derives texts and visibilities from the site, the user and a shared preference. It then writes
 * them to the views and loads the avatar and site image. No observable fields are registered, so
 * only those setters and invalidateAll start a rebind.
 */
package app.databinding3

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

import base.AppContext as AppGlobals
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.MemoryPolicy
import com.oblalin.aurora.zeus.views.CircleImageView
import com.oblalin.aurora.zeus.views.Simpplr_Round_Corner_ImageView_2dp
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold
import util.AppUtils
import imaging.ImageUtils
import app.model.MembershipRequest
import app.model.Site2
import app.model.User

/**
 * Each base-class view comes from a fixed mapBindings slot. Slots 13 to 33 are the ids listed in
 * sViewsWithIds; for example, approveButton at 27 becomes the first view argument, so moving an id
 * there changes which view lands in which parameter.
 */
class SiteRequestItemBinding private constructor(
    component: DataBindingComponent,
    view: View,
    bindings: Array<Any?>,
) : EventDetailBaseBinding(
    component,
    view,
    bindings[27] as Button,
    bindings[15] as RelativeLayout,
    bindings[6] as CustomTextView_Semibold,
    bindings[1] as CircleImageView,
    bindings[7] as ImageView,
    bindings[5] as Simpplr_Round_Corner_ImageView_2dp,
    bindings[11] as LinearLayout,
    bindings[12] as LinearLayout,
    bindings[22] as LinearLayout,
    bindings[19] as LinearLayout,
    bindings[17] as LinearLayout,
    bindings[31] as CustomTextView_Semibold,
    bindings[32] as CustomTextView_Regular,
    bindings[33] as ProgressBar,
    bindings[30] as RelativeLayout,
    bindings[26] as Button,
    bindings[3] as CustomTextView_Regular,
    bindings[8] as CustomTextView_Semibold,
    bindings[2] as CustomTextView_Semibold,
    bindings[4] as CustomTextView_Semibold,
    bindings[13] as Toolbar,
    bindings[29] as CustomTextView_Regular,
    bindings[28] as CustomTextView_Semibold,
    bindings[10] as CustomTextView_Regular,
    bindings[25] as CustomTextView_Regular,
    bindings[9] as CustomTextView_Regular,
) {
    /**
     * Starts fully set; init's invalidateAll replaces it with 0x4 before any pass runs.
     */
    var mDirtyFlags: Long = -1L

    constructor(component: DataBindingComponent, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 34, null, sViewsWithIds))

    /**
     * Tags are cleared on the views that take values, and the root is tagged with this binding
     * before the full-rebind request.
     */
    init {
        titleView.setTag(null)
        avatarImage.setTag(null)
        coverImage.setTag(null)
        thumbnailImage.setTag(null)
        firstRowLayout.setTag(null)
        secondRowLayout.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        captionView.setTag(null)
        subtitleView.setTag(null)
        nameView.setTag(null)
        dateView.setTag(null)
        detailView.setTag(null)
        extraView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Two stages share the local dirtyFlags. The enabled stage, under mask 0x5, drives the two row
     * layouts. The summary stage, under mask 0x6, drives every text, both images and the remaining
     * visibilities.
     */
    public override fun executeBindings() {
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val enabled = mEnabled
        val eventSummary = mEventSummary
        // 0x1: enabled changed, 0x2: eventSummary changed, 0x4: full rebind
        val enabledDirty = dirtyFlags and 0x5L
        var featuredVisibility = 0
        val disabledLayoutVisibility: Int
        val enabledLayoutVisibility: Int
        if (enabledDirty != 0L) {
            // safeUnbox turns a null enabled into false, so an unset flag shows firstRowLayout and
            // hides secondRowLayout.
            val isEnabled = ViewDataBinding.safeUnbox(enabled)
            if (enabledDirty != 0L) {
                // The bits ORed in here and in the summary stage all lie above 0x7, so they never
                // change the later 0x5 and 0x6 tests. Of them, only 0x100 is read again in this
                // method.
                dirtyFlags = if (isEnabled) {
                    dirtyFlags or 0x10L or 0x10000L
                } else {
                    dirtyFlags or 0x8L or 0x8000L
                }
            }
            enabledLayoutVisibility = if (isEnabled) View.VISIBLE else View.GONE
            disabledLayoutVisibility = if (isEnabled) View.GONE else View.VISIBLE
        } else {
            // These zeros are never applied, since the row layouts are set only under the same 0x5
            // mask.
            disabledLayoutVisibility = 0
            enabledLayoutVisibility = 0
        }
        val summaryDirty = dirtyFlags and 0x6L
        var categoryName: String? = null
        var userNameText: String? = null
        var userImage: String? = null
        var hasCategory = false
        var hasSiteName = false
        var hasUserName = false
        var hasLocation = false
        var siteNameVisibility = 0
        var showTitle = false
        var userNameVisibility = 0
        var privateVisibility = 0
        var memberCountText: String? = null
        var siteImageUrl: String? = null
        var location: String? = null
        var title: String? = null
        var titleVisibility = 0
        var siteNameText: String? = null
        // With a null eventSummary, site and user are both null. Every source string then stays
        // null, and featured and isPrivate end up false, which hides titleView and coverImage.
        if (summaryDirty != 0L) {
            val site: Site2?
            val people: User?
            if (eventSummary != null) {
                site = eventSummary.site
                people = eventSummary.people
            } else {
                people = null
                site = null
            }
            var memberCountValue: Int? = null
            var featured = false
            var access: String? = null
            if (site != null) {
                memberCountValue = site.memberCount
                featured = site.isFeatured
                categoryName = site.categoryName
                siteImageUrl = site.img
                access = site.access
                siteNameText = site.name
            }
            if (summaryDirty != 0L) {
                dirtyFlags = dirtyFlags or if (featured) 0x40L else 0x20L
            }
            if (people != null) {
                title = people.title
                userNameText = people.name
                location = people.location
                userImage = people.img
            }
            // A null member count gives a null text, not "0".
            memberCountText = memberCountValue?.toString()
            featuredVisibility = if (featured) View.VISIBLE else View.GONE
            hasCategory = AppUtils.isValidText(categoryName)
            hasSiteName = AppUtils.isValidText(siteNameText)
            val hasTitle = AppUtils.isValidText(title)
            hasUserName = AppUtils.isValidText(userNameText)
            hasLocation = AppUtils.isValidText(location)
            if ((dirtyFlags and 0x6L) != 0L) {
                dirtyFlags = dirtyFlags or if (hasCategory) 0x40000000L else 0x20000000L
            }
            if ((dirtyFlags and 0x6L) != 0L) {
                dirtyFlags = if (hasSiteName) {
                    dirtyFlags or 0x400L or 0x4000000L
                } else {
                    dirtyFlags or 0x200L or 0x2000000L
                }
            }
            if ((dirtyFlags and 0x6L) != 0L) {
                dirtyFlags = dirtyFlags or if (hasTitle) 0x4000L else 0x2000L
            }
            if ((dirtyFlags and 0x6L) != 0L) {
                dirtyFlags = if (hasUserName) {
                    dirtyFlags or 0x1000000L or 0x100000000L
                } else {
                    dirtyFlags or 0x800000L or 0x80000000L
                }
            }
            if ((dirtyFlags and 0x6L) != 0L) {
                dirtyFlags = dirtyFlags or if (hasLocation) 0x100L else 0x80L
            }
            // The comparison ignores case, so an access of "Private" or "PRIVATE" shows
            // coverImage; null or any other value hides it.
            val isPrivate = access != null && access.equals("private", ignoreCase = true)
            if ((dirtyFlags and 0x6L) != 0L) {
                dirtyFlags = dirtyFlags or if (isPrivate) 0x400000L else 0x200000L
            }
            siteNameVisibility = if (hasSiteName) View.VISIBLE else View.GONE
            // A title shows only when it passes isValidText and the isTitleDisplayOn preference is
            // on; that preference counts as true when it was never written.
            showTitle = if (hasTitle) {
                AppGlobals.appContext.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE)
                    .getBoolean("isTitleDisplayOn", true)
            } else {
                false
            }
            userNameVisibility = if (hasUserName) View.VISIBLE else View.GONE
            privateVisibility = if (isPrivate) View.VISIBLE else View.GONE
            if ((dirtyFlags and 0x6L) != 0L) {
                dirtyFlags = if (showTitle) {
                    dirtyFlags or 0x40000L or 0x100000L
                } else {
                    dirtyFlags or 0x20000L or 0x80000L
                }
            }
            titleVisibility = if (showTitle) View.VISIBLE else View.GONE
        }
        val textDirty = dirtyFlags and 0x6L
        val titleText: String?
        val categoryText: String?
        if (textDirty != 0L) {
            // A field whose check failed is replaced with an empty string before it is passed on.
            // For example, a title hidden by the preference is passed as "" even when the user has
            // one.
            if (!hasSiteName) {
                siteNameText = ""
            }
            titleText = if (showTitle) title else ""
            if (!hasUserName) {
                userNameText = ""
            }
            categoryText = if (!hasCategory) "" else categoryName
        } else {
            // Outside a summary pass these stay null; the block that uses them is guarded by the
            // same mask, so they are never passed on.
            titleText = null
            userNameText = null
            siteNameText = null
            categoryText = null
        }
        // A location stored as the literal "false" is treated as no location.
        var showLocation = if ((0x100L and dirtyFlags) != 0L) {
            // Bit 0x100 can only come from this same pass, set when hasLocation held, because init
            // replaced the all-ones start value with 0x4.
            location != "false"
        } else {
            false
        }
        val locationVisibility: Int
        if (textDirty != 0L) {
            // A location shows only when isValidText accepts it and it is not "false". For
            // example, "Hall B" shows, while "false" hides dateView and is passed on as an empty
            // string.
            if (!hasLocation) {
                showLocation = false
            }
            if (textDirty != 0L) {
                dirtyFlags = if (showLocation) {
                    dirtyFlags or 0x1000L or 0x10000000L
                } else {
                    dirtyFlags or 0x800L or 0x8000000L
                }
            }
            locationVisibility = if (showLocation) View.VISIBLE else View.GONE
        } else {
            showLocation = false
            locationVisibility = 0
        }
        val bindDirty = 0x6L and dirtyFlags
        // location is reused as the displayed text: emptied when hidden, left unchanged when
        // shown.
        if (bindDirty != 0L) {
            if (!showLocation) {
                location = ""
            }
        } else {
            location = null
        }
        // All summary-derived views are written together, so a change to the enabled flag alone
        // leaves texts and images untouched.
        if (bindDirty != 0L) {
            titleView.setVisibility(featuredVisibility)
            val profilePic = avatarImage
            // The avatar goes through ImageUtils.loadUserImage with the Picasso instance from
            // AppUtils.
            ImageUtils.loadUserImage(userImage, profilePic.context, profilePic, AppUtils.getPicasso())
            coverImage.setVisibility(privateVisibility)
            val siteImageView = thumbnailImage
            ImageUtils.loadDrawable(R.drawable.site_icon_without_border, siteImageView.context)
            // The site image is scaled to the view's size and center-cropped.
            // site_icon_without_border is shown if loading fails, and a rounded-corner
            // transformation is applied.
            val request = AppUtils.getPicasso().load(siteImageUrl)
            request.fit()
            request.centerCrop()
            val placeholder = ContextCompat.getDrawable(
                siteImageView.context,
                R.drawable.site_icon_without_border
            )
            request.error(placeholder!!)
            request.transform(ImageUtils.roundedCornerTransformation(siteImageView.context))
            // Skips both reading from and writing to Picasso's memory cache, so each bind decodes
            // the site image again instead of reusing a bitmap held in memory.
            request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            // RGB_565 uses two bytes per pixel and has no alpha channel.
            request.config(Bitmap.Config.RGB_565)
            request.into(siteImageView, null)
            // Each text goes to b0_2.T next to the visibility computed for it. detailView and
            // extraView receive text only, with no visibility change.
            kotlinx.coroutines.b0_2.T(captionView, titleText)
            captionView.setVisibility(titleVisibility)
            kotlinx.coroutines.b0_2.T(subtitleView, siteNameText)
            subtitleView.setVisibility(siteNameVisibility)
            kotlinx.coroutines.b0_2.T(nameView, userNameText)
            nameView.setVisibility(userNameVisibility)
            kotlinx.coroutines.b0_2.T(dateView, location)
            dateView.setVisibility(locationVisibility)
            kotlinx.coroutines.b0_2.T(detailView, categoryText)
            kotlinx.coroutines.b0_2.T(extraView, memberCountText)
        }
        // Needs only the enabled or full-rebind bit, so a change to the summary alone leaves both
        // rows as they were.
        if ((dirtyFlags and 0x5L) != 0L) {
            firstRowLayout.setVisibility(disabledLayoutVisibility)
            secondRowLayout.setVisibility(enabledLayoutVisibility)
        }
    }

    /**
     * 0x1 on its own selects only the row-layout stage in executeBindings.
     */
    override fun setEnabled(enabled: Boolean?) {
        mEnabled = enabled
        synchronized(this) {
            // 0x1 is the enabled bit, read under the 0x5 mask.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(88)
        requestRebind()
    }

    override fun setEventSummary(eventSummary: MembershipRequest?) {
        mEventSummary = eventSummary
        synchronized(this) {
            // 0x2 is the eventSummary bit, read under the 0x6 mask.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(94)
        requestRebind()
    }

    /**
     * True while any bit is set, including straight after construction.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * 0x4 lies in both the 0x5 and 0x6 masks, so this one bit reruns both stages.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so this reports no change for any field.
     */
    override fun m(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
        return false
    }

    companion object {
        // Views that have an id but no binding expression, mapped to their binding index.
        val sViewsWithIds = SparseIntArray()

        /**
         * Slots 13 to 33 make up the last 21 of the 34 slots requested in the constructor.
         */
        init {
            sViewsWithIds.put(R.id.toolbar, 13)
            sViewsWithIds.put(R.id.top_bar_layoutsection1, 14)
            sViewsWithIds.put(R.id.backAction, 15)
            sViewsWithIds.put(R.id.textviewHeader, 16)
            sViewsWithIds.put(R.id.layoutMain, 17)
            sViewsWithIds.put(R.id.userHeading, 18)
            sViewsWithIds.put(R.id.layUser, 19)
            sViewsWithIds.put(R.id.managerProfilePicLayout, 20)
            sViewsWithIds.put(R.id.managerProfilePicBackPlaceholder, 21)
            sViewsWithIds.put(R.id.laySiteDetails, 22)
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
