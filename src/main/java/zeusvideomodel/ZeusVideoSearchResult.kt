package zeusvideomodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchItem

/** A page of video search results and the total number of matches. */
class ZeusVideoSearchResult {
    @SerializedName("items") @Expose var items: List<VideoSearchItem>? = null
    @SerializedName("totalCount") @Expose var totalCount: Int? = null
}
