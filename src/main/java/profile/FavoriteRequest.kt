package profile

import androidx.lifecycle.h0_2

/** The receiver of a favourite / unfavourite request: its outcome is posted to [liveData] for the screen to observe. */
class FavoriteRequest(var liveData: h0_2<Any?>? = null)
