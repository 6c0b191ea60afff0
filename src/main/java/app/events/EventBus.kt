package app.events

import io.reactivex.subjects.PublishSubject

/**
 * Holds one subject that every event of any type is published through.
 */
class EventBus {
    val subject: PublishSubject<Any> = PublishSubject.create<Any>()

    companion object {
        // Starts null and nothing here assigns it, so callers must set it before use.
        var instance: EventBus? = null
    }
}
