package app.core.ads

import io.reactivex.subjects.PublishSubject

object GlobalEventBus {
    /**
     * The stream of posted events; the home screen subscribes to it.
     */
    @JvmField
    val subject = PublishSubject.create<Any>()
    fun post(o: Any?) {
        // A null argument throws NullPointerException here.
        subject.onNext(o!!)
    }
}
