package rxbus

import io.reactivex.subjects.PublishSubject

/** Tells open screens to close (any event does), e.g. after the session ended. */
class ActivityEventBus() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    fun post(event: Any) = subject.onNext(event)

    companion object {
        /** The one bus; the Java screens create it on first use when it is still null. */
        @JvmField
        var instance: ActivityEventBus? = null

        @JvmStatic
        fun getInstance(): ActivityEventBus = instance ?: synchronized(ActivityEventBus::class.java) {
            instance ?: ActivityEventBus().also { instance = it }
        }
    }
}
