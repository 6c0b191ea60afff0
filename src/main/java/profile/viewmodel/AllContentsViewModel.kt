/*
 * Builds the JSON body for one page of a person's published content and publishes it as a
 * RequestState on result. response switches to the repository's runRequest LiveData for each new
 * request, so only the latest request's reply is observed.
 */
package profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.oblalin.aurora.sfcore.network.NetworkResponse
import app.feed.viewmodel.BaseViewModel
import app.livedata2.UserAllContentsRepository
import app.network8.RequestState
import org.json.JSONObject
import java.util.WeakHashMap

class AllContentsViewModel(baseRepository: UserAllContentsRepository) :
    BaseViewModel(baseRepository) {

    val result = MutableLiveData<RequestState>()
    val request = RequestState()

    private val allContentsRepository: UserAllContentsRepository = baseRepository

    /** The reply to each request published on [result], run by the all-contents repository. */
    val response: LiveData<NetworkResponse<*>> = result.switchMap {
        // switchMap drops the previous source when result changes, e.g. requesting page 2 while
        // page 1 is pending keeps page 1's reply from reaching response.
        allContentsRepository.runRequest(it.url, it.requestTags, it.call)
    }


    /**
     * The same RequestState object is changed and posted again on every call; only its requestTags
     * is replaced here.
     */
    fun loadAllContents(pageToken: Int, peopleidUser: String) {
        var reqTags = WeakHashMap<String, String>()
        var peopleid: String? = "$peopleidUser"
        // quoted and escaped as a JSON string literal
        peopleid = JSONObject.quote(peopleid)
        // For example, id abc and pageToken 3 give peopleId "abc", nextPageToken 3 and size 16,
        // along with the fixed sort, filter and status.
        val allContentJson =
            "{\"peopleId\":$peopleid,\"sortBy\":\"publishedNewest\",\"filter\":\"author\",\"status\":\"published\",\"nextPageToken\":${pageToken},\"size\":16}"
        val msg = "json allcontents $allContentJson"
        println(msg)
        reqTags.put("allContentJson", allContentJson)
        request.requestTags = reqTags
        result.value = request

    }


}
