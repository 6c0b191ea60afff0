/*
 * Builds the people search request from the selected filters and posts it to searchLiveData for
 * observers to run. getSelectedFilterId turns each filter into a quoted id for the tag, while
 * loadPeople puts the raw ids, paging and sort settings into a fresh map of entries and writes the
 * matching tag and the PEOPLE_FETCH state onto the one shared RequestCache.
 */
package app.people4

import androidx.lifecycle.MutableLiveData
import app.feed.viewmodel.BaseViewModel
import app.network6.PeopleRequestType
import app.network6.RequestCache
import app.repository.SearchRepository
import app.response3.PeopleFilterItem
import util.AppUtils
import java.util.WeakHashMap

class PeopleSearchViewModel(baseRepository: SearchRepository) : BaseViewModel(baseRepository) {
    val peopleFetchRequest = RequestCache()
    val searchLiveData =  MutableLiveData<RequestCache>()

    /**
     * Returns the selected filter's id wrapped in double quotes, so id d1 becomes "d1"; with
     * nothing selected, "category" yields "All" in quotes and every other filter yields null.
     */
    fun getSelectedFilterId(searchFor: String,
                                    selectedFilter: HashMap<String, PeopleFilterItem>): String? {
        return if (selectedFilter[searchFor] != null) {
            "\"" + selectedFilter[searchFor]!!.id + "\""
        } else {
            if (searchFor == "category") {
                "\"" + "All" + "\""
            } else {
                null
            }
        }
    }

    fun loadPeople(isComingFromSearch: Boolean, selectedFilter: HashMap<String, PeopleFilterItem>, nextPageToken: String?, term: String?, size: Int) {

        val peopleCache = WeakHashMap<String, Any?>()
        peopleCache["term"] = term
        peopleCache["isComingFromSearch"] = isComingFromSearch
        val departmentId = getSelectedFilterId("department", selectedFilter)
        val locationId = getSelectedFilterId("location", selectedFilter)
        val peopleCategory = getSelectedFilterId("category", selectedFilter)
        val segmentFilter = getSelectedFilterId("segment", selectedFilter)
        val expertiseFilter = getSelectedFilterId("expertises", selectedFilter)
        val titleFilter = getSelectedFilterId("title", selectedFilter)

        peopleCache["includeTotal"] = true
        // True unless a segment is selected whose quoted id AppUtils accepts as a valid string;
        // the segment id itself is not put into the entries.
        peopleCache["limitToSubsegment"] = !AppUtils.isValidString(segmentFilter)
        peopleCache["sortBy"] = "first_name"
        peopleCache["size"] = size
        // String.toInt throws NumberFormatException for a token that is not a number; a null token
        // stays null.
        peopleCache["nextPageToken"] = nextPageToken?.toInt()
        if (departmentId != null) {
            peopleCache["department"] = selectedFilter["department"]!!.id
        }
        if (locationId != null) {
            peopleCache["location"] = selectedFilter["location"]!!.id
        }
        if (titleFilter != null) {
            peopleCache["title"] = selectedFilter["title"]?.id
        }
        if (expertiseFilter != null) {
            peopleCache["expertiseId"] = selectedFilter["expertises"]?.id
        }
        if (peopleCategory != null) {
            peopleCache["peopleCategoryId"] = selectedFilter["category"]?.id
        }
        // Keys shaped like a UUID (8-4-4-4-12 word characters joined by hyphens, 36 in all) are
        // copied into the entries under their own key with the selected item's id.
        for (key in selectedFilter.keys) {
            if (key.length == 36) {
                val regex = Regex("^\\w\\w\\w\\w\\w\\w\\w\\w\\-\\w\\w\\w\\w\\-\\w\\w\\w\\w\\-\\w\\w\\w\\w\\-\\w\\w\\w\\w\\w\\w\\w\\w\\w\\w\\w\\w$")
                if (regex.matches(key)) {
                    peopleCache[key] = selectedFilter[key]?.id
                }
            }
        }
        peopleFetchRequest.entries = peopleCache
        // The quoted ids, or the literal null, go into the tag unchanged. The !! on peopleCategory
        // holds because getSelectedFilterId never returns null for "category"; with nothing
        // selected, userCategory is "All".
        peopleFetchRequest.tag = "{\"term\":\"$term\",\"department\":${departmentId},\"expertise\":${expertiseFilter}," +
                "\"location\":${locationId},\"userCategory\":${peopleCategory!!}," +
                "\"size\":${size},\"limitToSubsegment\":${if (!AppUtils.isValidString(segmentFilter)) "\"true\"" else "\"false\""},\"sortBy\":\"first_name\"," +
                "\"includeTotal\":true,\"nextPageToken\":\"$nextPageToken\"}"
        peopleFetchRequest.state = PeopleRequestType.PEOPLE_FETCH
        searchLiveData.value = peopleFetchRequest
    }

}
