/*
 * Makes sure the shared reference holds a device token, fetching it on the default dispatcher when
 * it is empty. It then sends the token, device type and bundle id through the repository's token
 * sync flow.
 */
package app.util2

import app.api.QueryParams
import app.coroutines.CoroutineLauncher
import app.data.ActionCollector
import app.network.flows.UserSessionSync
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers

suspend fun registerDeviceToken(tokenRef: Ref.ObjectRef<String>, repository: UserSessionSync) {
    // No cached token yet: fetch it first
    if (tokenRef.element.isEmpty()) {
        CoroutineLauncher.runWithContext(Dispatchers.Default) {
            fetchToken(tokenRef)
        }
    }

    // This is checked again because the fetch can leave the token empty, and in that case nothing
    // is sent.
    if (!tokenRef.element.isNullOrEmpty()) {
        val body = QueryParams()
        body.deviceType = "Android"
        body.deviceToken = tokenRef.element
        body.bundleId = "com.simpplr.SimpplrX"

        repository.syncFcmToken(body)
            .collect(ActionCollector.KIND_15)
    }
}
