/*
 * Callback that updates follow state from an sfUserId, a peopleId and an optional tag.
 */
package com.oblalin.aurora.zeus.recognition.interfaces

interface PeopleFollowUnfollow {
    fun updateProfileFollowUnfollow(sfUserId: String, peopleId:String, tag:String?)
}
