package app.core

import io.reactivex.subjects.PublishSubject

/** Feed updates (new, edited or removed posts) that the feed screen applies as they come. */
class FeedUpdateEvents private constructor() {
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @Volatile
        private var instance: FeedUpdateEvents? = null

        @JvmStatic
        fun getInstance(): FeedUpdateEvents = instance ?: synchronized(this) { instance ?: FeedUpdateEvents().also { instance = it } }
    }
}
