package zeusevents

import io.reactivex.subjects.PublishSubject

/** Tells the lists showing these items that one was favourited or unfavourited. */
class LatestFavouriteEvents private constructor() {

    val source: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = LatestFavouriteEvents()

        @JvmStatic
        fun getInstance(): LatestFavouriteEvents = instance
    }
}
