/*
 * A mutable holder for the fields of one notification, all of them optional. An instance can be
 * created empty and filled in field by field. Kotlin's data class supplies equals, hashCode and
 * copy from the constructor properties, and toString is overridden to print each of them.
 */
package app.notification

import app.model.User

/**
 * Every parameter has a default, so a no-argument call gives null strings and false flags. The
 * properties are var, so changing one after the instance is used as a hash key changes its
 * hashCode.
 */
data class NotificationBaseModel(
    var user: User? = null,
    var url: String? = null,
    var text: String? = null,
    var type: String? = null,
    var surveyId: String? = null,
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
    var actionedBy: String? = null,
    var isClickable: Boolean = false,
    var newsletterId: String? = null,
    var contentId: String? = null,
    var sound: String? = null,
    var feedId: String? = null,
    var feedCommentId: String? = null,
    var badge: Int? = null,
    var listOfUser: List<User>? = null,
    var questionId: String? = null,
    var answerId: String? = null,
    var objectId: String? = null
) {

    /**
     * This hand-written toString replaces the generated one, so any new constructor property must
     * be added here by hand. Null values print as "null".
     */
    override fun toString(): String = """NotificationBaseModel(user=$user, url=$url, text=$text, type=$type, surveyId=$surveyId, contentType=$contentType, category=$category, fileId=$fileId, siteId=$siteId, privateSiteRequestId=$privateSiteRequestId, state=$state, stamp=$stamp, sentToId=$sentToId, isSeen=$isSeen, isNorneTo=$isNorneTo, isRead=$isRead, isActionable=$isActionable, id=$id, campaignId=$campaignId, createdAt=$createdAt, androidToken=$androidToken, actionedBy=$actionedBy, isClickable=$isClickable, newsletterId=$newsletterId, contentId=$contentId, sound=$sound, feedId=$feedId, feedCommentId=$feedCommentId, badge=$badge, listOfUser=$listOfUser, questionId=$questionId, answerId=$answerId, objectId=$objectId)"""
}
