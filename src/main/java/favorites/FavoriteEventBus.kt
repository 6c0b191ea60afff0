package favorites

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of follow/favourite changes of people, sites and content.
 */
class FavoriteEventBus private constructor() {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = FavoriteEventBus()

        @JvmStatic
        fun getInstance(): FavoriteEventBus = instance
    }
}
