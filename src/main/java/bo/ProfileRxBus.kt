package bo

/**
 * The follow bus under the name the profile screen subscribes to: AppUtils.trackFollowPeople posts a
 * person's follow or unfollow there, and the profile redraws its follow button from it.
 */
typealias ProfileRxBus = follows.FollowEventBus
