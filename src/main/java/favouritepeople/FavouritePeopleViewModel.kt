package favouritepeople

import androidx.lifecycle.MutableLiveData
import app.launchpad.FavouritePeopleRepository
import app.ui.shimmer.ErrorViewModel
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import members.MemberItem
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider as Scheduler

class FavouritePeopleViewModel(
    private val favouritePeopleRepository: FavouritePeopleRepository,
    scheduler: Scheduler
) : ErrorViewModel(favouritePeopleRepository) {

    private val schedulerProvider: BaseSchedulerProvider = scheduler
    /** The favourite people source; the screen sends its page and favourite requests through it. */
    val repository: FavouritePeopleRepository get() = favouritePeopleRepository
    /** Threads the screen's requests run on (io) and report on (ui). */
    val scheduler: BaseSchedulerProvider get() = schedulerProvider
    /**
     * Published list may contain null entries that act as loading placeholders.
     */
    val peopleLiveData = MutableLiveData<List<MemberItem?>>()
    val people = ArrayList<MemberItem?>()
    /**
     * -1 before the first load; values above 0 mean another page can be requested.
     */
    var nextPageToken = -1
    /**
     * Cleared by FavouritePeopleResultHandler after every success or failure.
     */
    var isLoading: Boolean = false
}
