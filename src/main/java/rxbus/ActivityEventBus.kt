package rxbus

import io.reactivex.subjects.PublishSubject

/** Tells open screens to close (any event does), e.g. after the session ended. */
class ActivityEventBus private constructor() {

    val subject: PublishSubject<Any> = PublishSubject.create()

    fun post(event: Any) = subject.onNext(event)

    companion object {
        private val instance = ActivityEventBus()

        @JvmStatic
        fun getInstance(): ActivityEventBus = instance
    }
}
