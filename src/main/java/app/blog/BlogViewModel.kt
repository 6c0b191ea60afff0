package app.blog

import androidx.lifecycle.h0_2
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
    val itemsLiveData = h0_2<MutableList<Feed?>>()
    var nextPageToken = ""
    var isLoading = false
}
