/*
 * Keeps one ChatEventBus, created the first time instance is read, whose subject relays any object
 * only to current subscribers.
 */
package app.core.ads

import io.reactivex.subjects.PublishSubject

class ChatEventBus {
    val subject = PublishSubject.create<Any>()

    companion object {
        var instance: ChatEventBus? = null
            get() {
                if (field == null) {
                    field = ChatEventBus()
                }
                return field
            }
            private set
    }

}
