package rxbus

import io.reactivex.subjects.PublishSubject

/** Carries alert-count requests and changes to every screen showing the alert banner. */
class NotificationCountBus private constructor() {

    val subject: PublishSubject<NotificationCountEvent> = PublishSubject.create()

    /** A reset request sets the stored count to zero before the event goes out. */
    fun post(event: NotificationCountEvent) {
        if (event.resetCount) app.core.state.AppPreferences.setNotificationCount(0)
        subject.onNext(event)
    }

    companion object {
        private val instance = NotificationCountBus()

        @JvmStatic
        fun getInstance(): NotificationCountBus = instance
    }
}
