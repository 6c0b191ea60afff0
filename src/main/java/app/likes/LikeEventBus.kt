package app.likes

import io.reactivex.subjects.PublishSubject

/** Like and unlike events, so every open detail screen shows the same like state. */
class LikeEventBus private constructor() {
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @Volatile
        private var instance: LikeEventBus? = null

        @JvmStatic
        fun getInstance(): LikeEventBus = instance ?: synchronized(this) { instance ?: LikeEventBus().also { instance = it } }
    }
}
