package events

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus posted when the app theme (light/dark) changes.
 */
class ThemeBus private constructor() {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    fun post(event: Any) {
        subject.onNext(event)
    }

    companion object {
        private val instance = ThemeBus()

        @JvmStatic
        fun getInstance(): ThemeBus = instance
    }
}
