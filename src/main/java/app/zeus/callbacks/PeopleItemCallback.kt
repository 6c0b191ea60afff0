package app.zeus.callbacks

/** The follow/unfollow listener the people list bottom sheet (zeus) hands to its adapter. */
typealias PeopleItemCallback = com.oblalin.aurora.zeus.recognition.interfaces.PeopleFollowUnfollow
