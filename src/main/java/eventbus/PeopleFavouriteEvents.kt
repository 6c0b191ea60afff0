/*
 * One subject is made when the companion initialises and is shared through getInstance;
 * subscribers get only items posted after they subscribe.
 */
package eventbus

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of people favourite toggles.
 */
class PeopleFavouriteEvents private constructor() {
    @JvmField
    val source: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = PeopleFavouriteEvents()

        @JvmStatic
        fun getInstance(): PeopleFavouriteEvents = instance
    }
}
