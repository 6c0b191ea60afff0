package eventbus

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide bus of network state changes (connection lost or back).
 */
class NetworkEventBus private constructor() {
    @JvmField
    val events: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val bus = NetworkEventBus()

        @JvmStatic
        fun instance(): NetworkEventBus = bus
    }
}
