/*
 * Receives network responses for the people tab and applies them to the fragment's lists. Mode 0
 * builds the people list, and any other mode fills the filter values list. Only a
 * `SuccessResponse` changes data; failure and exception responses are ignored. The request context
 * arrives in the response's headers map under the keys "term", "title", "filterData" and
 * "isComingFromSearch". Both lists page the same way: the trailing "loadmore" row is removed
 * before a later page is appended, and a new one is added when a next page token exists.
 */
package app.filters.adapters

import json.JsonUtils

import android.view.View
import androidx.lifecycle.Observer
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.core.tables.PeopleTabModel
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import app.common.CommonUtils
import response.ActionResponse
import app.response3.PeopleFilterItem
import app.network8.ExceptionResponse
import app.network8.FailureResponse
import app.network8.ResponseWrapper
import app.network8.SuccessResponse
import app.filter.ApiResponse
import app.filter.FilterItem
import retrofit2.Response
import utils.AppUtils

// mode 0 handles the people list response, any other mode the filter list response
class PeopleTabObserver(val fragment: PeopleTabFragment, val mode: Int) : Observer<Any?> {

    override fun onChanged(responseWrapper: Any?) {

        when (mode) {

            0 -> {
                val responseWrapper2 = responseWrapper as ResponseWrapper?
                if (!fragment.filterDirty) {
                    // The wrapper must be non-null here, and this branch runs only while
                    // `filterDirty` is false.
                    when (val response = responseWrapper2!!.response) {
                        is SuccessResponse -> {
                            val apiResponse = JsonUtils.asReply((response.body as? Response<*>)?.body(), ApiResponse::class.java)
                            // The `!!` throws if the body cannot be read as an `ApiResponse`. A
                            // response whose `result` is null leaves the list unchanged.
                            if (null != apiResponse!!.result) {
                                saveAllPeopleRecordsRecursively(response, fragment.firstPage)

                            }

                        }
                        is FailureResponse -> {
                        }
                        is ExceptionResponse -> {
                        }
                        else -> {
                        }
                    }
                }

                // The skeleton and refresh control are reset on every outcome, even when the
                // response was skipped.
                fragment.hideSkeleton()
                fragment.refreshLayout.isEnabled = true
                fragment.refreshLayout.isRefreshing = false
            }

            else -> {
                val responseWrapper2 = responseWrapper as ResponseWrapper
                // The loading views are hidden before the outcome is checked, so failed responses
                // also leave the filter list visible.
                fragment.hideFilterSkeleton()
                fragment.progressFilterLoading.visibility = View.GONE
                fragment.filtersDataRecyclerView.visibility = View.VISIBLE
                fragment.errorFilterText.visibility = View.GONE
                when (val r2Response = responseWrapper2.response) {
                    is SuccessResponse -> {

                        val peopleFilterResponse = JsonUtils.asReply((r2Response.body as? Response<*>)?.body(), ActionResponse::class.java)!!
                        // The next page token is stored as is and may be null.
                        fragment.pageOffset = peopleFilterResponse.result?.nextPageToken

                        var peopleTabList = fragment.filterItems
                        if (fragment.firstPage) {
                            peopleTabList!!.clear()
                        } else {
                            // On later pages, a trailing "loadmore" row is removed. After the
                            // removal, the list size equals the removed row's index, which is why
                            // that size is passed to `notifyItemRemoved`.
                            if (peopleTabList!!.size > 0) {
                                val peopleTabItem = peopleTabList[peopleTabList.size - 1] as PeopleFilterItem
                                if (peopleTabItem.itemType!!.contains("loadmore")) {
                                    peopleTabList.removeAt(peopleTabList.size - 1)
                                    fragment.adapterFilterList.notifyItemRemoved(peopleTabList.size)
                                }
                            }
                        }

                        val listOfItems = peopleFilterResponse.result?.listOfItems!!
                        val mapData = fragment.filterValueMap
                        if (fragment.firstPage) {
                            // The "title" header is the key into `filterValueMap`. If a value is
                            // already chosen for it, that value goes first in the list and
                            // `addFilterFromAction` gets false; otherwise it gets true.
                            if (mapData[r2Response.headers["title"]] != null) {
                                peopleTabList.add(mapData[r2Response.headers["title"]] as PeopleFilterItem)
                                fragment.addFilterFromAction(r2Response, false)
                            } else {
                                fragment.addFilterFromAction(r2Response, true)
                            }
                        }

                        for (item in listOfItems) {
                            // A value with the same name as the chosen value is skipped, so the
                            // chosen value is not listed twice.
                            if (mapData[r2Response.headers["title"]] != null && (mapData[r2Response.headers["title"]] as PeopleFilterItem?)?.name.equals(item.name)) {
                                continue
                            }
                            peopleTabList.add(item)
                        }

                        // An empty list shows the no-results message with the term, or with the
                        // `filterData` label when the term is not valid text.
                        if (peopleTabList.size < 1) {
                            val term = r2Response.headers["term"] as String
                            if (AppUtils.isValidText(term)) {
                                fragment.showSearchNoResults(term)
                            } else {
                                val filterData = r2Response.headers["filterData"] as FilterItem
                                fragment.showSearchNoResults(filterData.label as String)
                            }
                        }

                        fragment.adapterFilterList.notifyDataSetChanged()
                    }

                    is FailureResponse -> {
                    }
                    is ExceptionResponse -> {
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Builds the people list from one success response: it replaces the list or extends it, adds a
     * count header and a trailing "loadmore" row, then updates the paging flags.
     */
    private fun saveAllPeopleRecordsRecursively(response: SuccessResponse, firstPage: Boolean) {
        val peopleTabSuccessResponse = JsonUtils.asReply((response.body as? Response<*>)?.body(), ApiResponse::class.java)
        var peopleTabList = fragment.peopleItems
        var isTermEmpty = false
        // A later page with an empty term is an append. Only in that case is the previous
        // "loadmore" row stripped and the existing rows kept.
        if (!firstPage) {
            if ((response.headers["term"] as String).isEmpty()) {
                isTermEmpty = true
                if (peopleTabList.size > 0) {
                    val peopleTabItem = peopleTabList[peopleTabList.size - 1] as PeopleTabModel
                    if (peopleTabItem.tabName!!.contains("loadmore")) {
                        peopleTabList.removeAt(peopleTabList.size - 1)
                        fragment.adapterPeopleList.notifyItemRemoved(peopleTabList.size)
                    }
                }
            }
        }

        // The first page, or any page with a term, replaces the list. For example, a second page
        // for "ann" clears the list and starts again from the header.
        if (firstPage || !isTermEmpty) {
            fragment.pageCursor = "0"
            peopleTabList.clear()

            // The `!!` throws if `totalRecords` is missing. A positive total becomes the header
            // row's `rank`.
            val itemCount = peopleTabSuccessResponse!!.result?.totalRecords!!
            if (itemCount > 0) {
                val peopleTabCountItem = PeopleTabModel()
                peopleTabCountItem.tabName = "peopleCount"
                peopleTabCountItem.rank = itemCount
                peopleTabList.add(peopleTabCountItem)
                fragment.adapterPeopleList.notifyItemInserted(0)
            } else {
                // With zero results, a term gets the search error message; with no term, the list
                // shows the no-results text instead.
                if (AppUtils.isValidText(response.headers["term"].toString())) {
                    fragment.showSearchError(response.headers["term"] as String)
                } else {
                    fragment.hideSkeleton()
                    fragment.peopleListRecyclerView.visibility = View.VISIBLE
                    fragment.errorPeopleText.visibility = View.VISIBLE
                    fragment.errorPeopleText.text = fragment.getString(R.string.peopleSearch_no_result_for_search_criteria)
                    fragment.hideFilterSkeleton()
                   // With no results and no term, the filter bar is shown so the user can
                   // change the criteria (as the other people tab does here).
                   fragment.updateHorizontalScrollVisibility()
                }
            }
        }
        // The next page token replaces the "0" set above; it is empty when the result has no
        // token.
        fragment.pageCursor = peopleTabSuccessResponse!!.result?.nextPageToken.orEmpty()
        // The new rows are added after the header or after the kept rows.
        peopleTabSuccessResponse.result?.listOfItems?.let { it1 -> peopleTabList.addAll(elements = it1) }

        val nextOffset = fragment.pageCursor
        // A "loadmore" row is added only for a token that is valid text and is not "0".
        if (AppUtils.isValidText(nextOffset) && nextOffset != "0") {
            try {
                val peopleTabCountItem = PeopleTabModel()
                peopleTabCountItem.tabName = "loadmore"
                peopleTabList.add(peopleTabCountItem)
                fragment.adapterPeopleList.notifyItemInserted(peopleTabList.size - 1)
            } catch (e: Exception) {
               CommonUtils.logException(e)
            }
        }
        // This header must be present and must be a Boolean, or the cast throws.
        fragment.isComingFromSearch = response.headers["isComingFromSearch"] as Boolean
        // A full refresh follows the single-row notifications, so the adapter redraws the whole
        // list.
        fragment.adapterPeopleList.notifyDataSetChanged()
        fragment.hideSkeleton()
        fragment.hasMorePages = false
    }

}
