package events

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus that tells the home screen a new notification arrived, so it can update the badge.
 */
class NotificationBadgeBus private constructor() {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    fun sendNotificationEvent(event: Any) {
        subject.onNext(event)
    }

    companion object {
        private val instance = NotificationBadgeBus()

        @JvmStatic
        fun getInstance(): NotificationBadgeBus = instance
    }
}
