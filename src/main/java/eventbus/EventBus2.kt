package eventbus

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of page detail changes (likes and favourites).
 */
class EventBus2 private constructor() {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = EventBus2()

        @JvmStatic
        fun getInstance(): EventBus2 = instance
    }
}
