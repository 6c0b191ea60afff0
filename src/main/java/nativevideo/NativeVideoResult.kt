package nativevideo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchListOfItem

/**
 * Result of the native-video external search: the videos section, or null when nothing was found.
 */
class NativeVideoResult {
    @SerializedName("videos")
    @Expose
    var videos: NativeVideoPage? = null
}

/**
 * One page of native-video results; nextPageToken is the page to ask for next.
 */
class NativeVideoPage {
    @SerializedName("totalRecords")
    @Expose
    var totalRecords: Int? = null

    @SerializedName("listOfItems")
    @Expose
    var listOfItems: List<VideoSearchListOfItem>? = null

    @SerializedName("nextPageToken")
    @Expose
    var nextPageToken: Int? = null
}
