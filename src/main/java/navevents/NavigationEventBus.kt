package navevents

import io.reactivex.subjects.PublishSubject

/** Carries navigation selections (which section was opened) to analytics and the menu. */
class NavigationEventBus private constructor() {

    @JvmField
    val events: PublishSubject<Any> = PublishSubject.create()

    /** Publishes one navigation event. */
    fun send(event: Any) {
        events.onNext(event)
    }

    companion object {
        @Volatile
        private var instance: NavigationEventBus? = null

        @JvmStatic
        fun getInstance(): NavigationEventBus =
            instance ?: synchronized(this) { instance ?: NavigationEventBus().also { instance = it } }
    }
}
