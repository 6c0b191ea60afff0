/*
 * Callback contract reporting a favourite click's record, action, state and type.
 */
package com.oblalin.aurora.sfcore.favourites

interface FavouriteListener {
    fun handleFavouriteClick(recordId: String, action: String, isFavourite:Boolean, type:String)
}
