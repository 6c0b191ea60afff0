/*
 * Holds one publish subject that passes each posted object to current subscribers; the companion
 * instance starts null.
 */
package app.core.event

import io.reactivex.subjects.PublishSubject

class EventBus {
    companion object {
        var instance: EventBus? = null
    }

    val subject = PublishSubject.create<Any>()
}
