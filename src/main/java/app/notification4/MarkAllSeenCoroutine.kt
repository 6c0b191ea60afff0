package app.notification4

import java.lang.reflect.Type

import kotlinx.coroutines.b0_2

import app.endpoint.model.WSEndpointResponse
import app.json.JsonParser

suspend fun NotificationViewModel.markAllSeenCoroutine(notificationCount: Int) {
    // Returns without any update when the socket client or the send channel is null.
    val socketClient = b0_2.J ?: return
    val query = NotificationViewModel.buildUpdateStateQuery("markAllNotificationSeen", "")

    val channel = socketClient.send(query) ?: return

    // Messages on the channel are handled until the "200" reply, which updates the count and ends
    // the wait; other replies and socket errors are only printed. Iterating does not cancel the
    // shared channel.
    for (update in channel) {
        when (val error = update.exception) {
            null -> {
                val responseType: Type = SeenResponseType().type
                val wsEndpointResponse = JsonParser().fromJson(update.text, responseType) as WSEndpointResponse?
                wsEndpointResponse?.let {
                    if (it.status == "200") {
                        println("response seen = ${it.status}")
                        markAllSeenUpdate(notificationCount)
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

/** The launchable form of [markAllSeenCoroutine] for [viewModel] and its [notificationCount]. */
class MarkAllSeenCoroutine(
    private val viewModel: NotificationViewModel,
    private val notificationCount: Int,
    private val continuation: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.markAllSeenCoroutine(notificationCount)
    }
}
