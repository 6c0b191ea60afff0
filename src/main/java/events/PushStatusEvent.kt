package events

/**
 * A push notification's app id with its delivery or open status.
 */
class PushStatusEvent(private val id: String?, private val statusValue: String?) {
    fun getAppId(): String? = id

    fun getStatus(): String? = statusValue
}
