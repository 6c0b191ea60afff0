/*
 * Starts one repository call when the Observable is subscribed, picked by type. Type 0 marks
 * notifications read through EmitterCallback. Type 1 fetches a content type, and any other value
 * sends the params as a JSON string for the notification list; both of these go through
 * NotificationResponseCallback.
 */
package notifications

import app.awareness.EmitterCallback
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.json.JSONObject

    class NotificationRequestSubscriber(
        val repository: FavouriteSitesRepository,
        val params: Map<String, Any>,
        val type: Int
    ) : ObservableOnSubscribe<Any> {

        override fun subscribe(emitter: ObservableEmitter<Any>) {
            when (type) {
                // If the service returns a null call, nothing is enqueued and the emitter is never
                // signalled.
                0 -> repository.apiService.markActivityNotification_AsRead(params)
                    ?.enqueue(EmitterCallback(emitter, 1))
                1 -> repository.apiService.getContentType(params)
                    ?.enqueue(NotificationResponseCallback(emitter, repository, 0))
                else -> repository.apiService.getNotificationListRx(JSONObject(params).toString())
                    ?.enqueue(NotificationResponseCallback(emitter, repository, 1))
            }
        }
    }
