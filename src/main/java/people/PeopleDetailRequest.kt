package people

import androidx.lifecycle.h0_2

/** The receiver of a people details request: its outcome is posted to [liveData] for the screen to observe. */
class PeopleDetailRequest(var liveData: h0_2<Any?>? = null)
