package people

import androidx.lifecycle.MutableLiveData

/** The receiver of a people details request: its outcome is posted to [liveData] for the screen to observe. */
class PeopleDetailRequest(var liveData: MutableLiveData<Any?>? = null)
