/*
 * Error callback for a favourite update. It publishes the opposite of flag, which undoes the state
 * published before the request. caseId 0 routes the update through FavouriteViewModel's
 * per-content-type subjects, and every other caseId sends it to
 * FavouriteListViewModel.trackFavouriteChange. The content type string is mapped to that side's
 * own type first.
 */
package app.content6

import androidx.lifecycle.ViewModel
import app.favourites.FavouriteListViewModel

class ErrorHandlerLambda(
    private val target: ViewModel,
    private val flag: Boolean,
    private val itemId: String,
    private val contentType: String,
    private val caseId: Int
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        when (caseId) {
            0 -> handleError(error)
            else -> handleError(error)
        }
    }

    fun handleError(error: Throwable) {
        when (caseId) {

            0 -> {
                // Paired with addFavourite, which publishes flag before the request and passes
                // caseId 0.
                FavouriteViewModel.publishFavouriteUpdate(
                    FavouriteViewModel.toContentType(contentType),
                    itemId,
                    !flag
                )
            }
            else -> {
                FavouriteListViewModel.trackFavouriteChange(
                    !flag,
                    itemId,
                    FavouriteListViewModel.toFavouriteType(contentType)
                )
            }
        }
    }

}
