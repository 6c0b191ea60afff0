package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.h0_2
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchListOfItem

/**
 * State of the global video search screen: the loaded cards, the next page to ask for (-1 before
 * the first page) and whether a request is running.
 */
class VideoSearchViewModel : ViewModel() {
    var cards: MutableList<VideoSearchListOfItem> = mutableListOf()
    var nextPageToken: Int = -1
    var loading: Boolean = false

    /** Posted with the cards, true or the failure once a request ends. */
    val errors = h0_2<Any>()
    val isNoDataFound = h0_2<Boolean>()
    val isRefreshing = h0_2<Boolean>()

    val api = VideoSearchApi()
}
