/*
 * Applies network results for the people tab to its fragment's lists and views. Each change
 * delivers a ResponseHolder, and on success the body is read with JsonUtils.asReply as ApiResponse
 * for people or PeopleFilterResponse for filters. The fragment's isFirstPage flag decides whether
 * a list is replaced or extended, while paging state stays on the fragment: pageToken for people
 * and filterPosition for filters. A trailing "loadmore" item marks that more pages exist and is
 * removed before the next page is appended. Request context such as the search term, the filter
 * title and isComingFromSearch comes in the success response's headers map.
 */
package app.people.tab

import json.JsonUtils

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer

import logging.CrashReporter
import network.APIErrorResponse
import network.APISuccessResponse
import network.HttpErrorResponse
import app.network6.ResponseHolder
import app.response3.PeopleFilterItem
import peoplefilter.PeopleFilterResponse
import util.AppUtils
import app.model.response4.ApiResponse

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.zeus.tables.PeopleTabModel
import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment

import retrofit2.Response

// Position 0 observes people search results, any other position observes filter results.
class PeopleTabObserver(private val peopleTabFragment:PeopleTabFragment, private val position:Int) : Observer<Any?> {
    /**
     * The value is typed Any? so one class can observe both streams; each branch casts it to
     * ResponseHolder.
     */
    override fun onChanged(value: Any?) {
        when(position){
            0 -> {
                // The nullable cast lets a null value through. Null, like isSearchFromFilter being
                // set, skips all list handling but still reaches the skeleton and refresh reset
                // after the block.
                val networkResponse = value as ResponseHolder<*>?
                if (!peopleTabFragment.isSearchFromFilter) {
                        val response = networkResponse?.response
                        val peopleList = peopleTabFragment.peopleList
                        // Only APISuccessResponse and HttpErrorResponse change this list; any
                        // other response type leaves it untouched.
                        when (response) {
                            is APISuccessResponse<*> -> {
                                val successResponse = response as APISuccessResponse<*>
                                // asReply is called anew at each use in this branch. When result
                                // is null nothing below runs, so isListLoading keeps its previous
                                // value.
                                if (JsonUtils.asReply((successResponse.data as? Response<*>)?.body(), ApiResponse::class.java)!!.result != null) {
                                    // A first page or any non-empty search term starts a fresh
                                    // list: pageToken resets to "0" and the items are cleared.
                                    if (peopleTabFragment.isFirstPage || (successResponse.headers["term"] as String).toString().length > 0) {
                                        peopleTabFragment.pageToken = "0"
                                        peopleList.clear()
                                        // With totalRecords above zero, a "peopleCount" row
                                        // holding the total in pageSize goes in at index 0, ahead
                                        // of the people added below; for example, 37 records give
                                        // a header row with pageSize 37.
                                        if (JsonUtils.asReply((successResponse.data as? Response<*>)?.body(), ApiResponse::class.java)!!.result?.totalRecords!! > 0) {
                                            val model = PeopleTabModel().apply {
                                                listType = "peopleCount"
                                                pageSize = JsonUtils.asReply((successResponse.data as? Response<*>)?.body(), ApiResponse::class.java)!!.result?.totalRecords!!
                                            }
                                            peopleList.add(model)
                                            peopleTabFragment.adapterPeopleList.notifyItemInserted(0)
                                        } else if (AppUtils.isValidString(successResponse.headers["term"].toString())) {
                                            val s = successResponse.headers["term"] as String
                                            peopleTabFragment.hideSkeleton()
                                            if (AppUtils.isValidString(s)) {
                                                peopleTabFragment.clearSearch.visibility = View.VISIBLE

                                                peopleTabFragment.errorPeopleTextView.visibility = View.VISIBLE
                                                // The FROM_HTML_MODE_LEGACY overload exists only
                                                // from API 24 (N), so older devices use the
                                                // one-argument form.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                                    // htmlEncode escapes the user's term before it is
                                                    // wrapped in <b> and parsed, so characters such as <
                                                    // or & appear as text, not markup.
                                                    peopleTabFragment.errorPeopleTextView.text = Html.fromHtml(
                                                        peopleTabFragment.getString(R.string.peopleSearch_no_results_for) + " <b>" + TextUtils.htmlEncode(s) + "</b>",
                                                        Html.FROM_HTML_MODE_LEGACY
                                                    )
                                                else
                                                    peopleTabFragment.errorPeopleTextView.text = Html.fromHtml(
                                                        peopleTabFragment.getString(R.string.peopleSearch_no_results_for) + " <b>" + TextUtils.htmlEncode(s) + "</b>"
                                                    )
                                            }
                                            peopleTabFragment.hideProgress()
                                            peopleTabFragment.updateHorizontalScrollVisibility()
                                        } else {
                                            // Zero records and no valid term fall back to the
                                            // generic no-results message.
                                            peopleTabFragment.hideSkeleton()
                                            peopleTabFragment.clearSearch.visibility = View.VISIBLE
                                            peopleTabFragment.errorPeopleTextView.visibility = View.VISIBLE
                                            peopleTabFragment.errorPeopleTextView.text =
                                                peopleTabFragment.getString(R.string.peopleSearch_no_result_for_search_criteria)
                                            peopleTabFragment.hideProgress()
                                            peopleTabFragment.updateHorizontalScrollVisibility()
                                        }
                                    } else if (peopleList.size > 0 && (peopleList[peopleList.size - 1] as? PeopleTabModel)?.listType.equals("loadmore", ignoreCase = true)) {
                                        // On a later page the trailing loadmore row is dropped
                                        // first; the index passed to notifyItemRemoved is the old
                                        // last index, which equals the new size, e.g. 11 items
                                        // shrink to 10 and position 10 is reported.
                                        peopleList.removeAt(peopleList.size - 1)
                                        peopleTabFragment.adapterPeopleList.notifyItemRemoved(peopleList.size)
                                    }

                                    // Only a non-empty list hides the no-data layout; it is never
                                    // shown again here.
                                    if (peopleList.size > 0) {
                                        peopleTabFragment.rLayoutNodataAvailable.visibility = View.GONE
                                    }


                                    // A null nextPageToken becomes an empty string, which, like
                                    // "0", adds no loadmore row below.
                                    peopleTabFragment.pageToken = JsonUtils.asReply((successResponse.data as? Response<*>)?.body(), ApiResponse::class.java)!!.result?.nextPageToken.orEmpty()
                                    // New people are appended after any count header or existing
                                    // page.
                                    JsonUtils.asReply((successResponse.data as? Response<*>)?.body(), ApiResponse::class.java)!!.result?.listOfItems?.let {
                                        peopleList.addAll(it)
                                    }
                                    // A loadmore row is added only when the token passes
                                    // isValidString and is not "0"; for example, a token of "20"
                                    // adds it, while "0" or an empty token does not.
                                    if (AppUtils.isValidString(peopleTabFragment.pageToken) && peopleTabFragment.pageToken != "0") {
                                        // Any exception from adding the row or notifying the
                                        // adapter goes to CrashReporter instead of propagating.
                                        try {
                                            val model = PeopleTabModel().apply {
                                                listType = "loadmore"
                                            }
                                            peopleList.add(model)
                                            peopleTabFragment.adapterPeopleList.notifyItemInserted(peopleList.size - 1)
                                        } catch (e: Exception) {
                                            CrashReporter.logException(e)
                                        }

                                    }


                                    // The header must hold a Boolean, since the non-null cast
                                    // rejects null or other types.
                                    peopleTabFragment.isSearchPending = successResponse.headers["isComingFromSearch"] as Boolean
                                    // The full refresh rebinds every row after the individual
                                    // insert and remove notices above.
                                    peopleTabFragment.adapterPeopleList.notifyDataSetChanged()
                                    peopleTabFragment.hideSkeleton()
                                    peopleTabFragment.isListLoading = false
                                }
                            }
                            is HttpErrorResponse<*> -> {
                                // A missing throwable is replaced by a placeholder, so the error
                                // view always gets one.
                                val throwable =  response.throwable ?: Throwable("Genric")
                                // The last argument is true when pageToken fails isValidString, as
                                // after a null nextPageToken became empty.
                                peopleTabFragment.showErrorViewDetailed(
                                    throwable!!, peopleList.size, peopleTabFragment.rLayoutNodataAvailable, peopleTabFragment.noresultstextview, peopleTabFragment.noresultstextviewText,
                                    !AppUtils.isValidString(peopleTabFragment.pageToken))
                            }
                        }
                }
                // These run for every position-0 change, including ignored or failed ones, so
                // pull-to-refresh is re-enabled and its spinner stopped.
                peopleTabFragment.hideSkeleton()
                peopleTabFragment.mRefreshLayout.isEnabled = true
                peopleTabFragment.mRefreshLayout.isRefreshing = false
            }
            else -> {
                // Unlike position 0, this cast is non-null, so a null value throws here.
                val networkResponse = value as ResponseHolder<*>
                // The loading views are reset before the response type is checked, so errors also
                // leave the filter list showing.
                peopleTabFragment.hideProgress()
                peopleTabFragment.filterLoadingLayout.visibility = View.GONE
                peopleTabFragment.filtersDataRecyclerview.visibility = View.VISIBLE
                peopleTabFragment.errorFilterTextView.visibility = View.GONE
                val response = networkResponse.response
                when (response) {
                    is APISuccessResponse<*> -> {
                        val successResponse = response as APISuccessResponse<*>
                        // filterPosition stores the filter paging token and may be null.
                        peopleTabFragment.filterPosition = JsonUtils.asReply((successResponse.data as? Response<*>)?.body(), PeopleFilterResponse::class.java)!!.result?.nextPageToken
                        val list = peopleTabFragment.listOfFiltersHorizontal
                        // A first page clears the filter list; a later page only drops the
                        // trailing loadmore row, as with the people list.
                        if (peopleTabFragment.isFirstPage)
                            list.clear()
                        else if (list.size > 0 && list[list.size - 1].itemType.equals("loadmore", ignoreCase = true)) {
                            list.removeAt(list.size - 1) // remove the load more from adapter list
                            peopleTabFragment.adapterFilterList.notifyItemRemoved(list.size)
                        }

                        if (JsonUtils.asReply((successResponse.data as? Response<*>)?.body(), PeopleFilterResponse::class.java)!!.result?.listOfItems!! != null) {
                            // On a first page, a filter already chosen for this title (found in
                            // selectedFiltersMap by the "title" header) is pinned at the top and
                            // addFilterItem gets false; otherwise it gets true.
                            if (peopleTabFragment.isFirstPage) {
                                if (peopleTabFragment.selectedFiltersMap[successResponse.headers["title"]] != null) {
                                    list.add(peopleTabFragment.selectedFiltersMap[successResponse.headers["title"]] as PeopleFilterItem)
                                    peopleTabFragment.addFilterItem(successResponse, false)
                                } else {
                                    peopleTabFragment.addFilterItem(successResponse, true)
                                }
                            }
                            // Items whose name equals the pinned selection are skipped so it
                            // appears once; for example, with "Sales" pinned, a response of Sales
                            // and Marketing yields Sales, Marketing.
                            for (item in JsonUtils.asReply((successResponse.data as? Response<*>)?.body(), PeopleFilterResponse::class.java)!!.result?.listOfItems!!) {
                                if (peopleTabFragment.selectedFiltersMap[successResponse.headers["title"]] != null) {
                                    val filterItem = peopleTabFragment.selectedFiltersMap[successResponse.headers["title"]] as PeopleFilterItem?
                                    if (filterItem?.name.equals(item.name)) {
                                        continue
                                    }
                                }
                                list.add(item)
                            }

                            // An empty result hides the filter list and shows a "no results for"
                            // message built from the escaped term, in the same way as for people.
                            if (list.size < 1) {
                                val s = successResponse.headers["term"] as String
                                peopleTabFragment.filterLoadingLayout.visibility = View.GONE
                                peopleTabFragment.filtersDataRecyclerview.visibility = View.GONE
                                peopleTabFragment.errorFilterTextView.visibility = View.VISIBLE
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                                    peopleTabFragment.errorFilterTextView.text = Html.fromHtml(
                                        peopleTabFragment.getString(R.string.peopleSearch_no_results_for) + " <b>" + TextUtils.htmlEncode(s) + "</b>",
                                        Html.FROM_HTML_MODE_LEGACY
                                    )
                                else
                                    peopleTabFragment.errorFilterTextView.text = Html.fromHtml(
                                        peopleTabFragment.getString(R.string.peopleSearch_no_results_for) + " <b>" + TextUtils.htmlEncode(s) + "</b>"
                                    )
                                peopleTabFragment.hideProgress()
                            }
                            // Rebinds the whole filter list after the clear or trim and the
                            // appends above.
                            peopleTabFragment.adapterFilterList.notifyDataSetChanged()
                        }
                    }
                    is APIErrorResponse<*> -> {
                        // API and HTTP errors leave the filter list unchanged; only the loading
                        // reset above applies to them.
                        val apiErrorResponse = response as APIErrorResponse<*>
                    }
                    is HttpErrorResponse<*> -> {
                        val httpErrorResponse = response as HttpErrorResponse<*>
                    }
                }
            }
        }
    }
}
