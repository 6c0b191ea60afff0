/*
 * Maps one entry of a home-screen tile list from JSON through Gson, with one flat record carrying
 * the fields of many kinds of entries, such as people, sites, events, files, albums and videos.
 * Nearly every field is nullable because any given entry fills only a few of them. An entry can
 * hold child entries of the same type in listOfItems, so a tile can nest a list of items. Two
 * methods pick the image URL to show for a tile, either the regular or the landscape one, from the
 * image fields that happen to be present.
 */
package com.oblalin.aurora.commons.model.home.model.tile_list

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.commons.model.author.AuthoredBy
import com.oblalin.aurora.commons.model.home.model.Oembed
import strings.StringUtils

@Keep
data class TileListItem(

    @SerializedName("birthday")
    val birthday: String? = null,

    @SerializedName("hireDate")
    val hireDate: String? = null,

    @SerializedName("isFollowing")
    val isFollowing: Boolean? = null,

    @SerializedName("isFavorited")
    val isFavorited: Boolean? = null,

    @SerializedName("sfUserId")
    val sfUserId: String? = null,

    @SerializedName("isActive")
    val isActive: Boolean? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("peopleId")
    val peopleId: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("canFollow")
    val canFollow: Boolean? = null,

    @SerializedName("location")
    val location: String? = null,

    @SerializedName("oembed")
    val oembed: Oembed? = null,

    @SerializedName("imageFile")
    val imageFile: ImageFile? = null,

    @SerializedName("imageCount")
    val imageCount: Int? = null,

    @SerializedName("img")
    val img: String? = null,

    @SerializedName("imgUrl")
    val imgUrl: String? = null,

    @SerializedName("publishAt")
    val publishAt: String? = null,

    @SerializedName("contentId")
    val contentId: String? = null,

    @SerializedName("isPrivate")
    val isPrivate: Boolean? = null,

    @SerializedName("authoredBy")
    val authoredBy: AuthoredBy? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("canMakeNorneTo")
    val canMakeNorneTo: Boolean? = null,

    @SerializedName("videoCount")
    val videoCount: Int? = null,

    @SerializedName("listOfTopAlbumImages")
    val listOfTopAlbumImages: List<ListOfTopAlbumImagesItem>? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("site")
    val site: Site? = null,

    @SerializedName("hasRead")
    val hasRead: Boolean? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("excerpt")
    val excerpt: String? = null,

    @SerializedName("isNorneTo")
    val isNorneTo: Boolean? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("summary")
    val summary: String? = null,

    @SerializedName("size")
    val size: Int? = null,

    @SerializedName("provider")
    val provider: String? = null,

    @SerializedName("fileExtension")
    val fileExtension: String? = null,

    @SerializedName("rootDirectory")
    val rootDirectory: String? = null,

    @SerializedName("spInstanceId")
    val spInstanceId: String? = null,

    @SerializedName("isMultiDay")
    val isMultiDay: Boolean? = null,

    @SerializedName("isAllDay")
    val isAllDay: Boolean? = null,

    @SerializedName("timezoneOffset")
    val timezoneOffset: Long? = null,

    @SerializedName("timezoneIso")
    val timezoneIso: String? = null,

    @SerializedName("startsAt")
    val startsAt: String? = null,

    @SerializedName("endsAt")
    val endsAt: String? = null,

    @SerializedName("timezoneName")
    val timezoneName: String? = null,

    @SerializedName("imgLandscape")
    val imgLandscape: String? = null,

    @SerializedName("imgLandscapeUrl")
    val imgLandscapeUrl: String? = null,

    @SerializedName("category")
    val category: Category? = null,

    @SerializedName("createdBy")
    val createdBy: CreatedBy? = null,

    @SerializedName("campaignId")
    val campaignId: String? = null,

    @SerializedName("networks")
    val networks: Networks? = null,

    @SerializedName("defaultDescription")
    val defaultDescription: String? = null,

    @SerializedName("layout")
    val layout: String ,

    @SerializedName("listOfItems")
    val listOfItems: List<TileListItem>  ,

    @SerializedName("section")
    val section: String? = null,

    @SerializedName("isNewlyPushed")
    val isNewlyPushed: Boolean? = null,

    @SerializedName("variant")
    val variant: String? = null,

    @SerializedName("column")
    val column: String? = null,

    @SerializedName("mobileDashboardIndex")
    val mobileDashboardIndex: Int? = null,

    @SerializedName("order")
    val order: Int? = null,

    @SerializedName("department")
    val department: String? = null,

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("siteCount")
    val siteCount: Int? = null,

    @SerializedName("chatterGroupId")
    val chatterGroupId: String? = null,

    @SerializedName("memberCount")
    val memberCount: Int? = null,


    @SerializedName("isMember")
    val isMember: Boolean? = null,

    @SerializedName("isListed")
    val isListed: Boolean? = null,

    @SerializedName("isOwner")
    val isOwner: Boolean? = null,

    @SerializedName("siteId")
    val siteId: String? = null,

    @SerializedName("isPublic")
    val isPublic: Boolean? = null,


    @SerializedName("isManager")
    val isManager: Boolean? = null,

    @SerializedName("pageCount")
    val pageCount: Int? = null,

    @SerializedName(value = "contentDocumentid", alternate = ["contentDocumentId"])
    val contentDocumentId: String? = null,


    @SerializedName("isInMandatorySubscription")
    val isInMandatorySubscription: Boolean? = null,

    @SerializedName("isFeatured")
    val isFeatured: Boolean? = null,

    @SerializedName("isMandatory")
    val isMandatory: Boolean? = null,

    @SerializedName("isContentManager")
    val isContentManager: Boolean? = null,

    @Expose
    @SerializedName("isAccessRequested")
    var isAccessRequested: Boolean = false,

    @Expose
    @SerializedName("isFollower")
    var isFollower: Boolean = false,

    @Expose
    @SerializedName("followerCount")
    var followerCount: Int = 0,

    @SerializedName("division")
    var division: String? = null
)
{
    // Prefers img for content documents, then the image file's thumbnail, full image, landscape image
    fun getImgUrlForTiles(): String? {
        // The first branch returns img only when both img and contentDocumentId pass
        // StringUtils.isNotNullOrEmpty; for example, img "a.png" with contentDocumentId "d1"
        // yields "a.png" even if imageFile is set. When imageFile is null, img is returned
        // unchecked, so the result can be null or empty. imageFile is a val, so Kotlin smart-casts
        // it to non-null inside the next branch.
        return if (StringUtils.isNotNullOrEmpty(img) && StringUtils.isNotNullOrEmpty(contentDocumentId)) img
        else if (imageFile != null) {
            // When imageFile is present, the order is the 240 by 180 thumbnail, then the full URL,
            // then imgLandscape. If all three fail the check, the method returns img unchecked.
            // This means an entry with only imgLandscape set still gets a picture here.
            if (StringUtils.isNotNullOrEmpty(imageFile.imgTHUMB240BY180URL)) imageFile.imgTHUMB240BY180URL
            else if (StringUtils.isNotNullOrEmpty(imageFile.imgFullURL)) imageFile.imgFullURL
            else if (StringUtils.isNotNullOrEmpty(imgLandscape)) imgLandscape
            else img
        } else img
    }

    // Same order as getImgUrlForTiles, falling back to imgLandscape
    fun getImgLandscapeUrlForTiles(): String? {
        // Takes the same steps as the regular variant, with imgLandscapeUrl in place of img.
        // imgLandscapeUrl is returned only when contentDocumentId also passes the check; with
        // contentDocumentId null it is never used, even if set. When imageFile is null,
        // imgLandscape is returned as it stands, which may be null.
        return if (StringUtils.isNotNullOrEmpty(imgLandscapeUrl) && StringUtils.isNotNullOrEmpty(contentDocumentId)) imgLandscapeUrl
        else if (imageFile != null) {
            // The last two branches both return imgLandscape. So once the thumbnail and full URL
            // both fail the check, the result is imgLandscape whether or not it passes the check.
            if (StringUtils.isNotNullOrEmpty(imageFile.imgTHUMB240BY180URL)) imageFile.imgTHUMB240BY180URL
            else if (StringUtils.isNotNullOrEmpty(imageFile.imgFullURL)) imageFile.imgFullURL
            else if (StringUtils.isNotNullOrEmpty(imgLandscape)) imgLandscape
            else imgLandscape
        } else imgLandscape
    }

}
