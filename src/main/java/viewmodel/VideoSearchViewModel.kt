package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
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
    val errors = MutableLiveData<Any>()
    val isNoDataFound = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData<Boolean>()

    val api = VideoSearchApi()
}
