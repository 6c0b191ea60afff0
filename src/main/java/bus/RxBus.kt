package bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** App-wide event bus: whatever is posted reaches every current subscriber. */
class RxBus private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    /** The events as a stream to subscribe to. */
    val source: Observable<Any>
        get() = subject

    fun post(event: Any) {
        subject.onNext(event)
    }

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { RxBus() }

        @JvmStatic
        fun getInstance(): RxBus = instance
    }
}
