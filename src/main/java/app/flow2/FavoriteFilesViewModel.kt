package app.flow2

import androidx.lifecycle.MutableLiveData
import app.favourites3.SiteMembershipRepository
import error.ErrorViewModel

class FavoriteFilesViewModel(val videoFavouriteRepository: SiteMembershipRepository) : ErrorViewModel(videoFavouriteRepository) {

    var loading17: Boolean = false
    /**
     * -1 means there is no next page. A positive value means items ends with a null placeholder.
     */
    var nextPageToken = -1
    /**
     * Holds Any? so the null next-page placeholder fits.
     */
    val items = arrayListOf<Any?>()
    val favouriteItems = MutableLiveData<List<Any?>>(emptyList())
    /**
     * Count of results shown; a forced reload sets it back to 0.
     */
    val resultCount = MutableLiveData<Int>(0)
}
