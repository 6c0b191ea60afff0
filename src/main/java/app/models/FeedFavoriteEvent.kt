/*
 * Data event carrying a feed element id and its favorite flag.
 */
package app.models

data class FeedFavoriteEvent (
    val isFavorite: Boolean,
    val feedElementId: String,
)
