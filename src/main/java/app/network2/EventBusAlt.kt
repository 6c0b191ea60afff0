package app.network2

import io.reactivex.subjects.PublishSubject

/** Bus that tells the home screens to refresh after data they show changed elsewhere. */
class EventBusAlt private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val lazyInstance by lazy { EventBusAlt() }

        @JvmStatic
        fun getInstance(): EventBusAlt = lazyInstance
    }
}
