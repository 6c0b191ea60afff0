/*
 * Builds a people-filter request and posts it to filterLiveData for observers, without calling a
 * repository itself. Each call fills a fresh map with the filter's action, target and type (under
 * "title"), the filter model and the term, then writes a tag and the PEOPLE_FILTER_FETCH state
 * onto the one shared RequestCache.
 */
package app.people4

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.model.response4.FilterModel
import app.network6.PeopleRequestType
import app.network6.RequestCache
import app.share.BaseShareHandler as BaseRepository // the people filter repository (people.PeopleFilterRepository) is one
import java.util.WeakHashMap

class PeopleFilterViewModel(baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    val peopleFetchRequest = RequestCache()
    val filterLiveData = MutableLiveData<RequestCache>()
    fun loadFilteredPeople(term: String?, nextPageToken: Int?, filterData: FilterModel, size: Int) {
        val peopleCache = WeakHashMap<String, Any?>()
        peopleCache["action"] = filterData.action
        peopleCache["target"] = filterData.target
        peopleCache["title"] = filterData.type
        peopleCache["filterData"] = filterData
        peopleCache["term"] = term
        peopleFetchRequest.entries = peopleCache
        // The tag is built by string templates, so nulls print as null: term null, size 20 and
        // token null give {"term":"null","size":20,"nextPageToken":null}.
        peopleFetchRequest.tag = "{\"term\":\"$term\",\"size\":$size,\"nextPageToken\":" +
                "$nextPageToken}"
        peopleFetchRequest.state = PeopleRequestType.PEOPLE_FILTER_FETCH
        filterLiveData.value = peopleFetchRequest
    }
}
