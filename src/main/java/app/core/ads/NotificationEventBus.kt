package app.core.ads

import io.reactivex.subjects.PublishSubject

class NotificationEventBus {
    val subject = PublishSubject.create<Any>()

    companion object {
        // Created on first read and reused afterwards; the check is not synchronized across
        // threads, either.
        var instance: NotificationEventBus? = null
            get() {
                if (field == null) {
                    field = NotificationEventBus()
                }
                return field
            }
    }

}
