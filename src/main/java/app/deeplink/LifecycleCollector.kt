package app.deeplink

import com.oblalin.aurora.deeplink.DeepLinkHandlerActivity
import lifecycleutil.collectWhenStarted

/**
 * Restarts result collection each time the activity reaches started.
 */
suspend fun DeepLinkHandlerActivity.observeLifecycle(){
    // Use the current lifecycle state to collect flows.
    lifecycle.collectWhenStarted {
        observeResult()
    }
}
