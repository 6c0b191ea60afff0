/*
 * Delivers an error to the listener's channel as a SocketUpdate that carries the exception; a
 * failed send is only printed.
 */
package app.socket

class SocketErrorSender(private val listener: SocketListener, private val error: Throwable) {

    suspend fun sendError() {
        try {
            this.listener.channel.send(SocketUpdate(exception = error))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
