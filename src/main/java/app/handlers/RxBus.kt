package app.handlers

import io.reactivex.subjects.PublishSubject

/** Bus the home screen listens on for home refresh events. */
class RxBus private constructor() {
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @Volatile
        private var instance: RxBus? = null

        @JvmStatic
        fun getInstance(): RxBus = instance ?: synchronized(this) { instance ?: RxBus().also { instance = it } }
    }
}
