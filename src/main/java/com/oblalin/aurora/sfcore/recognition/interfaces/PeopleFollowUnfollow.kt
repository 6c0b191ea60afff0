/*
 * Callback that updates one profile's follow state from a user id, person id and tag.
 */
package com.oblalin.aurora.sfcore.recognition.interfaces

interface PeopleFollowUnfollow {
    fun updateProfileFollowUnfollow(sfUserId: String, peopleId: String, tag: String?)
}
