/*
 * Room entity for the content table that is also a Parcelable home-list item. The
 * primary-constructor properties are stored columns. The @Ignore properties live only in memory.
 * The HomeBaseModel members report tileTypeInt as the item type. resolveImageUrl picks an image
 * address by priority, and getUrlHost reduces url to its host.
 */
package com.oblalin.aurora.commons.database.zeus.tables

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import image.ViewUtils
import strings.StringUtils
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import java.net.MalformedURLException
import java.net.URL
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(tableName = "content")
data class ContentEntity (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id") var _id: Int = 0,
    @ColumnInfo(name = "id") var id:String? = null,
    @ColumnInfo(name = "title") var title:String? = null,
    @ColumnInfo(name = "type") var type:String? = null,
    @ColumnInfo(name = "publishedAt") var publishedAt:String? = null,
    @ColumnInfo(name = "modifiedAt") var modifiedAt:String? = null,
    @ColumnInfo(name = "excerpt") var excerpt:String? = null,
    @ColumnInfo(name = "authorName") var authorName: String? = null,
    @ColumnInfo(name = "startsAt") var startsAt: String? = null,
    @ColumnInfo(name = "timezoneName") var timezoneName: String? = null,
    @ColumnInfo(name = "startDate") var startDate: String? = null,
    @ColumnInfo(name = "monthDate") var monthDate: String? = null,
    @ColumnInfo(name = "timezoneIso") var timezoneIso: String? = null,
    @ColumnInfo(name = "timezoneOffset") var timezoneOffset: Long? = null,
    @ColumnInfo(name = "endsAt") var endsAt: String? = null,
    @ColumnInfo(name = "isAllDay") var isAllDay: Boolean? = null,
    @ColumnInfo(name = "isMultiDay") var isMultiDay: Boolean? = null,
    @ColumnInfo(name = "imgUrl") var imgUrl: String? = null,
    @ColumnInfo(name = "imgLandscapeUrl") var imgLandscapeUrl: String? = null,
    @ColumnInfo(name = "contentId") var contentId: String? = null,
    @ColumnInfo(name = "hasRead") var hasRead: Boolean? = null,
    @ColumnInfo(name = "isNorneTo") var isNorneTo: Boolean? = null,
    @ColumnInfo(name = "tileType", defaultValue = "") var tileType:String="",
    @ColumnInfo(name = "imgContentDocumentId") var imgContentDocumentId: String? = null,
    @ColumnInfo(name = "audience") var audience: String? = null,
    @ColumnInfo(name = "siteName") var siteName: String? = null,
    @ColumnInfo(name = "siteId") var siteId: String? = null,
    @ColumnInfo(name = "isLoaderUI") val isLoaderUI: Boolean? = null,
    @ColumnInfo(name = "name") val name: String? = null,
    @ColumnInfo(name = "onOff") val onOff: Boolean? = null,
    @ColumnInfo(name = "url") val url: String? = null,
    @ColumnInfo(name = "imageUrl") val imageUrl: String? = null,
    @ColumnInfo(name = "layoutType") val layoutType: String? = null,
    @ColumnInfo(name = "tileTypeInt") val tileTypeInt: Int = 14,
    @ColumnInfo(name = "isShowAll") val isShowAll: Boolean = false,
    @ColumnInfo(name = "contentDocumentId") val contentDocumentId: String? = null

):Parcelable, HomeBaseModel {
    // Row state the list diff compares (kinds for content and site rows); kept in memory only,
    // not stored in the content table.
    @Ignore var siteLogo: String? = null
    // These properties are declared outside the primary constructor, so @Parcelize does not write
    // them to the parcel, and the data class's equals, hashCode and copy leave them out.
    @Ignore var summary: String? = null
    @Ignore var status: String? = null
    @Ignore var isFavorite: Boolean? = null
    @Ignore var isLiked: Boolean? = null
    @Ignore var isUploaded: Boolean? = null
    @Ignore var likeCount: Int? = null
    @Ignore var commentCount: Int? = null

    // Priority: the landscape URL first, then a file URL built from imgContentDocumentId, then one
    // built from contentDocumentId, then imageUrl, else an empty string. For example, if hasText
    // rejects imgLandscapeUrl but accepts imgContentDocumentId, the result is buildFileUrl with
    // that id and orgUrl.
    fun resolveImageUrl(orgUrl: String): String {
        return when {
            StringUtils.hasText(imgLandscapeUrl) -> imgLandscapeUrl ?: imageUrl.orEmpty()
            StringUtils.hasText(imgContentDocumentId) -> ViewUtils.buildFileUrl(
                documentId = imgContentDocumentId ?: "",
                instanceUrl = orgUrl
            )
            StringUtils.hasText(contentDocumentId) -> ViewUtils.buildFileUrl(
                documentId = contentDocumentId ?: "",
                instanceUrl = orgUrl
            )
            else -> imageUrl.orEmpty()
        }
    }

    fun getUrlHost(): String {
        // A URL with a scheme and host yields just the host. A null url becomes an empty string,
        // which URL rejects, so an empty string is returned. Any other string URL cannot parse is
        // returned unchanged.
        return try {
            URL(url.orEmpty()).host
        }catch (e: MalformedURLException){
            url.orEmpty()
        }
    }

    // Callers that switch on HomeBaseModel's type get the stored tileTypeInt.
    override val typeOfData: Int get() {
        return tileTypeInt
    }

    override val variantData: String get() {
        return ""
    }

    // Both overrides return constants: there is no variant, and data always counts as available.
    override fun isDataAvailable(): Boolean {
        return true
    }
}
