package app.network2

import app.models.IndexedFlag
import io.reactivex.subjects.PublishSubject

/** Bus that announces an available app update; the flag's index is the latest build number. */
class AppUpdateBus private constructor() {

    private val subject: PublishSubject<IndexedFlag> = PublishSubject.create()

    fun getSubject(): PublishSubject<IndexedFlag> = subject

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { AppUpdateBus() }

        @JvmStatic
        fun getInstance(): AppUpdateBus = instance
    }
}
