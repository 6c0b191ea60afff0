package app.bus

import io.reactivex.subjects.PublishSubject

/** Bus the campaign share screen listens on; [target] carries the share results. */
class RxBus private constructor() {
    val target: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @Volatile
        private var instance: RxBus? = null

        @JvmStatic
        fun getInstance(): RxBus = instance ?: synchronized(this) { instance ?: RxBus().also { instance = it } }
    }
}
