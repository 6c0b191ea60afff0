package bus

import io.reactivex.subjects.PublishSubject

/** The bus of a push's notification-list update on the second variant (ActionRunnable kind 23). */
class EventBusAlt1 private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { EventBusAlt1() }

        @JvmStatic
        fun getInstance(): EventBusAlt1 = instance
    }
}
