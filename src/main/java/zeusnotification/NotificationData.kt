package zeusnotification

import com.google.gson.annotations.SerializedName

/** Push payload of the zeus variant: what the notification says and which screen it opens. */
data class NotificationData(

    val badge:String?=null,
    val contentType:String?=null,
    val category:String?=null,
    val notificationType:String?=null,

    @SerializedName("notificationtext")
    val notificationText:String?=null,

    @SerializedName("sentById")
    val peopleId:String?=null,

    @SerializedName("peopleId")
    val people_Id:String?=null,

    val siteId:String?=null,
    val fileId:String?=null,
    val notificationId:String?=null,
    val messageId:String?=null,

    val isActionable:Boolean?=null,
    val isNorneTo:Boolean?=null,
    val contentId:String?=null,
    val privateSiteRequestId:String?=null
)
