package app.notification4

import java.lang.reflect.Type

import kotlinx.coroutines.b0_2

import app.endpoint.model.WSEndpointResponse
import app.json.JsonParser

/**
 * Sends markNotificationRead for the given id. A "200" reply is only printed and changes no state
 * here.
 */
suspend fun NotificationViewModel.markReadCoroutine(notificationId: String) {
    // Returns quietly when there is no socket client or the send gives no channel.
    val socketClient = b0_2.J ?: return
    val query = NotificationViewModel.buildUpdateStateQuery("markNotificationRead", notificationId)

    val channel = socketClient.send(query) ?: return

    // Socket errors are printed rather than rethrown, so the coroutine does not fail because of
    // them. The "200" reply ends the wait; iterating does not cancel the shared channel.
    for (update in channel) {
        when (val error = update.exception) {
            null -> {
                val responseType: Type = ReadResponseType().type
                val wsEndpointResponse = JsonParser().fromJson(update.text, responseType) as WSEndpointResponse?
                wsEndpointResponse?.let {
                    if (it.status == "200") {
                        println("response read = ${it.status}")
                        return
                    }
                }
            }
            else -> {
                println("Error occurred onSocketError : ${error.message}")
            }
        }
    }
}
