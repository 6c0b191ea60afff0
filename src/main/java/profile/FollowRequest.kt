package profile

import androidx.lifecycle.MutableLiveData

/** The receiver of a follow / unfollow request: its outcome is posted to [liveData] for the screen to observe. */
class FollowRequest(var liveData: MutableLiveData<Any?>? = null)
