package utils

import com.oblalin.aurora.zeus.navigation_drawer.Feed.FeedPostOptionAction

/**
 * Holds the screen that acts on a feed post's options (favourite, delete); the screen sets itself
 * here when its view is created.
 */
class FeedPostOptionHandler {

    /** The screen the post's option actions are sent to. */
    var optionAction: FeedPostOptionAction? = null
}
