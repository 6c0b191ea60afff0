/*
 * Sends a notification state update over the shared socket and suspends until a success reply
 * arrives. The reply is read from the listener channel, which SocketMessageHandler feeds with
 * "Update_Activity_Notification_State" messages.
 */
package app.socket

import app.endpoint.model.WSEndpointResponse
import json.JsonParser

class MarkNotificationReadCoroutine(private val action : String , val notificationId : String = "") {

    suspend fun markRead() {
        // Returns at once when there is no SocketManager instance or listener, since there is then
        // no channel to wait on.
        val incomingChannel = (SocketManager.instance()?.send(
            when(action) {
                "markNotificationRead" -> "{'message': {'category': 'Update_Activity_Notification_State','details': {'state': 'read','notification_id':'${notificationId}' } }}"
                "markAllNotificationSeen" ->"{'message': {'category': 'Update_Activity_Notification_State','details': {'state': 'seen',}}}"
               else -> {""}
            }) ?: return)
            // Iterating does not cancel the channel, so other readers of this shared listener
            // channel are unaffected.
            for (update in incomingChannel) {
                // Error updates and unparsable replies are skipped. The loop ends on the first
                // "200" status, whichever notification it concerns, or when the channel closes.
                if (update.exception == null) {
                    (JsonParser().fromJsonType(update.text,
                        SocketUpdateTypeToken().getType())
                            as WSEndpointResponse?)?.let { response ->
                        if (response.status == "200") {
                            return
                        }
                    }
                }
            }
    }
}
