package events

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of like and favourite changes made on a content detail screen.
 */
class EventBus2 private constructor() {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    fun post(event: Any) {
        subject.onNext(event)
    }

    companion object {
        private val instance = EventBus2()

        @JvmStatic
        fun getInstance(): EventBus2 = instance
    }
}
