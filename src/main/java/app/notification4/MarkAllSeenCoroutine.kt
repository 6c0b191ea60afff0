package app.notification4

import java.lang.reflect.Type

import kotlinx.coroutines.b0_2
import kotlinx.coroutines.channels.consumeEach

import app.endpoint.model.WSEndpointResponse
import app.json.JsonParser

suspend fun NotificationViewModel.markAllSeenCoroutine(notificationCount: Int) {
    // Returns without any update when the socket client or the send channel is null.
    val socketClient = b0_2.J ?: return
    val query = NotificationViewModel.buildUpdateStateQuery("markAllNotificationSeen", "")

    val channel = socketClient.send(query) ?: return

    // Each message on the channel is handled until the channel closes. Only status "200" updates
    // the count; other replies and socket errors are only printed.
    channel.consumeEach { update ->
        when (val error = update.exception) {
            null -> {
                val responseType: Type = SeenResponseType().type
                val wsEndpointResponse = JsonParser().fromJson(update.text, responseType) as WSEndpointResponse?
                wsEndpointResponse?.let {
                    if (it.status == "200") {
                        println("response seen = ${it.status}")
                        markAllSeenUpdate(notificationCount)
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
