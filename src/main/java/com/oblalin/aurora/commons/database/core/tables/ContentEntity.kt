package com.oblalin.aurora.commons.database.core.tables

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import documents.toDocumentUrl
import java.net.MalformedURLException
import java.net.URL
import kotlinx.android.parcel.Parcelize
import strings.isNotNullAndNotEmpty

@Entity(tableName = "content")
@Parcelize
data class ContentEntity(
    @PrimaryKey(autoGenerate = true)
    var _id: Int = 0,
    var id: String? = null,
    var title: String? = null,
    var type: String? = null,
    var publishedAt: String? = null,
    var modifiedAt: String? = null,
    var excerpt: String? = null,
    var authorName: String? = null,
    var startsAt: String? = null,
    var timezoneName: String? = null,
    var startDate: String? = null,
    var monthDate: String? = null,
    var timezoneIso: String? = null,
    var timezoneOffset: Long? = null,
    var endsAt: String? = null,
    var isAllDay: Boolean? = null,
    var isMultiDay: Boolean? = null,
    var imgUrl: String? = null,
    var imgLandscapeUrl: String? = null,
    var contentId: String? = null,
    var hasRead: Boolean? = null,
    var isNorneTo: Boolean? = null,
    var tileType: String = "",
    var imgContentDocumentId: String? = null,
    var audience: String? = null,
    var siteName: String? = null,
    val isLoaderUI: Boolean? = null,
    val name: String? = null,
    val onOff: Boolean? = null,
    val url: String? = null,
    val imageUrl: String? = null,
    val layoutType: String? = null,
    val tileTypeInt: Int = 14,
    val isShowAll : Boolean = false,
    val contentDocumentId: String? = null
) : Parcelable, HomeBaseModel {
    // Row state the list diff compares (kinds for content and site rows); kept in memory only,
    // not stored in the content table.
    @Ignore var siteId: String? = null
    @Ignore var siteLogo: String? = null
    @Ignore var summary: String? = null
    @Ignore var status: String? = null
    @Ignore var isFavorite: Boolean? = null
    @Ignore var isLiked: Boolean? = null
    @Ignore var isUploaded: Boolean? = null
    @Ignore var likeCount: Int? = null
    @Ignore var commentCount: Int? = null

    override val typeOfData: Int
        get() = tileTypeInt

    override fun isDataAvailable(): Boolean = true

    override val variantData: String
        get() = ""

    // Prefers the landscape image, then a document id resolved against the org url, then the plain image url.
    fun resolveImageUrl(orgUrl: String): String {
        // Branches are tried in order, so a landscape image wins even when document ids are set;
        // with nothing set the result is an empty string.
        return when {
            imgLandscapeUrl.isNotNullAndNotEmpty() -> return imgLandscapeUrl ?: imageUrl ?: ""
            imgContentDocumentId.isNotNullAndNotEmpty() -> return imgContentDocumentId.toDocumentUrl(orgUrl)
            contentDocumentId.isNotNullAndNotEmpty() -> return contentDocumentId.toDocumentUrl(orgUrl)
            else -> imageUrl ?: ""
        }
    }

    fun getUrlHost(): String {
        return try {
            // A null url becomes an empty string, which URL rejects as malformed, landing in the
            // catch.
            val url = URL(this.url ?: "")
            url.host
        } catch (e: MalformedURLException) {
            // On a malformed value the raw url text comes back unchanged, or an empty string when
            // url is null.
            url ?: ""
        }
    }

}
