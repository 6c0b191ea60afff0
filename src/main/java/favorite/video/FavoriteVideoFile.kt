/*
 * Holds one favorited video or file record, inheriting ApiError; FavoriteVideoResult collects
 * these into a page. Only videoStatus, isFavorited, context and isInHomeFeed are var and can
 * change after construction.
 */
package favorite.video

import app.box.BoxUser
import com.oblalin.aurora.sfcore.model.ApiError
import com.oblalin.aurora.sfcore.videosearch.model.SiteDetails

/**
 * Generated equals and hashCode use every constructor property, vars included, so mutating an
 * entry kept in a hash-based set or map changes its hash.
 */
data class FavoriteVideoFile(
    var videoStatus: Int,
    val videoId: String,
    val url: String,
    val type: String,
    val title: String,
    val thumbnailImg: String,
    val size: Int,
    val provider: String,
    val owner: BoxUser?,
    val onlyPDFDownload: Boolean,
    val modifiedAtDateTime: String,
    val modifiedAt: String,
    val isVideo: Boolean,
    val isLiked: Boolean,
    var isFavorited: Boolean,
    val isDownloadableOniOS: Boolean,
    val img: String,
    val id: String,
    val fileId: String,
    val externalFileId: String,
    val description: String,
    val createdAt: String,
    var context: String?,
    val canEdit: Boolean,
    val canDelete: Boolean,
    val listOfSite: List<SiteDetails>,
    var isInHomeFeed: Boolean = false
) : ApiError() {

    /**
     * Written by hand instead of generated, so a new constructor property appears here only if
     * added to this string.
     */
    override fun toString(): String =
        "FavoriteVidoeListOfFile(videoStatus=$videoStatus, videoId=$videoId, url=$url, type=$type, " +
            "title=$title, thumbnailImg=$thumbnailImg, size=$size, provider=$provider, owner=$owner, " +
            "onlyPDFDownload=$onlyPDFDownload, modifiedAtDateTime=$modifiedAtDateTime, " +
            "modifiedAt=$modifiedAt, isVideo=$isVideo, isLiked=$isLiked, isFavorited=$isFavorited, " +
            "isDownloadableOniOS=$isDownloadableOniOS, img=$img, id=$id, fileId=$fileId, " +
            "externalFileId=$externalFileId, description=$description, createdAt=$createdAt, " +
            "context=$context, canEdit=$canEdit, canDelete=$canDelete, listOfSite=$listOfSite, " +
            "isInHomeFeed=$isInHomeFeed)"
}
