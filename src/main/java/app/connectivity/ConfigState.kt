/*
 * Holds status fields, a 500 ms default timeout and an optional analytics event; both factory
 * methods return ConfigStateCallback(this, 0).
 */
package app.connectivity

import analytics2.AnalyticsEvent
import app.callback.ConfigStateCallback

class ConfigState {
    var status: String = "NO"
    var message = ""
    var detail = ""
    var timeoutMs: Int? = "500".toInt()
    var event: AnalyticsEvent? = null
        /**
         * The JVM name is changed so the property setter does not clash with setEvent below.
         */
        @JvmName("assignEvent") set

    fun setEvent(event: AnalyticsEvent) = updateEvent(event)

    fun updateEvent(event: AnalyticsEvent) {
        this.event = event
    }

    fun createCallback(): ConfigStateCallback = ConfigStateCallback(this, 0)

    fun newListener(): ConfigStateCallback = createCallback()
}
