/*
 * One PublishSubject shared through getInstance; a posted event reaches only observers already
 * subscribed, with no replay.
 */
package corealerts

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of AlertEvents.
 */
class AlertBus private constructor() {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    fun post(event: Any) {
        subject.onNext(event)
    }

    companion object {
        private val instance = AlertBus()

        @JvmStatic
        fun getInstance(): AlertBus = instance
    }
}
