package app.core.ads

import io.reactivex.subjects.PublishSubject

object GlobalEventBus {
    /**
     * The subject is private, so nothing shown here subscribes.
     */
    private val subject = PublishSubject.create<Any>()
    fun post(o: Any?) {
        // A null argument throws NullPointerException here.
        subject.onNext(o!!)
    }
}
