/*
 * Provides one LogoutEventBus, lazily built by the instance getter; posts on its subject reach
 * only observers subscribed beforehand.
 */
package app.core.ads

import io.reactivex.subjects.PublishSubject

class LogoutEventBus {
    val subject = PublishSubject.create<Any>()

    companion object {
        var instance: LogoutEventBus? = null
            get() {
                if (field == null) {
                    field = LogoutEventBus()
                }
                return field
            }
            private set
    }

}
