/*
 * Holds a page of video search items, a record total and next page token; extends ApiError.
 */
package app.videosearch.parcel

import com.oblalin.aurora.sfcore.model.ApiError
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchListOfItem

data class VideoSearchResult(
    val totalRecords: String?,
    val listOfItems: List<VideoSearchListOfItem>?,
    val nextPageToken: String?
) : ApiError()
