package cardevents

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of content card events (read/unread changes, as ReadUnreadEvent), for the
 * favourites lists.
 */
class CardEventObservable private constructor() {
    @JvmField
    val cardEventSubject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = CardEventObservable()

        @JvmStatic
        fun getInstance(): CardEventObservable = instance
    }
}
