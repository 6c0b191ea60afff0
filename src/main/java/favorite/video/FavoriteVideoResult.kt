/*
 * Wraps one page of FavoriteVideoFile entries with an upload flag and a nullable next-page token.
 */
package favorite.video

import com.oblalin.aurora.sfcore.model.ApiError

data class FavoriteVideoResult(
    var listOfItems: ArrayList<FavoriteVideoFile>,
    var canUpload: Boolean? = false,
    var nextPageToken: Int?
) : ApiError() {

    override fun toString(): String =
        "FavoriteVidoeResult(listOfItems=$listOfItems, canUpload=$canUpload, nextPageToken=$nextPageToken)"
}
