/*
 * Starts the listing request when an observer subscribes, and hands the result to that subscriber
 * through a ListingCallback of the same type. Type 0 sends params as a query map to
 * getContentType. Any other type sends them as one JSON string to getNotificationListRx. If the
 * service returns no call, nothing is enqueued and the subscriber gets no event.
 */
package app.notification4

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import org.json.JSONObject

class ListingOnSubscribe(
    private val contentRepository: ContentRepository,
    private val params: MutableMap<String, Any?>,
    private val type: Int
) : ObservableOnSubscribe<Any> {

    override fun subscribe(subscriber: ObservableEmitter<Any>) {
        when (type) {
            0 -> {
                contentRepository.service.getContentType(params)?.enqueue(ListingCallback(contentRepository, subscriber, type))
            }

            else -> {
                contentRepository.service.getNotificationListRx(JSONObject(params as Map<*, *>).toString())?.enqueue(ListingCallback(contentRepository, subscriber, type))
            }

        }
    }
}
