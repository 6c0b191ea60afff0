package zeusevents

import io.reactivex.subjects.PublishSubject

/** Tells the lists showing these items that one was favourited or unfavourited. */
class FavouritePeopleEvents private constructor() {

    val source: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = FavouritePeopleEvents()

        @JvmStatic
        fun getInstance(): FavouritePeopleEvents = instance
    }
}
