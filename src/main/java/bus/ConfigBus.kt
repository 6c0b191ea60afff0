package bus

import io.reactivex.subjects.PublishSubject

/** App-wide bus that tells screens the app configuration was fetched again (ConfigRefreshEvent). */
class ConfigBus private constructor() {

    @JvmField
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val lazyInstance by lazy { ConfigBus() }

        @JvmStatic
        fun getInstance(): ConfigBus = lazyInstance
    }
}
