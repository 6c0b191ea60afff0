package rxbus

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** The app-wide event bus (refresh requests and the like). */
class RxBus private constructor() {

    val subject: Subject<Any> = PublishSubject.create()

    companion object {
        private val instance = RxBus()

        @JvmStatic
        fun getInstance(): RxBus = instance
    }
}
