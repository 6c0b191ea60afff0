package app.network2

/**
 * The bus the first variant's base screen listens on for an available app update (its listener
 * takes the [app.models.IndexedFlag] the update check announces): [subject] is the one stream of
 * [AppUpdateBus], which the update check posts to.
 */
class NetworkEventBus private constructor() {
    @JvmField
    val subject: Any = AppUpdateBus.getInstance().getSubject()

    companion object {
        private val bus = NetworkEventBus()

        @JvmStatic
        fun getInstance(): NetworkEventBus = bus
    }
}
