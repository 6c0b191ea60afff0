package bus

import io.reactivex.subjects.PublishSubject

/** Carries read and marker state changes of content to the screens listing it. */
class MarkerEventBus private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { MarkerEventBus() }

        @JvmStatic
        fun getInstance(): MarkerEventBus = instance
    }
}
