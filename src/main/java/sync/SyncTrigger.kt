package sync

import utils.AppUtils

/** Starts the background sync of flags and settings once a feature-flag key is known. */
object SyncTrigger {

    @JvmStatic
    fun triggerBackgroundSync() = AppUtils.triggerBackgroundSync()
}
