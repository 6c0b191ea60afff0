package app.network2

/**
 * The process-wide bus of network state changes (connection lost or back), as the first variant's
 * screens reach it: [subject] is the one stream every listener of the app shares.
 */
class NetworkEventBus private constructor() {
    @JvmField
    val subject: Any = eventbus.NetworkEventBus.instance().events

    companion object {
        private val bus = NetworkEventBus()

        @JvmStatic
        fun getInstance(): NetworkEventBus = bus
    }
}
