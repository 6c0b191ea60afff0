package homeevents

import io.reactivex.subjects.PublishSubject

/** Asks the home screen to reload its content; any posted value triggers the refresh. */
class HomeEventBus private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @Volatile
        private var instance: HomeEventBus? = null

        @JvmStatic
        fun getInstance(): HomeEventBus =
            instance ?: synchronized(this) { instance ?: HomeEventBus().also { instance = it } }
    }
}
