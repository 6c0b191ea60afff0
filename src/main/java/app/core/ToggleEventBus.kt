package app.core

import io.reactivex.subjects.PublishSubject

/** Broadcasts toggle states (such as the alerts sheet opening) to the screens that react to them. */
class ToggleEventBus private constructor() {
    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        @Volatile
        private var instance: ToggleEventBus? = null

        @JvmStatic
        fun getInstance(): ToggleEventBus = instance ?: synchronized(this) { instance ?: ToggleEventBus().also { instance = it } }
    }
}
