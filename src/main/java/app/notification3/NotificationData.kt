/*
 * Holds a push notification payload as a Gson-mapped data class. Every property is nullable and
 * defaults to null, so a missing key just stays null. Keys without @SerializedName match the
 * property name itself, and only title can be changed after parsing.
 */
package app.notification3

import com.google.gson.annotations.SerializedName

/**
 * The mappings cross: the JSON key peopleId fills people_Id, while peopleId is read from sentById.
 * Since every parameter has a default, Kotlin also emits a no-arg constructor that Gson can use.
 */
data class NotificationData(
        @SerializedName("Url")
        val url: String? = null,
        val badge: String? = null,
        val contentType: String? = null,
        val feedCommentId: String? = null,
        val feedId: String? = null,
        val notificationType: String? = null,
        @SerializedName("notificationtext")
        val notificationText: String? = null,
        @SerializedName("peopleId")
        val people_Id: String? = null,
        @SerializedName("sentById")
        val peopleId: String? = null,
        var title: String? = null,
        val siteId: String? = null,
        val fileId: String? = null,
        val notificationId: String? = null,
        val isActionable: Boolean? = null,
        val isNorneTo: Boolean? = null,
        val contentId: String? = null,
        val privateSiteRequestId: String? = null,
        val messageId: String? = null) {
    /**
     * Labels each value with its Kotlin property name, not its JSON key, so people_Id and peopleId
     * show as named here.
     */
    override fun toString(): String {
        return "NotificationData(url=$url, badge=$badge, contentType=$contentType, " +
                "feedCommentId=$feedCommentId, feedId=$feedId, notificationType=$notificationType, " +
                "notificationText=$notificationText, people_Id=$people_Id, peopleId=$peopleId, " +
                "title=$title, siteId=$siteId, fileId=$fileId, notificationId=$notificationId, " +
                "isActionable=$isActionable, isNorneTo=$isNorneTo, contentId=$contentId, " +
                "privateSiteRequestId=$privateSiteRequestId, messageId=$messageId)"
    }
}
