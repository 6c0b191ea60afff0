package events

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of deleted posts: each item is a (post id, deleted) pair.
 */
class PostDeletedBus private constructor() {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    fun post(event: Any) {
        subject.onNext(event)
    }

    companion object {
        private val instance = PostDeletedBus()

        @JvmStatic
        fun getInstance(): PostDeletedBus = instance
    }
}
