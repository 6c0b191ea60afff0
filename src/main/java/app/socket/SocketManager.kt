/*
 * Holds one OkHttp WebSocket and its SocketListener. connect must run before send: it creates the
 * listener whose channel send later returns for reading replies, and it opens the socket with that
 * listener receiving its events.
 */
package app.socket

import kotlinx.coroutines.channels.Channel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import java.util.concurrent.TimeUnit

class SocketManager {
    // Read and cleared by the logout dialog, which closes the live connection
    var webSocket: WebSocket? = null
    var listener: SocketListener? = null
    /**
     * Sockets built from this client send a ping every 10 seconds and give up connecting after 30
     * seconds.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(39, TimeUnit.SECONDS)
        .pingInterval(10, TimeUnit.SECONDS)
        .hostnameVerifier(HttpInterceptor())
        .build()

    companion object {
        var instance: SocketManager? = null
        fun instance(): SocketManager? {
            return instance
        }
    }

    /**
     * Sending is skipped when there is no socket, and exceptions are printed. The channel is
     * returned either way and is null only before connect has run.
     */
    fun send(message: String): Channel<SocketUpdate>? {
        try {
            webSocket?.send(message)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return listener?.channel
    }

    fun connect(wsURL: String) {
        SocketListener().let {
            this.listener = it
            try {
                webSocket = client.newWebSocket(
                    Request.Builder().url(wsURL).build(),
                    it
                )

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    }


}
