package app.core

import io.reactivex.subjects.PublishSubject

/**
 * Event bus as Singleton
 * To post the events
 */
class EventBus {
    /**
     * Subscribers receive only events posted after they subscribe; nothing is replayed.
     */
    val events = PublishSubject.create<Any>()

    companion object {
        @JvmField
        var instance: EventBus? = null
    }
}
