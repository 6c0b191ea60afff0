package eventlog

import base.AppContext
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Holds the analytics tracker the screens log their events to.
 */
class EventLogger private constructor() {
    val tracker: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(AppContext.instance) }

    companion object {
        @JvmStatic
        val instance: EventLogger by lazy { EventLogger() }
    }
}
