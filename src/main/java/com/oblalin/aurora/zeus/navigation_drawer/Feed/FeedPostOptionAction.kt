/*
 * Callbacks to favorite or unfavorite, or delete, the feed post at a position.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Feed

interface FeedPostOptionAction {

    fun favoriteUnFavoriteFeed(position: Int)
    fun deleteFeed(position: Int)

}
