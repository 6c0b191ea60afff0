package app.models

/**
 * Carries a favorite toggle for one site; isFavourite is the new state.
 */
data class FavouriteEvent(
    val siteId: String?,
    val isFavourite: Boolean,
)
