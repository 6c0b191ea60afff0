package app.blog

import androidx.lifecycle.MutableLiveData
import app.awareness.NorneToRepository
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import error.ErrorViewModel
import model.content.ContentItem as Feed
import retrofit2.a_2

/**
 * Holds the blog feed for paging; items may end with a null loading row while nextPageToken is
 * non-empty.
 */
class BlogViewModel(val norneToReprository: NorneToRepository,
                    scheduler : a_2
) : ErrorViewModel(norneToReprository) {

    val scheduler: BaseSchedulerProvider = scheduler
    val items = ArrayList<Feed?>()
    val itemsLiveData = MutableLiveData<MutableList<Feed?>>()
    var nextPageToken = ""
    var isLoading = false
    /** The page being requested; a refresh starts it over at the screen's first page. */
    val pageIndex = MutableLiveData<Int>()
    /** Visibility (View.VISIBLE/GONE) of the empty-list view; hidden while a page is requested. */
    val emptyVisibility = MutableLiveData<Int>()
}
