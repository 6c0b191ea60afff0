/*
 * SiteItem is one site record as read from JSON through Gson's field names; it can be passed
 * between Android components as a Parcelable and shown as a home-list entry through HomeBaseModel.
 * Its getters work out display values: image and thumbnail URLs built with AppUtils, a title whose
 * leading asterisk is drawn as an icon, and role labels from string resources. Two converters copy
 * its values into SiteDetail and Latest, turning null booleans into false and a null member count
 * into 0. Several fields are var, so the converters read whatever values are set at the moment
 * they are called.
 */
package com.oblalin.aurora.sfcore.home.model.site

import android.content.Context
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.ImageSpan
import androidx.annotation.Keep
import androidx.room.Ignore
import util.AppUtils
import app.core.state.AppPreferences
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.home.Latest
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import com.oblalin.aurora.commons.model.home.model.tile_list.Category
import com.oblalin.aurora.commons.model.home.model.tile_list.ImageFile
import kotlinx.android.parcel.Parcelize
import base.AppContext
import app.util3.CoroutineLauncher
import sitemodel.CategoryModel
import site.SiteDetail

@Keep
@Parcelize
data class SiteItem(
    @SerializedName("img") val img: String? = null,
    @SerializedName("chatterGroupId") val chatterGroupId: String? = null,
    @SerializedName("memberCount") var memberCount: Int? = null,
    @SerializedName("isFavorited") val isFavorited: Boolean? = null,
    @SerializedName("isPrivate") val isPrivate: Boolean? = null,
    @SerializedName("isMember") var isMember: Boolean? = null,
    @SerializedName("isActive") val isActive: Boolean? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("isListed") val isListed: Boolean? = null,
    @SerializedName("isContentManager") val isContentManager: Boolean? = null,
    @SerializedName("isOwner") val isOwner: Boolean? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("imgFile") val imageFile: ImageFile? = null,
    @SerializedName("siteId") val siteId: String? = null,
    @SerializedName("isPublic") val isPublic: Boolean? = null,
    @SerializedName("isManager") val isManager: Boolean? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("imgContentDocumentId") val imgContentDocumentId: String? = null,
    @SerializedName("siteTitleContentDocumentId") val siteTitleContentDocumentId: String? = null,
    @SerializedName("contentDocumentid") val contentDocumentId: String? = null,
    @Expose @SerializedName("isMandatory") var isMandatory: Boolean? = false,
    @Expose @SerializedName("isInMandatorySubscription") var isInMandatorySubscription: Boolean? = false,
    @Expose @SerializedName("isFeatured") var isFeatured: Boolean? = false,
    @Expose @SerializedName("isAccessRequested") var isAccessRequested: Boolean? = false,
    @Expose @SerializedName("isFollower") var isFollower: Boolean? = false,
    @Expose @SerializedName("followerCount") var followerCount: Int = 0,
    @SerializedName("category") val category: Category? = null,
    val siteCount: Int? = null,
    var isLoaderUI: Boolean = false,
    var type: Int = 12,
    var parentPosition: Int = 0,
    @Ignore var isShowAll :Boolean=false,

    ) : HomeBaseModel, Parcelable {

    // Returns an empty string when either the category or its name is null.
    fun getCateGoryName(): String {
        return category?.name ?: ""
    }

    // The first branch that matches wins: an imageFile with an id, then img together with
    // contentDocumentId, then img alone read as a path relative to the base URL.
    fun getImageUrl(): String {
        var img = this.img
        if ((imageFile != null) && (imageFile.id != null)) {
            // The version id is taken from the file's thumbnailImg and passed with the file id.
            img = AppUtils.buildFileContentUrl(
                imageFile.id,
                AppUtils.extractVersionId(imageFile.thumbnailImg)
            )
        } else if ((this.img != null) && (contentDocumentId != null)) {
            // In this branch img only decides that the branch runs; the URL is built from
            // contentDocumentId alone.
            img = AppUtils.buildFileContentUrl(contentDocumentId, null)
        } else if (this.img != null) {
            // Relative image path: prefix it with the base URL
            img = AppPreferences.getBaseUrl().orEmpty().removeSuffix("/") + this.img
        }
        // If img was null and no branch ran, the caller gets an empty string rather than null.
        return img.orEmpty()
    }

    // Null flags become false and a null memberCount becomes 0, so the SiteDetail never receives
    // null for those fields.
    fun getSiteResultData(): SiteDetail {
        val siteDetail = SiteDetail()
        siteDetail.setIsMember(isMember ?: false)
        siteDetail.isFollower = isFollower ?: false
        siteDetail.isIsAccessRequested = isAccessRequested ?: false
        siteDetail.isIsOwner = isOwner ?: false
        siteDetail.isIsManager = isManager ?: false
        // Mandatory starts as false; if either source flag is true, both mandatory fields on the
        // detail become true, even when only isMandatory was set.
        siteDetail.isIsMandatory = false
        if (isInMandatorySubscription == true || isMandatory == true) {
            siteDetail.isIsMandatory = true
            siteDetail.isInMandatorySubscription = true
        }
        siteDetail.isIsFeatured = isFeatured ?: false
        siteDetail.name = name
        siteDetail.members = memberCount ?: 0
        siteDetail.followerCount = followerCount
        siteDetail.title = name
        // The checks run in order, so isPublic=true with isPrivate=true gives "public"; "unlisted"
        // needs isListed to be false, not null, and all-null input gives "".
        siteDetail.access = if (isPublic == true) "public" else if (isPrivate == true) "private" else if (isListed == false) "unlisted" else ""
        siteDetail.siteId = siteId
        // The site's category id and name are copied into the detail's category model.
        val categoryModel = CategoryModel()
        // categoryId is used first, and the category's id only when categoryId is null.
        categoryModel.id = category?.categoryId ?: category?.id
        categoryModel.name = category?.name
        siteDetail.category = categoryModel
        return siteDetail
    }

    // Owner is checked before manager, so a user who is both gets the owner label.
    fun getSubDescriptionForSite(context: Context): String {
        return if (isOwner == true) {
            context.getString(R.string.site_owner)
        } else if (isManager == true) {
            context.getString(R.string.site_manager)
        } else {
            ""
        }
    }

    // Reports the mutable type field, so setting type changes what this item reports as its kind.
    override val typeOfData: Int get() {
        return type
    }

    // Uses the first of the three ids that CoroutineLauncher.hasText accepts, and returns "" when
    // none does.
    fun getThumbUrl(): String {
        var url = ""
        if (CoroutineLauncher.hasText(imgContentDocumentId)) {
            url = AppUtils.buildSimpleFileContentUrl(imgContentDocumentId)
        } else if (CoroutineLauncher.hasText(siteTitleContentDocumentId)) {
            url = AppUtils.buildSimpleFileContentUrl(siteTitleContentDocumentId)
        } else if (CoroutineLauncher.hasText(contentDocumentId)) {
            url = AppUtils.buildSimpleFileContentUrl(contentDocumentId)
        }
        return url
    }

    fun getTitleForSite(context: Context): SpannableString? {
        var titleForSite: SpannableString? = null
        // The leading "*" is replaced by a lock or mandatory icon
        if (isPrivate == true || (isPrivate != true && isListed != true)) {
            val recImage = ImageSpan(context, R.drawable.lock, ImageSpan.ALIGN_CENTER)
            titleForSite = SpannableString("* $name")
            // The span covers index 0 to 1, which is just the asterisk, so the name text stays as
            // it is.
            titleForSite.setSpan(recImage, 0, 1, 0)
        } else if (isPrivate != true && isListed == true) {
            // A listed, non-private site gets the mandatory icon only when isMandatory is true;
            // otherwise it gets the bare name.
            if (isMandatory == true) {
                val recImage = ImageSpan(context, R.drawable.mandatory, ImageSpan.ALIGN_CENTER)
                titleForSite = SpannableString("* $name")
                titleForSite.setSpan(recImage, 0, 1, 0)
            } else {
                // A null name gives an empty span.
                titleForSite = SpannableString(name ?: "")
            }
        }
        return titleForSite
    }

    // Always the empty string for this type.
    override val variantData: String
        get() {
            return ""
        }
    // Reads strings through AppContext.instance rather than a passed Context; owner beats manager,
    // which beats content manager.
    fun getTypeOfOwner(): String {
        return if (isOwner == true) {
            AppContext.instance.getString(R.string.site_owner)
        } else if (isManager == true) {
            AppContext.instance.getString(R.string.site_manager)
        } else if (isContentManager == true) {
            AppContext.instance.getString(R.string.site_content_manager)

        } else {
            ""
        }
    }
    fun latestDataModel(): Latest {
        val latest = Latest()
        latest.access =
            if (isPublic == true) "public" else if (isPrivate == true) "private" else if (isListed == false) "unlisted" else ""
        latest.chatterGroupId = chatterGroupId
        // A Category object is attached even when this site has none; its fields are left unset in
        // that case.
        val category = com.oblalin.aurora.commons.model.site.Category()
        if (this.category != null) {
            category.categoryId = this.category.categoryId
            category.name = this.category.name
            category.name = this.category.name
            // categoryId and categoryName on the Latest are set only when a category exists.
            latest.categoryId = this.category.categoryId
            latest.categoryName = this.category.name
        }
        latest.category = category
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
        // Same result as isPublic ?: false: null counts as false.
        latest.isPublic = isPublic == true
        latest.isPrivate = isPrivate == true
        latest.siteId = siteId
        return latest
    }

    // A null memberCount is shown as "0".
    fun getMemberCountString(): String {
        return memberCount?.toString() ?: "0"
    }

    fun isTablet(): Boolean {
        return AppUtils.isTabletDevice()
    }

    // Always true, whatever the field values.
    override fun isDataAvailable(): Boolean =
        true

    // Uses the same test as getSubDescriptionForSite, so this is true exactly when that method
    // returns a non-empty label.
    fun needToShowSubDescriptionForSite(): Boolean {
        return isManager == true || isOwner == true
    }

}
