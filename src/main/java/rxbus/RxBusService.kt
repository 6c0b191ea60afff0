package rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The default event stream the content lists listen to for changes made elsewhere. */
class RxBusService private constructor() {

    private val subject: PublishSubject<Any> = PublishSubject.create()

    val events: Observable<Any> get() = subject

    fun post(event: Any) = subject.onNext(event)

    companion object {
        private val defaultInstance = RxBusService()

        @JvmStatic
        fun getDefaultInstance(): RxBusService = defaultInstance
    }
}
