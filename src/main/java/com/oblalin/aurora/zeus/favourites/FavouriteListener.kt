/*
 * Callback for a favourite click on a record, carrying the action, a favourite flag and the type.
 */
package com.oblalin.aurora.zeus.favourites

interface FavouriteListener {
    fun handleFavouriteClick(recordId: String, action: String, isFavourite: Boolean, type: String)
}
