/*
 * Turns flow emissions into view-model state for several screens. emit casts each value by type
 * and hands it to handleResource or handleRecord. These cast the held view model to the matching
 * class and update its lists and LiveData. primaryFlag and secondaryFlag steer paging for each
 * screen, such as clearing, appending or trimming the held list. Several paths change the held
 * list in place and then republish that same object.
 */
package app.home2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.home.Latest
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import com.oblalin.aurora.commons.model.pulse_survey.Surveys
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.sfcore.model.ActivityList as ResultsResponse
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import com.oblalin.aurora.sfcore.modelnew.home.searchListing.site.site.SiteSearchResult
import dateutil.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import lists.ListUtils
import app.survey.state.SurveyViewModel
import app.recognition.hub2.RecognitionComposeViewModel
import app.core.base.AbstractRecord
import app.core.base.ErrorState as ErrorRecord
import app.core.base.SuccessState as SuccessRecord
import app.listing4.ListingRefresher
import app.listing4.ShowErrorLambda
import app.listing4.SiteListViewModel
import app.listing4.SortComparator
import util.AppUtils

// type 0: home tiles, 1: recognition activity, 2: site search, any other value: pulse surveys
class ResponseCollector(
    val viewModel: ViewModel,
    val primaryFlag: Boolean,
    val secondaryFlag: Boolean,
    val type: Int
) : FlowCollector<Any?> {

    /**
     * Handles Resource emissions for the recognition activity screen (type 1) and, for every other
     * type that reaches it, the pulse survey screen.
     */
    fun handleResource(resource: Resource<*>) {
        when (this.type) {
            1 -> {
                val recognitionViewModel = viewModel as RecognitionComposeViewModel
                // requestStarted is set on every emission, Loading included, before the state is
                // inspected.
                recognitionViewModel.requestStarted.value = true
                val loading = recognitionViewModel.isLoading
                if (resource is Resource.Loading) {
                    loading.postValue(true)
                } else {
                    val errorEvent = recognitionViewModel.resultEvent
                    // On error the loading flag and result event are cleared first; reportError
                    // runs only when the error carries a throwable.
                    if (resource is Resource.Error) {
                        loading.postValue(false)
                        errorEvent.postValue(null)
                        val throwable = resource.throwable
                        if (throwable != null) {
                            recognitionViewModel.reportError(throwable, 0, false)
                        }
                    } else if (resource is Resource.Success) {
                        loading.postValue(false)
                        val data = resource.data as ResultsResponse?
                        val hasItems = ListUtils.hasItems(data?.results)
                        val itemsLiveData = recognitionViewModel.activityResults
                        if (hasItems) {
                            val activityItems = recognitionViewModel.activityItems
                            // primaryFlag drops everything accumulated so far, so this page
                            // replaces the list instead of extending it.
                            if (primaryFlag) {
                                activityItems.clear()
                            }
                            if (secondaryFlag) {
                                androidx.fragment.app.r_2.B(activityItems, 1)
                            }
                            val latestData = resource.data as ResultsResponse?
                            val results = latestData?.results as ArrayList<ActivityItem>?
                            if (results != null) {
                                for (item in results) {
                                    // Each item's recipients are reordered by orderPeople against
                                    // the current user id, with an empty string passed when no
                                    // user id is available.
                                    val userId = AppUtils.getCurrentUserId() ?: ""
                                    item.recipients =
                                        RecognitionComposeViewModel.orderPeople(recognitionViewModel, userId, item.recipients)
                                }
                                activityItems.addAll(results)
                                // Fewer than 10 results marks the last page; on that path the list
                                // is published to itemsLiveData without a placeholder row.
                                if (results.size < 10) {
                                    recognitionViewModel.hasMorePages = false
                                    itemsLiveData.postValue(activityItems)
                                } else {
                                    // With 10 or more results an empty ActivityItem is appended
                                    // after them; for example, a page of 10 publishes 11 entries,
                                    // and hasMorePages is left unchanged.
                                    activityItems.add(ActivityItem())
                                    itemsLiveData.postValue(activityItems)
                                }
                            }
                        }
                        // This runs for every success, including pages without items, so an empty
                        // or absent published list resets itemCount to 0.
                        errorEvent.postValue(null)
                        val currentItems = itemsLiveData.value as Collection<*>?
                        if (currentItems == null || currentItems.isEmpty()) {
                            recognitionViewModel.itemCount.value = 0
                        }
                    }
                }
            }

            else -> {
                // Any type other than 1 is treated as the survey screen, so the held view model
                // must be a SurveyViewModel.
                val surveyViewModel = viewModel as SurveyViewModel
                surveyViewModel.apiCalled.value = true
                // isLoading is cleared for every state, Loading included, before the state is
                // checked.
                surveyViewModel.isLoading.value = false
                if (resource is Resource.Success) {
                    surveyViewModel.loadError.value = false
                    val data = resource.data as Surveys?
                    val surveys = surveyViewModel.surveyItems
                    // If the reply has no data or no survey list, the items already held are kept
                    // and are what the checks below see.
                    if (data != null) {
                        val loadedSurveys = data.surveys
                        if (loadedSurveys != null) {
                            surveys.clear()
                            surveys.addAll(loadedSurveys)
                        }
                    }
                    if (surveys.isEmpty()) {
                        surveyViewModel.showEmpty.value = true
                    } else {
                        // Days remaining are computed from windowClosesAt only when primaryFlag is
                        // false.
                        if (!primaryFlag) {
                            for (survey in surveys) {
                                survey.surveyClosedInDays = DateUtils.getDaysRemaining(survey.windowClosesAt)
                            }
                        }
                        val surveysLiveData = surveyViewModel.surveys
                        if (secondaryFlag) {
                            val sorted = surveys.sortedWith(SortComparator(3))
                            val limit = surveyViewModel.listLimit
                            // The sorted surveys are copied into a new list and cut to listLimit
                            // when it is positive; for example, a limit of 3 with 5 surveys
                            // publishes the first 3 in comparator order, while a limit of 0
                            // publishes all 5.
                            surveysLiveData.value = ArrayList(if (limit > 0) sorted.take(limit) else sorted)
                        } else {
                            // Without secondaryFlag the LiveData receives the surveyItems list
                            // object itself, not a copy.
                            surveysLiveData.value = surveys
                        }
                    }
                } else if (resource is Resource.Error) {
                    surveyViewModel.errorEvent.value = resource.throwable
                } else {
                    // Any state other than Success or Error, such as Loading, is reported as a
                    // generic Throwable.
                    surveyViewModel.errorEvent.value = Throwable("Genric")
                }
            }
        }
    }

    /**
     * Handles AbstractRecord emissions: type 0 drives the home tiles, and every other type that
     * reaches it drives the site search listing.
     */
    fun handleRecord(record: AbstractRecord) {
        when (this.type) {
            0 -> {
                if (record is ErrorRecord) {
                    (viewModel as HomeViewModel).onTilesError(primaryFlag)
                } else if (record is SuccessRecord) {
                    // With secondaryFlag the new tiles are appended to the existing homeTiles and
                    // the same list is republished; otherwise onTilesLoaded receives them together
                    // with primaryFlag.
                    if (secondaryFlag) {
                        val homeViewModel = viewModel as HomeViewModel
                        homeViewModel.homeTiles.addAll(record.data as Collection<HomeBaseModel>)
                        val tiles = homeViewModel.homeTiles
                        homeViewModel.homeTilesLiveData.value = tiles
                    } else {
                        (viewModel as HomeViewModel).onTilesLoaded(record.data as List<HomeBaseModel>, primaryFlag)
                    }
                }
            }

            else -> {
                if (record is SuccessRecord) {
                    val response = record.data as BaseResponse<*>?
                    if (response != null) {
                        val result = response.result as SiteSearchResult?
                        if (result != null) {
                            val listOfItems = result.listOfItems
                            if (listOfItems != null) {
                                val searchViewModel = viewModel as SiteListViewModel
                                if (listOfItems.isNotEmpty()) {
                                    // With primaryFlag on a non-empty feed, the feed and -1 are
                                    // passed to r_2.z; otherwise secondaryFlag clears the feed so
                                    // that the new page replaces it.
                                    if (primaryFlag && searchViewModel.feedList.size > 0) {
                                        androidx.fragment.app.r_2.z(searchViewModel.feedList, -1)
                                    } else if (secondaryFlag) {
                                        searchViewModel.feedList.clear()
                                    }
                                    // Null entries and entries without an item are skipped; for
                                    // example, 5 entries with one null are added as 4 items.
                                    val latestItems = ArrayList<Latest>()
                                    for (item in listOfItems) {
                                        if (item != null) {
                                            val latest = item.item
                                            if (latest != null) {
                                                latestItems.add(latest)
                                            }
                                        }
                                    }
                                    searchViewModel.feedList.addAll(latestItems)
                                }
                                // This runs even when the page was empty. A token stores itself
                                // and appends a "progress" entry at the end of the feed; no token
                                // sets nextPageToken to "" and adds no entry.
                                val nextPageToke = result.nextPageToke
                                if (nextPageToke != null) {
                                    searchViewModel.nextPageToken = nextPageToke
                                    val latest = Latest()
                                    latest.itemType = "progress"
                                    searchViewModel.feedList.add(latest)
                                } else {
                                    searchViewModel.nextPageToken = ""
                                }
                            }
                        }
                    }
                    // This reset runs for every success record, even when the response or result
                    // is null, so the loading flags always clear and the current feed is
                    // republished.
                    val siteSearchViewModel = viewModel as SiteListViewModel
                    siteSearchViewModel.isLoading = false
                    siteSearchViewModel.pollLiveData.value = siteSearchViewModel.feedList
                    siteSearchViewModel.loading.value = false
                    // ListingRefresher is started on the main dispatcher inside the view model's
                    // scope, after the feed has been published.
                    siteSearchViewModel.viewModelScope.launch(Dispatchers.Main) {
                        ListingRefresher(siteSearchViewModel).run()
                    }
                } else if (record is ErrorRecord) {
                    val siteSearchViewModel = viewModel as SiteListViewModel
                    siteSearchViewModel.isLoading = false
                    // On error the listing LiveData is set to null, and ShowErrorLambda receives
                    // the record and primaryFlag on the main dispatcher.
                    siteSearchViewModel.pollLiveData.value = null
                    siteSearchViewModel.loading.value = false
                    siteSearchViewModel.viewModelScope.launch(
                        Dispatchers.Main,
                        block = ShowErrorLambda(siteSearchViewModel, record, primaryFlag)
                    )
                }
            }
        }
    }

    /**
     * Each value is cast to the class its type expects; a value of any other class throws
     * ClassCastException here.
     */
    override suspend fun emit(value: Any?) {
        when (this.type) {
            0 -> handleRecord(value as AbstractRecord)
            1 -> handleResource(value as Resource<*>)
            2 -> handleRecord(value as AbstractRecord)
            else -> handleResource(value as Resource<*>)
        }
    }
}
