/*
 * Holds one listing entry as a mutable data class that Gson fills, with the JSON key "name" going
 * into title, and derives display text from its fields. Every method only reads fields, so calls
 * can come in any order. Site rows use the access, owner and manager flags, and content rows use
 * the publish date.
 */
package app.events3

import android.content.Context
import android.text.SpannableString
import android.text.style.ImageSpan
import app.dates.EventDetailDateModel
import util.AppUtils
import com.google.gson.annotations.SerializedName
import com.simpplr.cb.arcfield.R
import extensions.isValidDate

data class TopData(
    var type: String? = null,
    var imgUrl: String? = null,
    var subType: String? = null,
    @SerializedName("name")
    var title: String? = null,
    var subDescription: String? = null,
    var sitename: String? = null,
    var modifyDate: String? = null,
    var editBy: String? = null,
    var publishDate: String? = null,
    var id: String? = null,
    var url: String? = null,
    var contentId: String? = null,
    var siteId: String? = null,
    var peopleId: String? = null,
    var memberCount: Int? = null,
    var answerCount: Int? = null,
    var cateGory: String? = null,
    var location: String? = null,
    var titleAndDesignation: String? = null,
    var startAt: String? = null,
    var endAt: String? = null,
    var access: String? = null,
    var isMandatory: Boolean? = null,
    var hasApprovedAnswer: Boolean? = null,
    var isManager: Boolean? = null,
    var isOwner: Boolean? = null,
    var isNorneTo: Boolean? = null,
    var hasRead: Boolean? = null,
    var eventDateModel: EventDetailDateModel? = null,
    var site: SiteModel? = null,
    var suggestedTem: String? = null,
    var searchTerm: String? = null,
    var isDuplicate: Boolean = false
) {

    /**
     * A null count is shown as "0"; a count of 12 is shown as "12".
     */
    fun getMemberCountString() = if (null != memberCount) memberCount.toString() else "0"

    /**
     * This will return null if publish date is either null or invalid
     */
    fun getSecondLineForContentPage(context: Context): String? {
        return if (publishDate.isValidDate()) {
            // Only publishDate is checked before this call, so modifyDate may still be null when
            // it is passed on.
            AppUtils.formatEditedTimestamp(context, publishDate, modifyDate, true)
        } else {
            null
        }
    }

    /**
     * Subtitle should be "Site owner" or "Site manager"
     */
    fun getSubDescriptionForSite(context: Context): String {
        // Owner is checked before manager, so an entry with both flags set shows the owner text.
        return if (isOwner == true) {
            context.getString(R.string.site_owner)
        } else if (isManager == true) {
            context.getString(R.string.site_manager)
        } else {
            ""
        }
    }

    /**
     * Title is prepended with a lock image for private and unlisted sites,
     * otherwise with a mandatory image if the site is mandatory
     */
    fun getTitleForSite(context: Context): SpannableString? {
        // This is a substring match, so an access value such as "private_group" also gets the
        // lock. A private or unlisted site shows the lock even when it is mandatory.
        return if (access?.contains("private") == true ||
            access?.contains("unlisted") == true
        ) {
            val drawableEnd = ImageSpan(context, R.drawable.lock, ImageSpan.ALIGN_CENTER)
            // The leading "*" is only a slot for the icon: the span over index 0 to 1 draws the
            // lock in its place, and the space keeps the icon apart from the title.
            val contentImage = SpannableString("* $title")
            contentImage.setSpan(drawableEnd, 0, 1, 0)
            contentImage
        } else {
            if (isMandatory == true) {
                val imageSpan = ImageSpan(context, R.drawable.mandatory, ImageSpan.ALIGN_CENTER)
                val spannableString = SpannableString("* $title")
                spannableString.setSpan(imageSpan, 0, 1, 0)
                spannableString
            } else {
                // A null title becomes an empty string here, unlike the branches above, which
                // turn it into "null".
                SpannableString(title ?: "")
            }
        }
    }

    /**
     * Any type containing "site" counts, and a null type gives false.
     */
    fun isSubTypeIsSite() = type?.contains("site") == true

    /**
     * This is true in exactly the cases where getSubDescriptionForSite returns non-empty text.
     */
    fun needToShowSubDescriptionForSite() = isManager == true || isOwner == true

}
