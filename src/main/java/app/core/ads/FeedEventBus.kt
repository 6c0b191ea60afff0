/*
 * Holds a single FeedEventBus, built on first read of instance; its PublishSubject passes any
 * object to present subscribers.
 */
package app.core.ads

import io.reactivex.subjects.PublishSubject

class FeedEventBus {
    val subject = PublishSubject.create<Any>()

    companion object {
        var instance: FeedEventBus? = null
            get() {
                if (field == null) {
                    field = FeedEventBus()
                }
                return field
            }
            private set
    }

}
