package profile

import androidx.lifecycle.h0_2

/** The receiver of a feed like / unlike request: its outcome is posted to [liveData] for the screen to observe. */
class FeedLikeRequest(var liveData: h0_2<Any?>? = null)
