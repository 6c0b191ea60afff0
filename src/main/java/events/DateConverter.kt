/*
 * Each push bus is created once when the object initialises, and its getter returns that same
 * instance, so every caller posts to and hears one subject. The profile and settings buses come
 * from their own classes' instance fields and may be null.
 */
package events

import app.core.ads.ProfileUpdateEventBus
import app.core.ads.SettingsEventBus

/**
 * Hands out the process-wide event buses: each bus is made once and shared by every caller.
 */
object DateConverter {
    /**
     * The post-message and notification-opened buses share the PushStatusEvent type but are
     * separate subjects, so an item posted on one never reaches the other.
     */
    private val postMessageEventBus = PushEventBus<PushStatusEvent>()
    private val localPushEventBus = PushEventBus<Any>()
    private val notificationOpenedBus = PushEventBus<PushStatusEvent>()
    private val pushNotificationEventBus = PushEventBus<Any>()
    private val sessionEventBus = PushEventBus<Int>()

    @JvmStatic
    fun eventBus(): ProfileUpdateEventBus? = ProfileUpdateEventBus.instance

    @JvmStatic
    fun getSettingsEventBus(): SettingsEventBus? = SettingsEventBus.instance

    @JvmStatic
    fun getPostMessageEventBus(): PushEventBus<PushStatusEvent> = postMessageEventBus

    @JvmStatic
    fun getLocalPushEventBus(): PushEventBus<Any> = localPushEventBus

    @JvmStatic
    fun getNotificationOpenedBus(): PushEventBus<PushStatusEvent> = notificationOpenedBus

    @JvmStatic
    fun getPushNotificationEventBus(): PushEventBus<Any> = pushNotificationEventBus

    @JvmStatic
    fun getSessionEventBus(): PushEventBus<Int> = sessionEventBus
}
