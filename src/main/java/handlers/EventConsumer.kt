package handlers

import android.app.Activity
import io.reactivex.functions.Consumer

/**
 * Consumer of an app-wide bus event for the screen that subscribed; [kind] selects the reaction:
 * 6 is the close event of the base activity, which ends that activity.
 */
class EventConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {

    override fun accept(event: Any) {
        when (kind) {
            6 -> (target as Activity).finish()
        }
    }
}
