package profile

import androidx.lifecycle.MutableLiveData

/** The receiver of a favourite / unfavourite request: its outcome is posted to [liveData] for the screen to observe. */
class FavoriteRequest(var liveData: MutableLiveData<Any?>? = null)
