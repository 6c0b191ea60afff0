package feedstate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Holds the latest feed event state (success with data, or error) for the feed screen. */
class FeedStateViewModel : ViewModel() {
    val state = MutableLiveData<Any?>()
}
