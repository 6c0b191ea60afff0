package app.network2

import io.reactivex.subjects.PublishSubject

/**
 * Bus for content-state changes (likes, approvals) and for navigation requests (routeEvents)
 * between screens.
 */
class RxEventBus private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    @JvmField
    val routeEvents: PublishSubject<Any> = PublishSubject.create()

    val routeSubject: PublishSubject<Any>
        get() = routeEvents

    companion object {
        @JvmField
        val instance = RxEventBus()

        @JvmStatic
        fun getInstance(): RxEventBus = instance
    }
}
