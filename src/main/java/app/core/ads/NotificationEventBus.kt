/*
 * Shares one lazily built NotificationEventBus; post forwards any object to the subject, which
 * events exposes under a second name.
 */
package app.core.ads

import io.reactivex.subjects.PublishSubject

class NotificationEventBus {
    val subject = PublishSubject.create<Any>()

    fun post(event: Any) = subject.onNext(event)

    val events: PublishSubject<Any>
        get() = subject

    companion object {
        /**
         * The renamed getter keeps Kotlin's generated accessor apart from getInstance; the setter
         * stays public, so callers may reassign or null the bus.
         */
        @get:JvmName("instanceValue")
        var instance: NotificationEventBus? = null
            get() {
                if (field == null) {
                    field = NotificationEventBus()
                }
                return field
            }

        /**
         * Reads through the getter, which fills a null field first, so the !! does not fail in
         * single-threaded use.
         */
        @JvmStatic
        fun getInstance(): NotificationEventBus = instance!!
    }

}
