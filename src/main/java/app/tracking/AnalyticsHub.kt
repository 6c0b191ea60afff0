package app.tracking

import base.AppContext
import com.google.firebase.analytics.FirebaseAnalytics

/** Where screens send their analytics events: the app's analytics tracker. */
class AnalyticsHub private constructor() {

    /** The app's Firebase analytics, set up when the app starts. */
    val tracker: FirebaseAnalytics
        get() = AppContext.instance.analytics

    companion object {
        @JvmStatic
        val instance = AnalyticsHub()
    }
}
