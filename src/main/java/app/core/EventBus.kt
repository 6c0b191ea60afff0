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

    val subject: PublishSubject<Any>
        get() = events

    fun post(event: Any) = events.onNext(event)

    companion object {
        @JvmField
        var instance: EventBus? = null

        /** The shared bus, created on first use. */
        @JvmStatic
        fun getInstance(): EventBus {
            if (instance == null) {
                synchronized(EventBus::class.java) {
                    if (instance == null) instance = EventBus()
                }
            }
            return instance!!
        }
    }
}
