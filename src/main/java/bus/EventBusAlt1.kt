package bus

import io.reactivex.subjects.PublishSubject

/** Second app-wide bus for site content events, kept apart from the main one so its subscribers see only these. */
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
