package bo

import io.reactivex.subjects.PublishSubject

/** App-wide bus for home screen events, published by other screens and heard by home. */
class EventPublisher private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { EventPublisher() }

        @JvmStatic
        fun getInstance(): EventPublisher = instance
    }
}
