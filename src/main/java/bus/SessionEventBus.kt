package bus

import io.reactivex.subjects.PublishSubject

/** Carries session events (sign-in state, refresh) to the screens that reload on them. */
class SessionEventBus private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val lazyInstance by lazy { SessionEventBus() }

        @JvmStatic
        fun getInstance(): SessionEventBus = lazyInstance
    }
}
