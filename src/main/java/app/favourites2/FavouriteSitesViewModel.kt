/*
 * Sets up a view model that keeps a favourite-sites list and a LiveData for it, hands the
 * repository to ErrorViewModel and exposes its scheduler provider.
 */
package app.favourites2

import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import error.ErrorViewModel
import java.util.ArrayList
import notifications.FavouriteSitesRepository

class FavouriteSitesViewModel(
    favouriteSitesRepository: FavouriteSitesRepository,
    val scheduler: BaseSchedulerProvider
) : ErrorViewModel(favouriteSitesRepository) {
    private val favouriteSites = ArrayList<Any>()
    private val favouriteSitesLiveData = MutableLiveData<List<Any>>()
}
