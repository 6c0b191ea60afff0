package app.network2

import io.reactivex.subjects.PublishSubject

/** Bus that tells the home screens to refresh after data they show changed elsewhere. */
class EventBusAlt2 private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { EventBusAlt2() }

        @JvmStatic
        fun getInstance(): EventBusAlt2 = instance
    }
}
