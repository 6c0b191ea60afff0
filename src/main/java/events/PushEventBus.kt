package events

import io.reactivex.subjects.PublishSubject

/**
 * One bus of the push/session events the Application listens to; each is a single shared subject.
 */
class PushEventBus<T : Any> {
    val subject: PublishSubject<T> = PublishSubject.create()

    fun post(event: T) {
        subject.onNext(event)
    }
}
