package zeusevents

import io.reactivex.subjects.PublishSubject

/** Tells the lists showing these items that one was favourited or unfavourited. */
class CalneRixEvents private constructor() {

    val source: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = CalneRixEvents()

        @JvmStatic
        fun getInstance(): CalneRixEvents = instance
    }
}
