/*
 * Carries a feed element's id and whether it is now a favorite.
 */
package app.feed.model2

data class FeedFavoriteEvent(val isFavorite: Boolean,val feedElementId: String)
