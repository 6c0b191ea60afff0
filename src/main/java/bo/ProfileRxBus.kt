package bo

import io.reactivex.subjects.PublishSubject

/** Carries profile changes (photo, details, follow state) to the profile screens. */
class ProfileRxBus private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { ProfileRxBus() }

        @JvmStatic
        fun getInstance(): ProfileRxBus = instance
    }
}
