/*
 * Routes one incoming socket message. It first parses the message as Notification2: state-update
 * replies go onto the listener channel for waiters such as markRead, and app-config or
 * user-profile changes post a CountHolder on NotificationEventBus. Any other message is parsed
 * again as NotificationBaseModel. If its category maps to a redirect target, the message is pushed
 * to BufferRewinder and raises the stored notification count and the badge.
 */
package app.socket

import app.data2.BufferRewinder
import app.endpoint.model.NotificationBaseModel
import app.feed.model2.CountHolder
import app.feed.model2.MarkerState
import app.feed.model2.TextHolder
import app.net.AppPreferences
import app.notification.model.Notification2
import util.AppUtils
import events.NotificationBadgeBus
import app.events.bus.NotificationEventBus
import json.JsonParser
import kotlinx.coroutines.CoroutineScope
import strings.StringUtils

class SocketMessageHandler(
    private val scope: CoroutineScope,
    private val message: String,
    private val listener: SocketListener
) {

    suspend fun handleMessage() {
        try {
            message.run {
                // A null parse result fails here. That exception, like any other, is caught below
                // and printed, and the message is dropped.
                val notificationModel = JsonParser().fromJson(
                    Notification2::class.java,
                    message
                )!!

                // Messages whose category AppUtils.isValidString rejects are ignored entirely.
                if (!AppUtils.isValidString(notificationModel.category)) {

                    return@run
                } else if (notificationModel.category.equals("Update_Activity_Notification_State")) {
                    // These replies are neither counted nor shown as notifications; they only wake
                    // readers of the channel.
                    listener.channel.send(SocketUpdate(text = message))
                    return@run
                } else if (notificationModel.details.changeType == "app-config") {
                    notificationModel.let {
                        val countHolder = CountHolder()
                        countHolder.count = 1010 // for app config
                        NotificationEventBus.getInstance().post(countHolder)
                    }
                    return@run

                } else if (notificationModel.details.changeType == "user-profile") {
                    notificationModel.let {
                        val countHolder = CountHolder()
                        countHolder.count = 1011 // for user-profile
                        NotificationEventBus.getInstance().post(countHolder)
                    }
                    return@run

                }

                if (!AppUtils.isValidString(message)) {
                    return@run
                }

                val notification = JsonParser().fromJson(
                    NotificationBaseModel::class.java,
                    message
                )
                    ?: return@run

                // Only the validity of the mapped value is used afterwards. For example,
                // "like_my_post" maps to "homeFeed" and so passes the check below.
                val redirectCategory = when (StringUtils.normalize(notification.category)) {
                    "my_content_post", "my_content_like", "content_approval_request", "add_media_to_album", "content_approval_response", "add_content_feedback" -> "content"

                    "like_my_post", "mentions_me_in_reply", "mentions_me_in_post" -> "homeFeed"

                    "change_site_role", "site_membership_request", "site_membership_response" -> "site"

                    "my_content_file_post", "like_my_reply", "comments_on_my_post", "replied_on_my_liked_post" -> "contentFeed"

                    "must_read" -> "norneTo"
                    else -> ""
                }


                if (AppUtils.isValidString(redirectCategory)) {
                    // The raw message text is queued, not the parsed model.
                    BufferRewinder.getInstance()?.push(TextHolder().apply {
                        text = message
                    })

                    MarkerState().apply {
                        marked = true
                    }.let {
                        // The stored count grows by one for each such message, so 4 becomes 5,
                        // before the badge event is sent.
                        AppPreferences.setNotificationCount(AppPreferences.getNotificationCount() + 1)
                        NotificationBadgeBus.getInstance().sendNotificationEvent(it)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }
}
