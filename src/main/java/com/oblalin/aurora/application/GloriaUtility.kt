package com.oblalin.aurora.application

import android.content.Context
import android.os.Bundle
import base.AppContext

/** States a pushed notification goes through on this device. */
enum class StatusValue {
    DELIVERED,
    OPENED
}

/**
 * Keeps the last known state of each push notification (by its app id) on the device and
 * reports every change to analytics.
 */
object GloriaUtility {

    private const val PREFS = "push_notification_status"

    /** Records that the notification with [appId] reached [status]. */
    fun updateLocalPushNotificationStatus(status: StatusValue, appId: String?) {
        record(appId ?: return, status.name)
    }

    /** A notification posted locally by the app was opened. */
    fun notificationOpenedLocal(appId: String?) {
        updateLocalPushNotificationStatus(StatusValue.OPENED, appId)
    }

    /** A server push was opened; [status] is the state the push reported with it. */
    fun notificationOpened(appId: String?, status: Any?) {
        record(appId ?: return, status?.toString() ?: StatusValue.OPENED.name)
    }

    private fun record(appId: String, status: String) {
        val app = AppContext.instance
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(appId, status).apply()
        val bundle = Bundle()
        bundle.putString("app_id", appId)
        bundle.putString("status", status)
        app.firebaseAnalytics.logEvent("push_notification_status", bundle)
    }
}
