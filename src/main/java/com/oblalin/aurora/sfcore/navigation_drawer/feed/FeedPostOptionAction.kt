/*
 * Callbacks for a feed post's menu actions, each given the post's position.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.feed

interface FeedPostOptionAction {
    fun deleteFeed(position: Int)
    fun favoriteUnFavoriteFeed(position: Int)
    fun reportPost(position: Int)
}
