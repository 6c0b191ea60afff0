package feedevents

import io.reactivex.subjects.PublishSubject

/** Tells feed lists that an item was viewed, so its row redraws (for example its view count). */
class FeedItemEvents private constructor() {

    /** One viewed feed item, by its position in the list. */
    class ItemViewed(val viewedItemIndex: Int)

    @JvmField
    val subject: PublishSubject<ItemViewed> = PublishSubject.create()

    companion object {
        @Volatile
        private var instance: FeedItemEvents? = null

        @JvmStatic
        fun getInstance(): FeedItemEvents =
            instance ?: synchronized(this) { instance ?: FeedItemEvents().also { instance = it } }
    }
}
