package profile

import androidx.lifecycle.MutableLiveData

/** The receiver of a feed like / unlike request: its outcome is posted to [liveData] for the screen to observe. */
class FeedLikeRequest(var liveData: MutableLiveData<Any?>? = null)
