package profile

import androidx.lifecycle.h0_2

/** The receiver of a follow / unfollow request: its outcome is posted to [liveData] for the screen to observe. */
class FollowRequest(var liveData: h0_2<Any?>? = null)
