package bus

import io.reactivex.subjects.PublishSubject

/** App-wide bus for screen events (toggles, fragment changes) between unrelated screens. */
class AppEventBus private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { AppEventBus() }

        @JvmStatic
        fun getInstance(): AppEventBus = instance
    }
}
