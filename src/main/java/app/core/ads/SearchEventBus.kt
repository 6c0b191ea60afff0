/*
 * Keeps one SearchEventBus, created on the first read of instance, whose subject relays any object
 * to present subscribers.
 */
package app.core.ads

import io.reactivex.subjects.PublishSubject

class SearchEventBus {
    val subject = PublishSubject.create<Any>()

    companion object {
        var instance: SearchEventBus? = null
            get() {
                if (field == null) {
                    field = SearchEventBus()
                }
                return field
            }
            private set
    }

}
