package app.recognition.callbacks

/**
 * The people list of the recognition bottom sheet reports follow/unfollow taps through the
 * recognition people follow callback.
 */
typealias UserItemCallback = com.oblalin.aurora.sfcore.recognition.interfaces.PeopleFollowUnfollow
