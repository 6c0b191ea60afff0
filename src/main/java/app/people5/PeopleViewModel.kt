/*
 * Holds the people list's paging state and the list that PeopleListUpdater fills and posts to
 * peopleLiveData; the repository is also handed to ErrorViewModel.
 */
package app.people5

import androidx.lifecycle.MutableLiveData
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import error.ErrorViewModel
import app.ralvonix.PeopleItem2
import retrofit2.a_2
import app.state.ViewState

class PeopleViewModel(favouritePeopleRepository: ViewState, scheduler: a_2) : ErrorViewModel(favouritePeopleRepository) {

    val repository: ViewState = favouritePeopleRepository
    val scheduler: BaseSchedulerProvider = scheduler
    /**
     * Starts at -1, and any value up to 0 means no further page.
     */
    var nextPageToken = -1

    var isLoading = false
    val people = ArrayList<PeopleItem2?>()
    val peopleLiveData = MutableLiveData<List<PeopleItem2?>?>()
    /** Visibility (View.VISIBLE/GONE) of the list's progress bar and of its error view. */
    val loadingVisibility = MutableLiveData<Int>()
    val errorVisibility = MutableLiveData<Int>()

}
