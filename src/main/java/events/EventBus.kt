package events

import io.reactivex.subjects.PublishSubject

/**
 * Bus of list updates (endorsements, site requests); callers create the shared instance on first use.
 */
class EventBus {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @Volatile
        private var instance: EventBus? = null

        @JvmStatic
        fun getInstance(): EventBus? = instance

        @JvmStatic
        fun setInstance(bus: EventBus?) {
            instance = bus
        }
    }
}
