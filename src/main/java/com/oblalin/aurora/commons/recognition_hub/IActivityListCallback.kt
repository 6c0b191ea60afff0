package com.oblalin.aurora.commons.recognition_hub

import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.commons.model.recognition_hub.CommentItem

/**
 * Actions raised from the recognition activity feed.
 */
interface IActivityListCallback {

    // callback for open give recognition screen
    fun giveRecognition()

    // callback for open comment screen
    fun comment(activityItem:ActivityItem)

    // callback for showing more comments
    fun showMoreComments()

    // callback for open more options
    fun showMoreOptions(commentItem: CommentItem, position: Int)

    // callback for open comment like
    fun commentLikeClick(commentItem: CommentItem, position: Int)

    // callback for open profile screen
    fun openProfileScreen(peopleId: String)

    // callback for cheer
    fun cheer(activityItem:ActivityItem,cheer: Boolean)
}
