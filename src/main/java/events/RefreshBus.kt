package events

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of RefreshEvents: tells open screens which settings changed.
 */
class RefreshBus private constructor() {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    fun post(event: Any) {
        subject.onNext(event)
    }

    companion object {
        private val instance = RefreshBus()

        @JvmStatic
        fun getInstance(): RefreshBus = instance
    }
}
