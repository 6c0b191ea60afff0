package app.events

import app.models.MessageHolder
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Holds one subject that every event of any type is published through.
 */
class EventBus {
    val subject: PublishSubject<Any> = PublishSubject.create<Any>()

    /** Publishes [event] to every subscriber of [subject]. */
    fun post(event: Any) {
        subject.onNext(event)
    }

    /** The keywords of the server's update messages (e.g. "Object Updated"), as they arrive. */
    fun getNotifications(): Observable<String> =
        subject.ofType(MessageHolder::class.java).filter { it.message != null }.map { it.message!! }

    companion object {
        // Starts null; getInstance (or a publisher) creates it on first use.
        @JvmField
        var instance: EventBus? = null

        @JvmStatic
        fun getInstance(): EventBus = instance ?: synchronized(EventBus::class.java) {
            instance ?: EventBus().also { instance = it }
        }
    }
}
