/*
 * Item on a listener channel: either the text of a received message or a socket exception.
 */
package app.socket

data class SocketUpdate(val text: String? = null, val exception: Throwable? = null)
