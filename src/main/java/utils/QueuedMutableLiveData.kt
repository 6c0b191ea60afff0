package utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Live data that delivers every posted value: each post is handed to the main thread on its own,
 * instead of only the last of several posts made before the main thread ran.
 */
class QueuedMutableLiveData<T> : MutableLiveData<T>() {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun postValue(value: T) {
        mainHandler.post { setValue(value) }
    }
}
