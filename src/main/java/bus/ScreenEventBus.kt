package bus

import io.reactivex.subjects.PublishSubject

/** App-wide bus for screen events, so a screen opened from another can hear back from it. */
class ScreenEventBus private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { ScreenEventBus() }

        @JvmStatic
        fun getInstance(): ScreenEventBus = instance
    }
}
