package likebus

import io.reactivex.subjects.PublishSubject

/** Carries likes and unlikes to the screens showing the liked records. */
class LikeEventBus private constructor() {

    @JvmField
    val observable: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @Volatile
        private var instance: LikeEventBus? = null

        @JvmStatic
        fun getInstance(): LikeEventBus =
            instance ?: synchronized(this) { instance ?: LikeEventBus().also { instance = it } }
    }
}
