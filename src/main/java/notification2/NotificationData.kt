/*
 * Holds a notification payload read by Gson, with one nullable property per JSON field, so any key
 * missing from the payload leaves its property null.
 */
package notification2

import com.google.gson.annotations.SerializedName

/**
 * Three JSON keys differ from their property names through SerializedName, for example sentById
 * fills peopleId; title alone is a var, so it can change after parsing.
 */
data class NotificationData(

    @SerializedName("Url")
    val url:String?=null,

    val badge:String?=null,
    val contentType:String?=null,
    val category:String?=null,
    val feedCommentId:String?=null,
    val feedId:String?=null,
    val isClickable:Boolean?=null,
    val notificationType:String?=null,

    @SerializedName("notificationtext")
    val notificationText:String?=null,

    @SerializedName("sentById")
    val peopleId:String?=null,

    var title:String?=null,

    val siteId:String?=null,
    val fileId:String?=null,
    val notificationId:String?=null,

    val isActionable:Boolean?=null,
    val isNorneTo:Boolean?=null,
    val contentId:String?=null,
    val privateSiteRequestId:String?=null,
    val answerId:String?=null,
    val questionId:String?=null,
    val surveyInstanceId:String?=null,
    val objectId:String?=null

) {
}
