/*
 * Builds a people-feed page request and posts it on live, reusing the single action holder each
 * call.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.network6.RequestCache
import app.social.ContentListRepo
import java.util.WeakHashMap

class PeopleFeedViewModel(baseRepository: ContentListRepo) : BaseViewModel(baseRepository) {

    val live=MutableLiveData<RequestCache>()
    val action=RequestCache()

    fun requestNextPage(nextpagetoken: Int, peopleId: String) {

        // A fresh map per call, so one page's parameters never mix with the previous page's.
        val entries = WeakHashMap<String, Any>()
        entries?.put("nextpagetoken",nextpagetoken)
        entries?.put("peopleId",peopleId)
        action.entries=entries
        // postValue is used, so this may be called off the main thread.
        live.postValue(action)


    }
}
