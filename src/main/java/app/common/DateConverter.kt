package app.common

import app.core.ads.NotificationEventBus

/**
 * A converter configuration (its kind and flags), plus the shared bus that failures of the
 * encryption layer are published on.
 */
class DateConverter(val kind: Int, val flags: Int) {

    companion object {
        @get:JvmName("lazyBus")
        private val bus: NotificationEventBus by lazy { NotificationEventBus() }

        /** The one bus for the process, created on first use. */
        @JvmStatic
        fun getBus(): NotificationEventBus = bus
    }
}
