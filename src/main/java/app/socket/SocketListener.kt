package app.socket

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Listens on the notification web socket: each message is routed by SocketMessageHandler and a
 * failure is passed on as an update carrying the error.
 */
class SocketListener : WebSocketListener() {

    /** Updates for whoever sent over the socket (state changes and failures). */
    val channel: Channel<SocketUpdate> = Channel(Channel.UNLIMITED)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onMessage(webSocket: WebSocket, text: String) {
        scope.launch { SocketMessageHandler(scope, text, this@SocketListener).handleMessage() }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        scope.launch { SocketErrorSender(this@SocketListener, t).sendError() }
    }
}
