/*
 * SiteItem holds one site as Gson reads it from JSON and as it is passed between Android
 * components as a Parcelable. It turns its raw flags and ids into display values: a title with a
 * leading icon, a role label, and image and thumbnail URLs. It can also copy itself into two
 * different Latest models. The URL and label getters read SessionUtils, AppContext or ViewUtils
 * each time they are accessed, so their results follow the current session and are never stored.
 * Several fields are vars so callers can update membership or follow state in place, and each
 * conversion copies the values as they stand when it is called.
 */
package com.oblalin.aurora.zeus.home.model.site

import android.content.Context
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.ImageSpan
import androidx.room.Ignore
import base.AppContext
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import com.oblalin.aurora.commons.model.home.model.tile_list.Category
import com.oblalin.aurora.commons.model.home.model.tile_list.ImageFile
import image.ViewUtils
import kotlinx.android.parcel.Parcelize
import app.core.session.SessionUtils
import strings.hasValue
import util.AppUtils

@Parcelize
data class SiteItem(
    @SerializedName("img")
    val img: String? = null,

    @SerializedName("chatterGroupId")
    val chatterGroupId: String? = null,

    @SerializedName("memberCount")
    var memberCount: Int? = null,

    @SerializedName("isFavorited")
    val isFavorited: Boolean? = null,

    @SerializedName("isPrivate")
    val isPrivate: Boolean? = null,

    @SerializedName("isMember")
    var isMember: Boolean? = null,

    @SerializedName("isActive")
    val isActive: Boolean? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("isListed")
    val isListed: Boolean? = null,

    @SerializedName("isContentManager")
    val isContentManager: Boolean? = null,

    @SerializedName("isOwner")
    val isOwner: Boolean? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("imgFile")
    val imageFile: ImageFile? = null,

    @SerializedName("siteId")
    val siteId: String? = null,

    @SerializedName("isPublic")
    val isPublic: Boolean? = null,

    @SerializedName("isManager")
    val isManager: Boolean? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("imgContentDocumentId")
    val imgContentDocumentId: String? = null,

    @SerializedName("siteTitleContentDocumentId")
    val siteTitleContentDocumentId: String? = null,

    @SerializedName("contentDocumentid")
    val contentDocumentId: String? = null,

    @SerializedName("isMandatory")
    @Expose
    var isMandatory: Boolean? = false,

    @SerializedName("isInMandatorySubscription")
    @Expose
    var isInMandatorySubscription: Boolean? = false,

    @SerializedName("isFeatured")
    @Expose
    var isFeatured: Boolean? = false,

    @SerializedName("isAccessRequested")
    @Expose
    var isAccessRequested: Boolean? = false,

    @SerializedName("isFollower")
    @Expose
    var isFollower: Boolean? = false,

    @SerializedName("followerCount")
    @Expose
    var followerCount: Int = 0,

    @SerializedName("category")
    val category: Category? = null,

    val siteCount: Int? = null,
    var isLoaderUI: Boolean = false,
    var type: Int = 12,
    var parentPosition: Int = 0,
    @Ignore
    var isShowAll: Boolean = false,
) : Parcelable, HomeBaseModel {

    // Gives an empty string when either the category or its name is null.
    val cateGoryName: String
        get() {
            return category?.name ?: ""
        }

    // Owner is checked before manager, so a site with both flags set shows only the owner label.
    // It returns an empty string when neither flag is true, and null counts as false.
    fun getSubDescriptionForSite(context: Context): String {
        return when {
            isOwner == true -> context.getString(R.string.site_owner)
            isManager == true -> context.getString(R.string.site_manager)
            else -> ""
        }
    }

    // Sources are tried in order: an imageFile with an id is used first, with the version taken
    // from its thumbnailImg. Next comes contentDocumentId, but only when img is also set, and it
    // is built with no version. Last comes img appended to the session base URL. If imageFile is
    // absent, contentDocumentId is null and img is set, the base URL with its trailing slash
    // removed is joined to img. When nothing matches, img is still null and the result is "".
    val imageUrl: String
        get() {
            var imgUrl = img
            val imageFile: ImageFile? = imageFile
            val imgId: String? = imageFile?.id
            if (imageFile != null && imgId != null) {
                imgUrl = AppUtils.buildFileUrl(imgId, AppUtils.extractVersionId(imageFile.thumbnailImg))
            } else if (img != null && contentDocumentId != null) {
                imgUrl = AppUtils.buildFileUrl(contentDocumentId!!, null)
            } else if (img != null) {
                // A trailing slash is stripped from the base URL before the relative img path
                // is appended, so the two do not join with a doubled separator.
                imgUrl = SessionUtils.getBaseUrl().removeSuffix("/") + img!!
            }
            return if (imgUrl.isNullOrEmpty()) "" else imgUrl!!
        }

    // The first of the three document ids that hasValue wins, and each is resolved against the org
    // instance URL. If none has a value the result is an empty string.
    val thumbUrl: String
        get() {
            return when {
                imgContentDocumentId.hasValue() -> ViewUtils.buildFileUrl(
                    imgContentDocumentId,
                    SessionUtils.getOrgSfInstanceUrl()
                )

                siteTitleContentDocumentId.hasValue() -> ViewUtils.buildFileUrl(
                    siteTitleContentDocumentId,
                    SessionUtils.getOrgSfInstanceUrl()
                )
                contentDocumentId.hasValue() -> ViewUtils.buildFileUrl(contentDocumentId, SessionUtils.getOrgSfInstanceUrl())
                else -> ""
            }
        }

    // A site that is private, or whose isListed is false or null, gets the lock icon. The
    // mandatory icon is checked only after that, so a private mandatory site still shows the lock.
    // In both icon branches the ImageSpan covers index 0 to 1, replacing the leading "*" so the
    // icon sits before the name.
    fun getTitleForSite(context: Context): SpannableString? {
        return if (isPrivate == true || isListed != true) {
            val imageSpan = ImageSpan(context, (R.drawable.lock), ImageSpan.ALIGN_CENTER)
            val content = SpannableString("* $name")
            content.setSpan(imageSpan, 0, 1, 0)
            content
        } else {
            if (isMandatory == true) {
                val imageSpan = ImageSpan(context, (R.drawable.mandatory), ImageSpan.ALIGN_CENTER)
                val content = SpannableString("* $name")
                content.setSpan(imageSpan, 0, 1, 0)
                content
            } else {
                SpannableString(name ?: "")
            }
        }
    }

    // Returns true in the same cases in which getSubDescriptionForSite picks a label.
    fun needToShowSubDescriptionForSite(): Boolean {
        return isManager == true || isOwner == true
    }

    // Unlike getSubDescriptionForSite, this reads from the application context and adds a third
    // level, giving the order owner, then manager, then content manager.
    val typeOfOwner: String
        get() {
            return when {
                isOwner == true -> AppContext.context.getString(R.string.site_owner)
                isManager == true -> AppContext.context.getString(R.string.site_manager)
                isContentManager == true -> AppContext.context.getString(R.string.site_content_manager)
                else -> ""
            }
        }

    // Null boolean flags become false. isMandatory is set to true when either isMandatory or
    // isInMandatorySubscription is true, and the subscription flag is set along with it.
    val siteResultData: Latest
        get() {
            val latest = Latest()
            latest.isMember = isMember ?: false
            latest.isFollower = isFollower ?: false
            latest.isAccessRequested = isAccessRequested ?: false
            latest.isOwner = isOwner ?: false
            latest.isManager = isManager ?: false
            latest.isMandatory = false
            if (isInMandatorySubscription == true || isMandatory == true) {
                latest.isMandatory = true
                latest.setInMandatorySubscription(true)
            }
            latest.isFeatured = isFeatured ?: false
            latest.name = name
            latest.members = memberCount ?: 0
            latest.followerCount = followerCount
            latest.title = name
            // Public is checked first, then private, then unlisted; a null isListed does not count
            // as unlisted here. For example, isPublic null, isPrivate false and isListed false
            // give "unlisted".
            latest.access = if (isPublic == true)
                "public"
            else if (isPrivate == true)
                "private"
            else if (isListed == false)
                "unlisted"
            else
                ""
            latest.siteId = siteId ?: ""
            // The site's category id and name are copied into the new instance.
            val siteCategory = com.oblalin.aurora.commons.model.zeus.Category()
            // The category's categoryId is preferred, and its id is used only when categoryId is
            // null.
            siteCategory.id = category?.categoryId ?: category?.id
            siteCategory.name = category?.name
            latest.category = siteCategory
            return latest
        }

    // Builds the home Latest model with a wider set of fields. Unlike siteResultData, siteId is
    // copied as is and may stay null.
    fun latestDataModel(): com.oblalin.aurora.commons.model.home.Latest {
        val latest = com.oblalin.aurora.commons.model.home.Latest()
        latest.access = if (isPublic == true)
            "public"
        else if (isPrivate == true)
            "private"
        else if (isListed == false)
            "unlisted"
        else ""
        latest.chatterGroupId = chatterGroupId
        val siteCategory = com.oblalin.aurora.commons.model.site.Category()
        // When category is null, an empty Category object is still assigned below, and categoryId
        // and categoryName are left unset.
        if (category != null) {
            siteCategory.categoryId = category!!.categoryId
            siteCategory.name = category!!.name
            siteCategory.name = category!!.name
            latest.categoryId = category!!.categoryId
            latest.categoryName = category!!.name
        }

        latest.category = siteCategory
        latest.followerCount = followerCount
        latest.contentDocumentId = contentDocumentId
        latest.isFollower = isFollower ?: false
        latest.id = id
        latest.img = img
        latest.isActive = isActive ?: false
        latest.isAccessRequested = isAccessRequested ?: false
        latest.isContentManager = isContentManager ?: false
        latest.isFavorited = isFavorited ?: false
        latest.isFeatured = isFeatured ?: false
        latest.isManager = isManager ?: false
        latest.isMandatory = isMandatory ?: false
        latest.isMember = isMember ?: false
        latest.isListed = isListed ?: false
        latest.isInMandatorySubscription = isInMandatorySubscription ?: false
        latest.url = url
        latest.isOwner = isOwner ?: false
        latest.name = name
        latest.isPublic = isPublic ?: false
        latest.isPrivate = isPrivate ?: false
        latest.siteId = siteId
        return latest
    }

    // variantData is always empty, and isDataAvailable below always returns true for this model.
    override val variantData: String get() {
        return ""
    }

    override fun isDataAvailable(): Boolean {
        return true
    }

    override val typeOfData: Int get() {
        return type
    }

    // A null memberCount is shown as "0".
    fun getMemberCountString():String{
        return memberCount?.toString()?:"0"
    }

    // Asks ViewUtils again on each access, so the value is never cached in the parcel.
    val isTablet: Boolean
        get() = ViewUtils.isTablet()

}
