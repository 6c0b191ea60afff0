package relays

import io.reactivex.subjects.PublishSubject

/** Relays page events (such as a changed page) to the page screens. */
class EventRelay private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @Volatile
        private var instance: EventRelay? = null

        @JvmStatic
        fun getInstance(): EventRelay =
            instance ?: synchronized(this) { instance ?: EventRelay().also { instance = it } }
    }
}
