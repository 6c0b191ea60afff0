package timing

import android.os.Handler
import android.os.Looper

/** Runs delayed steps on the main thread; its [handler] lets a pending step be cancelled. */
class DelayedRunner {

    val handler: Handler = Handler(Looper.getMainLooper())

    fun postDelayed(step: Runnable, delayMillis: Long) = handler.postDelayed(step, delayMillis)
}
