package datasource

import app.share.BaseShareHandler

/**
 * Repository of the must-read list and the reply screen: their requests go through the REST
 * client it inherits. Two process-wide slots, one per screen, are filled by the view model factory.
 */
class MediaDataSource : BaseShareHandler() {
    companion object {
        @JvmField
        var instance: MediaDataSource? = null

        @JvmField
        var alternateInstance: MediaDataSource? = null
    }
}
