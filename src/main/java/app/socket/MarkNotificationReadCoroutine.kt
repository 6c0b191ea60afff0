package app.socket

import app.endpoint.model.WSEndpointResponse
import json.JsonParser
import kotlinx.coroutines.channels.consumeEach

class MarkNotificationReadCoroutine(private val action : String , val notificationId : String = "") {

    suspend fun markRead() {
        // Returns early when no SocketManager or listener exists; unknown actions send an empty
        // string.
        val incomingChannel = (SocketManager.instance()?.send(
            when(action) {
                "markNotificationRead" -> "{'message': {'category': 'Update_Activity_Notification_State','details': {'state': 'read','notification_id':'${notificationId}' } }}"
                "markAllNotificationSeen" ->"{'message': {'category': 'Update_Activity_Notification_State','details': {'state': 'seen',}}}"
               else -> {""}
            }) ?: return)
            // consumeEach cancels the channel when finished, which affects every other reader of
            // this shared listener channel.
            incomingChannel.consumeEach { update ->
                if (update.exception == null) {
                    (JsonParser().fromJsonType(update.text,
                        SocketUpdateTypeToken().getType())
                            as WSEndpointResponse?)?.let { response ->
                        if (response.status == "200") {
                        }
                    }
                }
            }
    }
}
