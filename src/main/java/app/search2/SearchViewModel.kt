/*
 * Holds the search screen's state: the full apps list and its filtered subset, plus a searchState
 * flow that loaders and collectors write on background coroutines. Construction starts loading the
 * apps. search() filters apps locally and, while online, starts a remote search; offline, it runs
 * a people suggestion lookup instead. sectionItems, hasRecentSection and currentQuery are shared
 * with ResultCollector, which reads them to merge and publish the popular and recent sections.
 */
package app.search2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.feed.viewmodel.BaseViewModel
import app.common.CommonUtils
import app.content.flow.BaseRepository
import app.core.base.AbstractRecord
import app.core.base.LoadingState
import app.core.base.StartState
import app.extensions.hasValue
import app.factory.ViewState
import app.util.AppUtils
import com.oblalin.aurora.commons.database.core.tables.Recent_search
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import search.model.AutoSearchResult
import search.model.TypedValue2
import java.util.Date

class SearchViewModel : BaseViewModel() {
    companion object {

        /**
         * Checks in order: the image document id, the site title document id, the 240x180
         * thumbnail for "site" items, then img; missing values give an empty string.
         */
        fun getItemImage(item: AutoSearchResult): String {
            if (item.imgContentDocumentId.hasValue()) {
                return AppUtils.buildSimpleFileContentUrl(item.imgContentDocumentId)
            } else if (item.siteTitleContentDocumentId.hasValue()) {
                return AppUtils.buildSimpleFileContentUrl(item.siteTitleContentDocumentId)
            } else if (item.type == "site") {
                return item.imgTHUMB240BY180URL ?: ""
            }
            return item.img ?: ""
        }
    }
    val mAutoCompleteRepo=BaseRepository()
    val appsRepository=ViewState.getAppsRepository()
    /**
     * Assigned only by an online search(); reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var searchJob :Job
    /**
     * The cap on app results in search(); at the default 0, any match is cut to an empty list.
     */
    var maxResults: Int = 0
    var appsLoaded=false
    val searchState= MutableStateFlow<AbstractRecord>(StartState(true))

    /**
     * Caches each section's rows by title so whichever section loads second can include the first.
     */
    val sectionItems= HashMap<String, ArrayList<TypedValue2>>()
    var popularTitle = "Popular"
    var recentTitle = "Recent"

    val allApps= ArrayList<ListOfApp> ()
    val filteredApps= MutableLiveData<List<ListOfApp>>()
    /** The apps matching the current query, as the search screen's result list shows them. */
    val searchResults: MutableLiveData<List<ListOfApp>> get() = filteredApps
    var currentQuery: String = ""
    var hasRecentSection = false


    /**
     * Apps start loading as soon as the view model exists, so search() can usually filter locally.
     */
    init {
        viewModelScope.launch(Dispatchers.IO){
           AppsLoader(this@SearchViewModel).invoke()
        }

    }

     fun search(query: String){
         if(AppUtils.isConnectedToNetwork()) {
             if (appsLoaded) {
                 // A case-insensitive substring match on the app name; apps with a null name never
                 // match.
                 val filteredList = allApps.filter {
                     it.name?.lowercase()?.contains(query.lowercase()) ?: false
                 }
                 // Example: with maxResults 5 and 8 matches, only the first 5 are posted.
                 val finalApps: List<ListOfApp> = if (filteredList.size > maxResults) {

                     filteredList.subList(0, maxResults)
                 } else {

                     filteredList
                 }
                 filteredApps.postValue(finalApps)

             } else {
                 // No app results are posted on this call; the reload only fills allApps for later
                 // searches.
                 viewModelScope.launch(Dispatchers.IO) {
                     AppsLoader(this@SearchViewModel).invoke()
                 }

             }
             // JSONObject.quote escapes and quotes the query, so "a\"b" becomes {"term":"a\"b"}.
             val searchfor = "{\"term\":" + JSONObject.quote(query) + "}"
             searchState.value = LoadingState()
             // LoadingState is set first so the screen shows progress until the collector replaces
             // it.
             searchJob= viewModelScope.launch(Dispatchers.IO) {
                 SearchLoader(this@SearchViewModel, searchfor, query).invoke()
             }
         }
         else{
             viewModelScope.launch(Dispatchers.IO){
                 // Offline, only the people suggestion lookup runs; apps are not filtered.
                 SuggestionLoader(this@SearchViewModel, query).invoke()
             }
         }

    }

    fun saveRecentSearch(query: String) {

        val recentSearch = Recent_search()
        recentSearch.name = query
        recentSearch.name_type = CommonUtils.joinTwo(query,"string")
        recentSearch.type = "string"
        recentSearch.date = Date()
        // GlobalScope is not cancelled with viewModelScope, so the save can finish after the view
        // model is cleared.
        GlobalScope.launch {
            RecentSaver(this@SearchViewModel, recentSearch).invoke()
        }



    }
}
