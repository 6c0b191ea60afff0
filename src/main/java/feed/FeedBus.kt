package feed

import io.reactivex.subjects.PublishSubject

/** Carries feed changes (new, edited or removed posts) to the feed screens. */
class FeedBus private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @Volatile
        private var instance: FeedBus? = null

        @JvmStatic
        fun getInstance(): FeedBus =
            instance ?: synchronized(this) { instance ?: FeedBus().also { instance = it } }
    }
}
