package bus

import io.reactivex.subjects.PublishSubject

/** Carries the result of a share to a social network back to the screens waiting on it. */
class ShareResultBus private constructor() {

    @JvmField
    val target: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { ShareResultBus() }

        @JvmStatic
        fun getInstance(): ShareResultBus = instance
    }
}
