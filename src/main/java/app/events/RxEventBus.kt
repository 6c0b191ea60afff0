package app.events

import io.reactivex.subjects.PublishSubject

/** Bus for content-detail state changes (likes, counts) posted by the album media screens. */
class RxEventBus private constructor() {
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @Volatile
        private var instance: RxEventBus? = null

        @JvmStatic
        fun getInstance(): RxEventBus = instance ?: synchronized(this) { instance ?: RxEventBus().also { instance = it } }
    }
}
