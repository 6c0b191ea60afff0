/*
 * Item is one parcelable search-result record that Gson fills from JSON by each field's serialized
 * name. One type covers content, sites, people and Q&A results, so most fields apply to only some
 * kinds of result. Every field is nullable and defaults to null, so a result may carry any subset
 * of them. Two helpers turn the raw fields into display values: a content image URL chosen through
 * a fixed fallback order, and a people subtitle built from title and department.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.top.model

import android.os.Parcelable
import app.ext.isNotNullOrBlank
import app.ext.isNotNullOrEmpty
import app.util.AppUtils
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.question.AuthorBy
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Item(

    @SerializedName("img")
    val img: String? = null,

    @SerializedName("isMultiDay")
    val isMultiDay: Boolean? = null,

    @SerializedName("modifiedAt")
    val modifiedAt: String? = null,

    @SerializedName("contentId")
    val contentId: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("imgLandscapeFile")
    val imgLandscapeFile: ImgLandscapeFile? = null,

    @SerializedName("isAllDay")
    val isAllDay: Boolean? = null,

    @SerializedName("timezoneOffset")
    val timezoneOffset: Long? = null,

    @SerializedName("timezoneIso")
    val timezoneIso: String? = null,

    @SerializedName("startsAt")
    val startsAt: String? = null,

    @SerializedName("hasRead")
    val hasRead: Boolean? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("endsAt")
    val endsAt: String? = null,

    @SerializedName("isNorneTo")
    val isNorneTo: Boolean? = null,

    @SerializedName("usefulContent")
    val usefulContent: UsefulContent? = null,

    @SerializedName("editedBy")
    val editedBy: EditedBy? = null,

    @SerializedName("publishAt")
    val publishAt: String? = null,

    @SerializedName("authoredBy")
    val authoredBy: AuthoredBy? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("site")
    val site: Site? = null,

    @SerializedName("timezoneName")
    val timezoneName: String? = null,

    @SerializedName("imgLandscape")
    val imgLandscape: String? = null,

    @SerializedName("excerpt")
    val excerpt: String? = null,

    @SerializedName("country")
    val country: String? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("isActive")
    val isActive: Boolean? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("peopleId")
    val peopleId: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("location")
    val location: String? = null,

    @SerializedName("state")
    val state: String? = null,

    @SerializedName("department")
    val department: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("isEventEnabled")
    val isEventEnabled: Boolean? = null,

    @SerializedName("chatterGroupId")
    val chatterGroupId: String? = null,

    @SerializedName("access")
    val access: String? = null,

    @SerializedName("isBroadcast")
    val isBroadcast: Boolean? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("isMember")
    val isMember: Boolean? = null,

    @SerializedName("categoryName")
    val categoryName: String? = null,

    @SerializedName("isDeleted")
    val isDeleted: Boolean? = null,

    @SerializedName("isAboutEnabled")
    val isAboutEnabled: Boolean? = null,

    @SerializedName("isOwner")
    val isOwner: Boolean? = null,

    @SerializedName("isPageEnabled")
    val isPageEnabled: Boolean? = null,

    @SerializedName("isAccessRequested")
    val isAccessRequested: Boolean? = null,

    @SerializedName("isManager")
    val isManager: Boolean? = null,

    @SerializedName("isFeatured")
    val isFeatured: Boolean? = null,

    @SerializedName("isMandatory")
    val isMandatory: Boolean? = null,

    @SerializedName("isDuplicate")
    val isDuplicate: Boolean? = null,

    @SerializedName("imgThumbnail")
    val imgThumbnail: String? = null,

    @SerializedName("memberCount")
    val memberCount: Int? = null,

    @SerializedName("isFavorited")
    val isFavorited: Boolean? = null,

    @SerializedName("isFileEnabled")
    val isFileEnabled: Boolean? = null,

    @SerializedName("isActivated")
    val isActivated: Boolean? = null,

    @SerializedName("isShowInSimpplrEnabled")
    val isShowInSimpplrEnabled: Boolean? = null,

    @SerializedName("isFeedEnabled")
    val isFeedEnabled: Boolean? = null,

    @SerializedName("siteId")
    val siteId: String? = null,

    @SerializedName("category")
    val category: Category? = null,

    @SerializedName("categoryId")
    val categoryId: String? = null,

    @SerializedName("imgFile")
    var imgFile: ImgFile? = null,

    // Q&A Start

    @SerializedName("questionId")
    val questionId: String? = null,

    @SerializedName("askedBy")
    val askedBy: AuthorBy? = null,

    @SerializedName("answersCount")
    val answerCount: Int? = null,

    @SerializedName("hasApprovedAnswer")
    val hasApprovedAnswer: Boolean? = null,

    @SerializedName("body")
    val body: String? = null

) : Parcelable {
    // The branches are tried top to bottom and the first one that matches wins, so an uploaded
    // image file always beats the landscape URLs, and those beat the site images.
    fun getImageUrlForContent(): String? {
        return when {
            // Only the file id is stored here, so the URL is built from it through
            // AppUtils.buildSimpleFileContentUrl. Because this branch uses the empty check and not
            // the blank check, an id made only of spaces still counts as present.
            imgFile?.id.isNotNullOrEmpty() -> AppUtils.buildSimpleFileContentUrl(imgFile?.id)
            // The 720x480 thumbnail URL comes before the full-size URL, so a list shows the
            // smaller image whenever both exist.
            imgLandscapeFile?.imgTHUMB720BY480URL.isNotNullOrBlank() -> imgLandscapeFile?.imgTHUMB720BY480URL
            imgLandscapeFile?.imgFullURL.isNotNullOrBlank() -> imgLandscapeFile?.imgFullURL
            // The site's image id is used only when the result itself has no image of any kind,
            // and it is likewise turned into a URL.
            site?.imgContentDocumentId.isNotNullOrEmpty() -> AppUtils.buildSimpleFileContentUrl(site?.imgContentDocumentId)
            // This is the last source before the method gives up and returns null for no image at
            // all.
            site?.siteTitleContentDocumentId.isNotNullOrEmpty() -> AppUtils.buildSimpleFileContentUrl(site?.siteTitleContentDocumentId)
            else -> null
        }
    }

    // The result depends on which of title and department are present. For example, "Engineer" and
    // "Sales" give "Engineer in Sales", "Engineer" alone gives "Engineer", and "Sales" alone gives
    // "Sales".
    fun getTitleAndDesignationForPeople(): String? {
        return if (title.isNotNullOrBlank()) {
            if (department.isNotNullOrBlank()) "$title in $department" else title
        } else {
            // With no title, the department alone is returned, and if that is blank too the result
            // is an empty string, not null.
            if (department.isNotNullOrBlank()) department else ""
        }
    }
}
