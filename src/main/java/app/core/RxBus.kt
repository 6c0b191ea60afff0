package app.core

import io.reactivex.subjects.PublishSubject

/** Bus the people tab listens on for people and follow updates. */
class RxBus private constructor() {
    val bus: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @Volatile
        private var instance: RxBus? = null

        @JvmStatic
        fun getInstance(): RxBus = instance ?: synchronized(this) { instance ?: RxBus().also { instance = it } }
    }
}
