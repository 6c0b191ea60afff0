package kotlinx.coroutines

import app.socket.SocketManager

/** Where the app finds its socket client: the session's one, made on first use. */
object SocketRegistry {

    @JvmStatic
    val socketClient: SocketManager
        get() = b0_2.J ?: SocketManager().also { b0_2.J = it }
}
