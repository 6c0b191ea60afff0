/*
 * Holds one notification's data in mutable properties, each defaulting to null or false, so an
 * instance can be created with no arguments and filled in afterwards.
 */
package app.endpoint.model

import app.notification.model.NotificationDetails
import app.model.social.UserProfile

/**
 * Equality, hashCode, toString and copy cover every constructor property, including the lists and
 * nested objects, and sentToId is typed Any? so it takes a value of any type.
 */
data class NotificationBaseModel(
    var user: UserProfile? = null,
    var url: String? = null,
    var text: String? = null,
    var type: String? = null,
    var contentType: String? = null,
    var category: String? = null,
    var fileId: String? = null,
    var siteId: String? = null,
    var privateSiteRequestId: String? = null,
    var state: String? = null,
    var stamp: String? = null,
    var sentToId: Any? = null,
    var isSeen: Boolean = false,
    var isNorneTo: Boolean = false,
    var isRead: Boolean = false,
    var isActionable: Boolean = false,
    var id: String? = null,
    var campaignId: String? = null,
    var createdAt: String? = null,
    var androidToken: String? = null,
    var actionedBy: ActionedBy? = null,
    var isClickable: Boolean = false,
    var newsletterId: String? = null,
    var contentId: String? = null,
    var sound: String? = null,
    var feedId: String? = null,
    var feedCommentId: String? = null,
    var badge: Int? = null,
    var listOfUser: List<UserProfile>? = null,
    var details: NotificationDetails? = null,
)
