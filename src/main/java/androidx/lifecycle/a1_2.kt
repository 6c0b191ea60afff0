/*
 * Routes each value this Observer receives to one of many screen handlers, chosen by an integer
 * kind fixed at construction together with a target object. onChanged forwards kinds 0 and 1
 * straight to a held observer or function. Kinds 2 through 8 go to b as a ResponseWrapper of the
 * sfcore network layer, and every other kind goes to a as a ResponseHolder of the zeus layer. Each
 * branch casts the target to the screen its kind expects, stops that screen's progress and refresh
 * indicators, then unpacks the success, failure or error response. It then updates list data,
 * empty-state views, caches, preferences or event buses. The observer keeps no state beyond its
 * two fields; every effect lands on the target screen or on app-wide objects.
 */
package androidx.lifecycle

import android.content.Context
import json.JsonUtils

import app.about.AboutResponse
import alert.model.ApiResponse as AlertListResponse
import alerts.AlertApiResponse
import android.app.ActivityManager
import android.content.SharedPreferences
import android.view.View
import android.view.WindowManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.AppContext as AppHolder
import app.callbacks5.SwitchedCallback
import app.audience.AudienceResponse
import cloudfiles.CloudFilesResponse
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.zeus.tables.HomeCaching
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AllFiles_Fragment
import com.oblalin.aurora.zeus.global_search_files.BoxFilesListingFragment
import com.oblalin.aurora.zeus.global_search_files.CrmFilesListingFragment
import com.oblalin.aurora.zeus.global_search_files.DropBoxFilesListingFragment
import com.oblalin.aurora.zeus.global_search_files.GoogleDriveFilesListingFragment
import com.oblalin.aurora.zeus.global_search_files.OneDriveFilesListingFragment
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.Folder.FolderFragment
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.SocialCampaignFragment
import com.oblalin.aurora.zeus.navigation_drawer.profile.AboutDetail_Fragment
import com.oblalin.aurora.zeus.utils.AlertNotificationActivity
import corealerts.AlertBus
import corealerts.AlertEvent
import app.core.ads.ProfileEventBus
import corecache.CoreCacheDatabase
import app.api.model2.ShareCampaignResult
import coreevents.ActivityResultEvent
import app.network8.ExceptionResponse
import app.network8.FailureResponse
import app.network8.ResponseWrapper
import app.network8.SuccessResponse
import coreprefs.CorePreferences
import coreutils.CoreUtils
import deeplink.DeepLinkUtils
import files.FileItem2 as FileItem
import files.ListResponse
import app.api.response3.ApiResponse as FolderFilesResponse
import io.reactivex.subjects.PublishSubject
import json.JsonConverter
import lists.ListUtils as ListHelpers
import logging.ErrorLogger
import api.response3.AboutStatusResponse
import retrofit2.Response
import rxbus.RxBus
import app.autocomplete.AutoCompleteSearch
import app.search6.SearchResultsTask
import app.glide2.AboutEventBus
import zeuscache.CacheDatabase
import app.api.model3.ApiResponse as SingleCampaignResponse
import zeuscampaign.CampaignListResponse
import app.models.ActivityResultData
import events.RefreshEvent
import extensions.hide
import app.network6.DataResponse
import app.network6.ErrorResponse
import app.network6.ResponseHolder
import app.network6.StatusDataResponse
import app.net.AppPreferences
import util.AppUtils

/**
 * Observer that hands each value to the handler selected by [a]; [b] is the source,
 * callback or screen the value is delivered to.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "UNUSED_VARIABLE")
class a1_2 : Observer<Any?> {
    /**
     * Kind code that onChanged and both handlers switch on, so the same value type is handled
     * differently per kind. As a val it never changes, so one observer instance always serves one
     * screen. Kinds 0 and 1 are forwarded directly, 2 to 8 go to b, and every other number,
     * negatives included, goes to a.
     */
    @JvmField
    val a: Int

    /**
     * Delivery target, typed Any? so one class can serve many screens. Each branch casts it to the
     * type its kind expects. A target paired with the wrong kind therefore fails with a
     * ClassCastException only when the first value arrives, not when the observer is built.
     */
    @JvmField
    val b: Any?

    constructor(target: Any?, kind: Int) {
        // The kind is stored as given and never checked against the target's type; the number
        // alone decides which cast is tried later in onChanged, a or b.
        a = kind
        b = target
    }

    /**
     * Shortcut for a plain callback that fixes the kind to 1, so onChanged invokes the stored
     * callback with each value. That cast succeeds only if the SwitchedCallback instance is a
     * one-argument function.
     */
    constructor(function: SwitchedCallback) {
        a = 1
        b = function
    }

    /** Handles a response of the zeus network layer. */
    fun a(holder: ResponseHolder<*>?) {
        // Only kinds 9 to 18 have their own branch here. Any other kind that onChanged sends to
        // this method (19 and up, or negatives) falls into the else branch and is treated as the
        // zeus alert screen.
        when (a) {
            // Kinds 9 to 13 share one paging pattern for the cloud file lists: drop the last row,
            // stop the spinners, then merge the page into items. They differ only in the fragment
            // type, in whether the next page is a string token or an Int page number, and in
            // whether firstPage is cleared before or after refreshItems.
            9 -> {
                val fragment = b as BoxFilesListingFragment
                // loadingMore is cleared before the reply is inspected and then copied into
                // adapter.showProgress. The adapter therefore stops showing progress whether the
                // reply is a success, a DataResponse or an ErrorResponse.
                fragment.loadingMore = false
                // Removes whatever row sits last without checking its type, unlike kinds 5 and 6,
                // which first look for a loadmore row. The size check keeps removeAt off an empty
                // list. Example: with 5 rows, index 4 is removed, the list shrinks to 4, and
                // notifyItemRemoved(4) names the position that was removed.
                if (fragment.items.size > 0) {
                    val list = fragment.items
                    list.removeAt(list.size - 1)
                    fragment.adapter.notifyItemRemoved(fragment.items.size)
                }
                fragment.adapter.showProgress = fragment.loadingMore
                // The pull-to-refresh layout is re-enabled and stopped only when present, and this
                // happens before the response type is known, so failures stop it too.
                val swipeRefreshLayout: SwipeRefreshLayout? = fragment.swipeRefreshLayout
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true)
                    fragment.swipeRefreshLayout.setRefreshing(false)
                }
                // holder!! throws a NullPointerException if a null value reaches this kind; kinds
                // 15 to 18 and the else branch check for null instead.
                val response = holder!!.response
                // Only a StatusDataResponse carries list data. Its responseData is cast to
                // CloudFilesResponse, so a payload of any other type fails here.
                if (response is StatusDataResponse) {
                    val result = (response.responseData as CloudFilesResponse).result
                    fragment.listItems = result.listOfItems
                    // A token that AppUtils.isValidString rejects is stored as an empty string.
                    // Kind 12 stores null in the same case, so code reading this field must expect
                    // the form its own fragment uses.
                    if (AppUtils.isValidString(result.nextPageTokenString)) {
                        fragment.nextPageToken = result.nextPageTokenString
                    } else {
                        fragment.nextPageToken = ""
                    }
                    val list = fragment.listItems
                    if (list != null && list.size > 0) {
                        // On the first page the existing rows are replaced; later pages append. A
                        // null or empty page leaves items untouched, so a first-page reply with no
                        // rows keeps whatever was shown before.
                        if (fragment.firstPage) {
                            fragment.items.clear()
                        }
                        fragment.items.addAll(fragment.listItems)
                    }
                } else if (response is DataResponse) {
                    fragment.scrollListener.loading = false
                } else if (response is ErrorResponse) {
                    fragment.scrollListener.loading = false
                }
                // firstPage is cleared before refreshItems runs, so refreshItems already sees the
                // list as past its first page, even on the very first reply.
                fragment.firstPage = false
                fragment.refreshItems()
            }
            10 -> {
                // Kind 10 follows kind 9 step for step, but pages by an Int page number instead of
                // a string token.
                val fragment = b as CrmFilesListingFragment
                fragment.loadingMore = false
                if (fragment.items.size > 0) {
                    val list = fragment.items
                    list.removeAt(list.size - 1)
                    fragment.adapter.notifyItemRemoved(fragment.items.size)
                }
                fragment.adapter.showProgress = fragment.loadingMore
                val swipeRefreshLayout: SwipeRefreshLayout? = fragment.swipeRefreshLayout
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true)
                    fragment.swipeRefreshLayout.setRefreshing(false)
                }
                val response = holder!!.response
                if (response is StatusDataResponse) {
                    val result = (response.responseData as CloudFilesResponse).result
                    fragment.listItems = result.listOfItems
                    // The page number arrives as Int?. A positive number is stored; null, zero or
                    // a negative number becomes -1. Example: nextPageToken 3 gives nextPage 3,
                    // while 0 or null gives -1.
                    val nextPageToken: Int? = result.nextPageToken
                    val tag = AppUtils.TAG
                    if (nextPageToken != null && nextPageToken > 0) {
                        fragment.nextPage = result.nextPageToken
                    } else {
                        fragment.nextPage = -1
                    }
                    val list = fragment.listItems
                    if (list != null && list.size > 0) {
                        if (fragment.firstPage) {
                            fragment.items.clear()
                        }
                        fragment.items.addAll(fragment.listItems)
                    }
                } else if (response is DataResponse) {
                    fragment.scrollListener.loading = false
                } else if (response is ErrorResponse) {
                    fragment.scrollListener.loading = false
                }
                fragment.firstPage = false
                fragment.refreshItems()
            }
            11 -> {
                // Kind 11 repeats kind 10's Int paging for DropBoxFilesListingFragment. It calls
                // refreshItems before clearing firstPage, so on the first reply refreshItems still
                // sees firstPage as true.
                val fragment = b as DropBoxFilesListingFragment
                fragment.loadingMore = false
                if (fragment.items.size > 0) {
                    val list = fragment.items
                    list.removeAt(list.size - 1)
                    fragment.adapter.notifyItemRemoved(fragment.items.size)
                }
                fragment.adapter.showProgress = fragment.loadingMore
                val swipeRefreshLayout: SwipeRefreshLayout? = fragment.swipeRefreshLayout
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true)
                    fragment.swipeRefreshLayout.setRefreshing(false)
                }
                val response = holder!!.response
                if (response is StatusDataResponse) {
                    val result = (response.responseData as CloudFilesResponse).result
                    fragment.listItems = result.listOfItems
                    val nextPageToken: Int? = result.nextPageToken
                    val tag = AppUtils.TAG
                    if (nextPageToken != null && nextPageToken > 0) {
                        fragment.nextPage = result.nextPageToken
                    } else {
                        fragment.nextPage = -1
                    }
                    val list = fragment.listItems
                    if (list != null && list.size > 0) {
                        if (fragment.firstPage) {
                            fragment.items.clear()
                        }
                        fragment.items.addAll(fragment.listItems)
                    }
                } else if (response is DataResponse) {
                    fragment.scrollListener.loading = false
                } else if (response is ErrorResponse) {
                    fragment.scrollListener.loading = false
                }
                fragment.refreshItems()
                fragment.firstPage = false
            }
            12 -> {
                // Kind 12 pages by a string token like kind 9, for
                // GoogleDriveFilesListingFragment. An invalid token becomes null, not an empty
                // string, and refreshItems again runs before firstPage is cleared.
                val fragment = b as GoogleDriveFilesListingFragment
                fragment.loadingMore = false
                if (fragment.items.size > 0) {
                    val list = fragment.items
                    list.removeAt(list.size - 1)
                    fragment.adapter.notifyItemRemoved(fragment.items.size)
                }
                fragment.adapter.showProgress = fragment.loadingMore
                val swipeRefreshLayout: SwipeRefreshLayout? = fragment.swipeRefreshLayout
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true)
                    fragment.swipeRefreshLayout.setRefreshing(false)
                }
                val response = holder!!.response
                if (response is StatusDataResponse) {
                    val result = (response.responseData as CloudFilesResponse).result
                    fragment.listItems = result.listOfItems
                    if (AppUtils.isValidString(result.nextPageTokenString)) {
                        fragment.nextPageToken = result.nextPageTokenString
                    } else {
                        // null here, rather than the empty string that kinds 9 and 13 store for
                        // the same case.
                        fragment.nextPageToken = null
                    }
                    val list = fragment.listItems
                    if (list != null && list.size > 0) {
                        if (fragment.firstPage) {
                            fragment.items.clear()
                        }
                        fragment.items.addAll(fragment.listItems)
                    }
                } else if (response is DataResponse) {
                    fragment.scrollListener.loading = false
                } else if (response is ErrorResponse) {
                    fragment.scrollListener.loading = false
                }
                fragment.refreshItems()
                fragment.firstPage = false
            }
            13 -> {
                // Kind 13 matches kind 9 step for step for OneDriveFilesListingFragment: string
                // token, empty string when invalid, and firstPage cleared before refreshItems.
                val fragment = b as OneDriveFilesListingFragment
                fragment.loadingMore = false
                if (fragment.items.size > 0) {
                    val list = fragment.items
                    list.removeAt(list.size - 1)
                    fragment.adapter.notifyItemRemoved(fragment.items.size)
                }
                fragment.adapter.showProgress = fragment.loadingMore
                val swipeRefreshLayout: SwipeRefreshLayout? = fragment.swipeRefreshLayout
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true)
                    fragment.swipeRefreshLayout.setRefreshing(false)
                }
                val response = holder!!.response
                if (response is StatusDataResponse) {
                    val result = (response.responseData as CloudFilesResponse).result
                    fragment.listItems = result.listOfItems
                    if (AppUtils.isValidString(result.nextPageTokenString)) {
                        fragment.nextPageToken = result.nextPageTokenString
                    } else {
                        fragment.nextPageToken = ""
                    }
                    val list = fragment.listItems
                    if (list != null && list.size > 0) {
                        if (fragment.firstPage) {
                            fragment.items.clear()
                        }
                        fragment.items.addAll(fragment.listItems)
                    }
                } else if (response is DataResponse) {
                    fragment.scrollListener.loading = false
                } else if (response is ErrorResponse) {
                    fragment.scrollListener.loading = false
                }
                fragment.firstPage = false
                fragment.refreshItems()
            }
            14 -> {
                // Kind 14 loads a zeus folder's contents. Unlike kinds 9 to 13 it removes no
                // trailing row, sets firstPage to true rather than false, and calls refreshItems
                // before the new rows are added. It then appends the rows and notifies the adapter
                // itself.
                val fragment = b as FolderFragment
                fragment.scrollListener.loading = false
                val progressBar: View? = fragment.progressBar
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE)
                }
                fragment.firstPage = true
                // holder!! throws on a null value. A reply other than StatusDataResponse changes
                // nothing beyond the hidden progress bar and the flags set above, and the refresh
                // spinner keeps running.
                val response = holder!!.response
                if (response is StatusDataResponse) {
                    val apiResponse = response.responseData as FolderFilesResponse?
                    fragment.firstPage = true
                    fragment.refreshItems()
                    val swipeRefreshLayout: SwipeRefreshLayout? = fragment.swipeRefreshLayout
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled(true)
                        fragment.swipeRefreshLayout.setRefreshing(false)
                    }
                    // The payload must be non-null, carry a result and have a status other than
                    // "error" in any letter case. Otherwise the empty-state layout is shown and
                    // the list hidden. status!! throws if the reply has no status.
                    if (apiResponse != null && apiResponse.result != null &&
                        !apiResponse.status!!.equals("error", ignoreCase = true)
                    ) {
                        // The token is copied as given, and a null token becomes the empty string.
                        // The hasMore check further down reads that as no further page.
                        if (apiResponse.result.nextPageToken_string != null) {
                            fragment.nextPageToken = apiResponse.result.nextPageToken_string
                        } else {
                            fragment.nextPageToken = ""
                        }
                        // New rows are always appended, never replacing earlier ones. An empty
                        // page still shows the empty-state layout and hides the list, even when
                        // earlier pages had rows.
                        if (apiResponse.result.listOfItems != null &&
                            apiResponse.result.listOfItems.size > 0
                        ) {
                            fragment.noDataLayout.setVisibility(View.GONE)
                            fragment.items.addAll(apiResponse.result.listOfItems)
                            fragment.noDataLayout.setVisibility(View.GONE)
                            fragment.recyclerView.setVisibility(View.VISIBLE)
                            fragment.adapter.notifyDataSetChanged()
                        } else {
                            fragment.noDataLayout.setVisibility(View.VISIBLE)
                            fragment.recyclerView.setVisibility(View.GONE)
                        }
                        // More pages follow while the reply gives a next page token.
                        fragment.hasMore = fragment.nextPageToken.isNotEmpty()
                    } else {
                        fragment.noDataLayout.setVisibility(View.VISIBLE)
                        fragment.recyclerView.setVisibility(View.GONE)
                    }
                }
            }
            15 -> {
                // Kind 15 passes autocomplete results to a SearchResultsTask for SearchFragment. A
                // null holder does nothing.
                if (holder != null) {
                    val response = holder.response
                    // The query text travels in the response headers under "textBody", so each
                    // branch reads it from whichever response type arrived.
                    val isSuccess = response is StatusDataResponse
                    if (isSuccess) {
                        // The success payload is cast to AutoCompleteSearch and passed to execute
                        // on a task built with mode 0 and the query text.
                        val result = response.responseData as AutoCompleteSearch?
                        val textBody = (response as StatusDataResponse).headers.get("textBody") as String?
                        SearchResultsTask(b as SearchFragment, textBody, 0).execute(result)
                    } else if (!AppUtils.isNetworkAvailable()) {
                        // Without a network connection, a task built with mode 1 runs with no
                        // result. When the network is up but the reply is not a success, nothing
                        // happens at all.
                        val textBody = if (isSuccess) {
                            (response as StatusDataResponse).headers.get("textBody") as String?
                        } else if (response is ErrorResponse) {
                            response.headers.get("textBody") as String?
                        } else {
                            (response as DataResponse).headers.get("textBody") as String?
                        }
                        SearchResultsTask(b as SearchFragment, textBody, 1).execute()
                    }
                }
            }
            16 -> {
                // Kind 16 shows one social campaign in zeus ShareCampaignActivity. The progress
                // bar is hidden in every case. The reply then decides between binding the
                // campaign, showing the expired state, or showing an empty state.
                val activity = b as ShareCampaignActivity
                val requestCode = ShareCampaignActivity.REQUEST_CODE
                val progressBar: View? = activity.progressBar
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE)
                    activity.progressBar!!.hide()
                }
                // A null holder leaves only the progress bar hidden.
                if (holder != null) {
                    val response = holder.response
                    if (response is StatusDataResponse) {
                        // The content is made visible first and hidden again further down when the
                        // body cannot be used.
                        activity.scrollView!!.setVisibility(View.VISIBLE)
                        val responseData = response.responseData as Response<*>?
                        if (responseData != null) {
                            val body = responseData.body()
                            if (body != null) {
                                // JsonUtils.asReply converts the Retrofit body into
                                // SingleCampaignResponse, and the !! throws if that conversion
                                // yields null.
                                val model = JsonUtils.asReply(body, SingleCampaignResponse::class.java)!!
                                if (model.result != null) {
                                    if (model.result!!.data != null) {
                                        // Status is compared ignoring case. "Active" sets the
                                        // share title, stores the campaign data and calls
                                        // setUpLinkedin. "expired" hides the content and shows the
                                        // expired title. Any other status changes only the text
                                        // set just below.
                                        if (model.result!!.data!!.status!!.equals("Active", ignoreCase = true)) {
                                            activity.headerTextView.setText(
                                                activity.getString(R.string.social_campaign_title_share)
                                            )
                                            if (model.result!!.data != null) {
                                                activity.campaignData = model.result!!.data!!
                                            } else {
                                                activity.campaignData = model.result!!
                                            }
                                            activity.setUpLinkedin()
                                        } else if (model.result!!.data!!.status!!.equals("expired", ignoreCase = true)) {
                                            activity.scrollView!!.setVisibility(View.GONE)
                                            activity.noDataLayout.setVisibility(View.VISIBLE)
                                            activity.headerTextView.setText(R.string.social_camapign_title_expired)
                                        }
                                        // Runs for every campaign whose data is non-null, whatever
                                        // its status.
                                        activity.noResultsTextView3.setText(R.string.social_camapign_action_expired)
                                    }
                                    // Returning here skips the empty-state fallback below whenever
                                    // the reply has a result, even one whose data is null.
                                    return
                                }
                            }
                        }
                        // Reached when the Retrofit response, its body or the parsed result is
                        // null: content hidden and the empty-state layout shown.
                        activity.scrollView!!.setVisibility(View.GONE)
                        activity.noDataLayout.setVisibility(View.VISIBLE)
                    } else if (response is DataResponse) {
                        // A DataResponse shows the empty-state layout and uses the server message
                        // as the header when AppUtils.isValidString accepts it; otherwise the
                        // default share title is used.
                        activity.noDataLayout.setVisibility(View.VISIBLE)
                        if (AppUtils.isValidString(response.message)) {
                            activity.headerTextView.setText(response.message)
                        } else {
                            activity.headerTextView.setText(activity.getString(R.string.social_campaign_title_share))
                        }
                    } else if (response is ErrorResponse) {
                        // The error message must be non-null because of the !!. The two connection
                        // codes, compared ignoring case, show the pull-down retry text. Any other
                        // error hides the content and shows noResultsTextView3 instead.
                        val error = response.error
                        if (!error.message!!.equals("ERROR_INTERNETCONNECTION", ignoreCase = true) &&
                            !error.message!!.equals("ERROR_TIMEOUT", ignoreCase = true)
                        ) {
                            activity.noResultsTextView3.setVisibility(View.VISIBLE)
                            activity.noResultsText.setVisibility(View.GONE)
                            activity.scrollView!!.setVisibility(View.GONE)
                            activity.noDataLayout.setVisibility(View.VISIBLE)
                        } else {
                            activity.noDataLayout.setVisibility(View.VISIBLE)
                            activity.noResultsText.setText(activity.getString(R.string.internet_fail_pull_down))
                            activity.noResultsTextView3.setVisibility(View.GONE)
                            activity.noResultsText.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
            17 -> {
                // Kind 17 loads pages of campaigns into zeus SocialCampaignFragment. Nothing runs
                // unless the fragment is added and the holder is non-null. Before the reply is
                // read, the loading and paginating flags are cleared, refreshing is set, and the
                // shimmer and swipe spinner are stopped.
                val fragment = b as SocialCampaignFragment
                if (fragment.isAdded && holder != null) {
                    fragment.scrollListener!!.loading = false
                    fragment.refreshing = true
                    if (fragment.paginating) {
                        fragment.paginating = false
                    }
                    fragment.hideShimmer()
                    val swipeRefreshLayout: SwipeRefreshLayout? = fragment.swipeRefreshLayout
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled(true)
                        fragment.swipeRefreshLayout!!.setRefreshing(false)
                    }
                    val response = holder.response
                    if (response is StatusDataResponse) {
                        val responseData = response.responseData as Response<*>?
                        if (fragment.activity != null && fragment.isAdded) {
                            val campaigns = fragment.campaigns
                            // On the first load the list is cleared so the new page replaces it.
                            // On later loads a trailing null entry, if present, is removed and its
                            // position notified. Example: with 11 entries whose last is null, the
                            // list drops to 10 and notifyItemRemoved(10) fires. A null list
                            // outside the first load throws at campaigns!!.
                            if (campaigns != null && fragment.firstLoad) {
                                campaigns.clear()
                            } else if (campaigns!!.size > 0) {
                                val lastCampaigns = fragment.campaigns
                                if (lastCampaigns!![lastCampaigns!!.size - 1] == null) {
                                    val currentCampaigns = fragment.campaigns
                                    currentCampaigns!!.removeAt(currentCampaigns!!.size - 1)
                                    fragment.campaignAdapter!!.notifyItemRemoved(fragment.campaigns!!.size)
                                }
                            }
                            // The body is read only for a successful Retrofit response with no
                            // error body; any other success reply falls through to the adapter
                            // refresh with no new rows.
                            if (responseData != null && responseData.isSuccessful && responseData.errorBody() == null) {
                                val body = responseData.body()
                                if (body != null) {
                                    val campaignListResponse = JsonUtils.asReply(body, CampaignListResponse::class.java)!!
                                    // Items are appended only when the status is not "error" and
                                    // the page is non-empty. A positive next token is kept and
                                    // anything else becomes 0. firstLoad is cleared only here, so
                                    // an empty first reply keeps the next reply replacing the
                                    // list.
                                    if (!campaignListResponse.status!!.equals("error", ignoreCase = true) &&
                                        campaignListResponse.result != null &&
                                        campaignListResponse.result.listOfItems != null &&
                                        campaignListResponse.result.listOfItems!!.size > 0
                                    ) {
                                        fragment.noDataLayout!!.setVisibility(View.GONE)
                                        if (campaignListResponse.result.nextPageToken > 0) {
                                            fragment.nextPageToken = campaignListResponse.result.nextPageToken
                                        } else {
                                            fragment.nextPageToken = 0
                                        }
                                        fragment.firstLoad = false
                                        fragment.campaigns!!.addAll(campaignListResponse.result.listOfItems!!)
                                    } else if (fragment.firstLoad) {
                                        fragment.noResultsTextView!!.setText(
                                            fragment.resources.getString(R.string.common_no_list_item)
                                        )
                                        fragment.recyclerView!!.setVisibility(View.GONE)
                                        fragment.noResultsTextView!!.setVisibility(View.VISIBLE)
                                        fragment.noResultsTextLabel!!.setVisibility(View.GONE)
                                        fragment.noDataLayout!!.setVisibility(View.VISIBLE)
                                    }
                                }
                            }
                            // The adapter is fully refreshed on every success reply, covering both
                            // the trailing-row removal and any appended page.
                            fragment.campaignAdapter!!.notifyDataSetChanged()
                        }
                    } else if (response is DataResponse) {
                        // A DataResponse shows the no-items layout but leaves any campaigns
                        // already in the list untouched.
                        if (fragment.activity != null && fragment.isAdded) {
                            val swipeRefreshLayout2: SwipeRefreshLayout? = fragment.swipeRefreshLayout
                            if (swipeRefreshLayout2 != null) {
                                swipeRefreshLayout2.setEnabled(true)
                                fragment.swipeRefreshLayout!!.setRefreshing(false)
                            }
                            fragment.refreshing = true
                            fragment.hideShimmer()
                            fragment.noDataLayout!!.setVisibility(View.VISIBLE)
                            fragment.noResultsTextView!!.setText(
                                fragment.resources.getString(R.string.common_no_list_item)
                            )
                            fragment.noResultsTextLabel!!.setVisibility(View.GONE)
                        }
                    } else if (response is ErrorResponse) {
                        // The error view receives the current campaign count and !firstLoad, which
                        // tells it whether a page was already loaded.
                        fragment.showErrorViewDetailed(
                            response.error,
                            fragment.campaigns!!.size,
                            fragment.noDataLayout!!,
                            fragment.noResultsTextView!!,
                            fragment.noResultsTextLabel!!,
                            !fragment.firstLoad
                        )
                    }
                    // hideShimmer runs again here, after whichever response branch was taken.
                    fragment.hideShimmer()
                }
            }
            18 -> {
                // Kind 18 saves the About text for zeus AboutDetail_Fragment and closes the
                // screen. Nothing happens unless the fragment is added. A null holder only hides
                // the progress bar.
                val fragment = b as AboutDetail_Fragment
                if (fragment.isAdded) {
                    if (holder == null) {
                        val progressBar: View? = fragment.progressBar
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE)
                        }
                    } else {
                        val response = holder.response
                        if (response is StatusDataResponse) {
                            // Proceeds only when the host activity exists, the fragment is still
                            // added, and the Retrofit response is successful with no error body;
                            // otherwise only the final progress-bar step runs.
                            val responseData = response.responseData as Response<*>?
                            if (fragment.hostActivity != null && fragment.isAdded && responseData != null &&
                                responseData.isSuccessful && responseData.errorBody() == null
                            ) {
                                val body = responseData.body()
                                if (body != null) {
                                    try {
                                        AppPreferences.getInstance()
                                        // Writes "comin" = true into the "NextPageTokenPopular"
                                        // preferences file. apply queues the write without
                                        // blocking this thread.
                                        val editor: SharedPreferences.Editor = AppHolder.application
                                            .getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
                                        editor.putBoolean("comin", true)
                                        editor.apply()
                                        fragment.progressBar.setVisibility(View.VISIBLE)
                                        // The result record carries the about text from
                                        // AboutResponse.result.body.about, with fixed requestCode
                                        // 121 and resultCode 1221. Subscribers of AboutEventBus
                                        // receive exactly these values.
                                        val resultData = ActivityResultData()
                                        resultData.handled = true
                                        resultData.action = (JsonUtils.asReply(body, AboutResponse::class.java)!!).result.body!!.about
                                        resultData.data = null
                                        resultData.requestCode = 121
                                        resultData.resultCode = 1221
                                        resultData.handled = true
                                        // The bus is created lazily, and the check is repeated
                                        // under the class lock so a caller that waited for the
                                        // lock does not create a second instance.
                                        if (AboutEventBus.instance == null) {
                                            synchronized(AboutEventBus::class.java) {
                                                if (AboutEventBus.instance == null) {
                                                    AboutEventBus.instance = AboutEventBus()
                                                }
                                            }
                                        }
                                        (AboutEventBus.instance.subject as PublishSubject<Any>).onNext(resultData)
                                        // The screen closes after the result is published. An
                                        // exception anywhere in this try, from preferences,
                                        // parsing, the bus or navigation, is caught and printed.
                                        // An exception before the publish leaves no result sent
                                        // and the screen open.
                                        fragment.activity!!.onBackPressed()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        } else if (response is DataResponse) {
                            // Failure and error replies both close the screen with the soft
                            // keyboard hidden, without saving or publishing anything.
                            if (fragment.hostActivity != null && fragment.isAdded) {
                                fragment.progressBar.setVisibility(View.VISIBLE)
                                fragment.activity!!.window.setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                                )
                                AppPreferences.getInstance()
                                fragment.activity!!.onBackPressed()
                            }
                        } else if (response is ErrorResponse) {
                            if (fragment.hostActivity != null && fragment.isAdded) {
                                fragment.progressBar.setVisibility(View.VISIBLE)
                                fragment.activity!!.window.setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                                )
                                AppPreferences.getInstance()
                                fragment.activity!!.onBackPressed()
                            }
                        }
                        // The progress bar ends hidden after every handled reply, overriding the
                        // VISIBLE set in the branches above.
                        val progressBar: View? = fragment.progressBar
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE)
                        }
                    }
                }
            }
            else -> {
                // Any remaining kind handles the alert list for zeus AlertNotificationActivity. A
                // null holder does nothing, and a DataResponse is not handled.
                val activity = b as AlertNotificationActivity
                if (holder != null) {
                    val response = holder.response
                    if (response is StatusDataResponse) {
                        val responseData = response.responseData as Response<*>?
                        if (responseData != null) {
                            val body = responseData.body()
                            if (body != null) {
                                // A non-empty list is saved as JSON under the "alertData" cache
                                // key and its size becomes the alert count. The screen then shows
                                // the alerts when other activities share its task, otherwise it
                                // routes onward, and the method returns without posting any
                                // refresh event.
                                val alertsResponse = JsonUtils.asReply(body, AlertApiResponse::class.java)!!
                                if (alertsResponse.result != null && alertsResponse.result.listOfItems != null &&
                                    alertsResponse.result.listOfItems.size > 0
                                ) {
                                    val json = JsonConverter().toJson(alertsResponse.result.listOfItems)
                                    CacheDatabase.getInstance().save(HomeCaching("alertData", json))
                                    AppPreferences.getInstance()
                                    val size = alertsResponse.result.listOfItems.size
                                    AppPreferences.setAlertCount(size)
                                    if (AlertNotificationActivity.hasOtherActivitiesInTask(activity)) {
                                        activity.showAlerts(false)
                                        return
                                    }
                                    activity.routeAfterAlert()
                                    return
                                }
                            }
                        }
                        // An empty list or an unreadable reply stores an empty JSON array under
                        // the same key and sets the count to 0. It also posts a RefreshEvent with
                        // changed set to true on RxBus; only this path posts that event.
                        val json = JsonConverter().toJson(ArrayList<Any>())
                        CacheDatabase.getInstance().save(HomeCaching("alertData", json))
                        AppPreferences.getInstance()
                        AppPreferences.setAlertCount(0)
                        val event = RefreshEvent()
                        event.changed = true
                        (RxBus.getInstance().subject as PublishSubject<Any>).onNext(event)
                        if (AlertNotificationActivity.hasOtherActivitiesInTask(activity)) {
                            activity.showAlerts(false)
                        } else {
                            activity.routeAfterAlert()
                        }
                    } else if (response is ErrorResponse) {
                        // On error the shimmer and the list are hidden. The messages are set only
                        // when noDataLayout exists, and error.message!! throws if it is null.
                        // Timeout and connection codes show the retry text, and any other code
                        // shows the no-items text. The sheet's behavior state is then set to 3.
                        val error = response.error
                        activity.shimmerLayout.setVisibility(View.GONE)
                        activity.alertsRecyclerView.setVisibility(View.GONE)
                        val noDataLayout: View? = activity.noDataLayout
                        if (noDataLayout != null) {
                            noDataLayout.setVisibility(View.VISIBLE)
                            activity.noResultsMessageView.setVisibility(View.VISIBLE)
                            activity.noResultsTextView.setVisibility(View.GONE)
                            if (!error.message!!.equals("ERROR_TIMEOUT", ignoreCase = true) &&
                                !error.message!!.equals("ERROR_INTERNETCONNECTION", ignoreCase = true)
                            ) {
                                activity.noResultsMessageView.setText(R.string.common_no_list_item)
                            } else {
                                activity.noResultsMessageView.setText(R.string.internet_fail_pull_down)
                            }
                            val dialog = activity.alertsBottomSheet
                            if (dialog.behavior == null) {
                                dialog.getBehavior()
                            }
                            dialog.behavior.setState(3)
                        }
                    }
                }
            }
        }
    }

    /** Handles a response of the sfcore network layer. */
    fun b(wrapper: ResponseWrapper?) {
        // Kinds 2 to 7 have their own branches. Kind 8, and any other kind that reaches this
        // method, falls into the else branch as the sfcore alert screen.
        when (a) {
            2 -> {
                // Kind 2 handles the deep-link reply for Home_BaseActivity. The running flag and
                // the no-results text are reset before the reply is read, and wrapper!! throws on
                // null.
                val activity = b as Home_BaseActivity
                activity.appAlreadyRunning = false
                activity.noResultsText.setVisibility(View.GONE)
                val response = wrapper!!.response
                if (response is SuccessResponse) {
                    // The success payload is a raw string. It goes first to
                    // DeepLinkUtils.handleResponse and then to the activity's own
                    // handleDeeplinkJson. Failure and exception replies do nothing further.
                    val deeplinkResponse = response.responseData as String?
                    DeepLinkUtils.handleResponse(activity, deeplinkResponse, true, true)
                    activity.handleDeeplinkJson(deeplinkResponse)
                }
            }
            3 -> {
                // Kind 3 mirrors kind 16 for sfcore ShareCampaignActivity. It sets the share title
                // as soon as a success arrives, then binds a ShareCampaignResult without any
                // status check.
                val activity = b as com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity
                val requestCode = com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity.DEFAULT_VALUE
                val progressBar: View? = activity.progressBar
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE)
                    activity.progressBar.hide()
                }
                if (wrapper != null) {
                    val response = wrapper.response
                    if (response is SuccessResponse) {
                        activity.scrollView.setVisibility(View.VISIBLE)
                        activity.headerText.setText(activity.getString(R.string.social_campaign_title_share))
                        val responseData = response.responseData as Response<*>?
                        if (responseData != null) {
                            val body = responseData.body()
                            if (body != null) {
                                val model = JsonUtils.asReply(body, ShareCampaignResult::class.java)!!
                                if (model.result != null) {
                                    // A non-null result is stored and bound, and the method
                                    // returns. A null response, body or result falls through to
                                    // the empty state below.
                                    activity.activityItem = model.result
                                    activity.bindViews()
                                    return
                                }
                            }
                        }
                        activity.scrollView.setVisibility(View.GONE)
                        activity.noDataLayout.setVisibility(View.VISIBLE)
                    } else if (response is FailureResponse) {
                        // A FailureResponse shows the empty-state layout and uses the server
                        // message as the header when CoreUtils.isValidString accepts it; otherwise
                        // the default share title is used.
                        activity.noDataLayout.setVisibility(View.VISIBLE)
                        if (CoreUtils.isValidString(response.message)) {
                            activity.headerText.setText(response.message)
                        } else {
                            activity.headerText.setText(activity.getString(R.string.social_campaign_title_share))
                        }
                    } else if (response is ExceptionResponse) {
                        // Same connection-code check as kind 16, compared ignoring case and
                        // throwing on a null message, with the same view outcomes under this
                        // activity's view names.
                        val error = response.error
                        if (!error.message!!.equals("ERROR_INTERNETCONNECTION", ignoreCase = true) &&
                            !error.message!!.equals("ERROR_TIMEOUT", ignoreCase = true)
                        ) {
                            activity.noResultsTextView.setVisibility(View.VISIBLE)
                            activity.noResultsText.setVisibility(View.GONE)
                            activity.scrollView.setVisibility(View.GONE)
                            activity.noDataLayout.setVisibility(View.VISIBLE)
                        } else {
                            activity.noDataLayout.setVisibility(View.VISIBLE)
                            activity.noResultsText.setText(activity.getString(R.string.internet_fail_pull_down))
                            activity.noResultsTextView.setVisibility(View.GONE)
                            activity.noResultsText.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
            4 -> {
                // Kind 4 mirrors kind 17 for sfcore SocialCampaignFragment, parsing
                // AudienceResponse. Here hasMorePages plays the part of kind 17's firstLoad: while
                // true it clears the list and allows the no-items message, and it is set false
                // once a non-empty page is added. isRefreshing is cleared and isLoading set true.
                val fragment = b as com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.SocialCampaignFragment
                if (fragment.isAdded && wrapper != null) {
                    fragment.scrollListener.loading = false
                    fragment.isLoading = true
                    if (fragment.isRefreshing) {
                        fragment.isRefreshing = false
                    }
                    fragment.hideShimmer()
                    val swipeRefreshLayout: SwipeRefreshLayout? = fragment.swipeRefreshLayout
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled(true)
                        fragment.swipeRefreshLayout!!.setRefreshing(false)
                    }
                    val response = wrapper.response
                    if (response is SuccessResponse) {
                        val responseData = response.responseData as Response<*>?
                        if (fragment.activity != null && fragment.isAdded) {
                            val campaigns = fragment.campaignList
                            if (campaigns != null && fragment.hasMorePages) {
                                campaigns.clear()
                            } else if (campaigns!!.size > 0) {
                                val lastCampaigns = fragment.campaignList
                                if (lastCampaigns!![lastCampaigns!!.size - 1] == null) {
                                    val currentCampaigns = fragment.campaignList
                                    currentCampaigns!!.removeAt(currentCampaigns!!.size - 1)
                                    fragment.campaignAdapter!!.notifyItemRemoved(fragment.campaignList!!.size)
                                }
                            }
                            if (responseData != null && responseData.isSuccessful && responseData.errorBody() == null) {
                                val body = responseData.body()
                                if (body != null) {
                                    val campaignListResponse = JsonUtils.asReply(body, AudienceResponse::class.java)!!
                                    if (!campaignListResponse.status!!.equals("error", ignoreCase = true) &&
                                        campaignListResponse.result != null &&
                                        campaignListResponse.result.listOfItems != null &&
                                        campaignListResponse.result.listOfItems.size > 0
                                    ) {
                                        fragment.noDataLayout!!.setVisibility(View.GONE)
                                        if (campaignListResponse.result.nextPageToken > 0) {
                                            fragment.nextPageToken = campaignListResponse.result.nextPageToken
                                        } else {
                                            fragment.nextPageToken = 0
                                        }
                                        // Cleared only here, so an empty or error reply keeps the
                                        // next success clearing the list.
                                        fragment.hasMorePages = false
                                        fragment.campaignList!!.addAll(campaignListResponse.result.listOfItems!!)
                                    } else if (fragment.hasMorePages) {
                                        fragment.noResultsTextView!!.setText(
                                            fragment.resources.getString(R.string.common_no_list_item)
                                        )
                                        fragment.recyclerView!!.setVisibility(View.GONE)
                                        fragment.noResultsTextView!!.setVisibility(View.VISIBLE)
                                        fragment.noResultsTitleView!!.setVisibility(View.GONE)
                                        fragment.noDataLayout!!.setVisibility(View.VISIBLE)
                                    }
                                }
                            }
                            fragment.campaignAdapter!!.notifyDataSetChanged()
                        }
                    } else if (response is FailureResponse) {
                        if (fragment.activity != null && fragment.isAdded) {
                            val swipeRefreshLayout2: SwipeRefreshLayout? = fragment.swipeRefreshLayout
                            if (swipeRefreshLayout2 != null) {
                                swipeRefreshLayout2.setEnabled(true)
                                fragment.swipeRefreshLayout!!.setRefreshing(false)
                            }
                            fragment.isLoading = true
                            fragment.hideShimmer()
                            fragment.noDataLayout!!.setVisibility(View.VISIBLE)
                            fragment.noResultsTextView!!.setText(
                                fragment.resources.getString(R.string.common_no_list_item)
                            )
                            fragment.noResultsTitleView!!.setVisibility(View.GONE)
                        }
                    } else if (response is ExceptionResponse) {
                        // The last argument is !hasMorePages, matching how kind 17 passes
                        // !firstLoad.
                        fragment.showErrorViewDetailed(
                            response.error,
                            fragment.campaignList!!.size,
                            fragment.noDataLayout!!,
                            fragment.noResultsTextView!!,
                            fragment.noResultsTitleView!!,
                            !fragment.hasMorePages
                        )
                    }
                    fragment.hideShimmer()
                }
            }
            5 -> {
                // Kind 5 loads file pages for AllFiles_Fragment. The progress bar and swipe
                // spinner are stopped for every reply, and wrapper!! throws on null.
                val fragment = b as AllFiles_Fragment
                val progressBar: View? = fragment.progressBar
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE)
                }
                val swipeRefreshLayout: SwipeRefreshLayout? = fragment.swipeRefreshLayout
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(true)
                    fragment.swipeRefreshLayout.setRefreshing(false)
                }
                val response = wrapper!!.response
                if (response is SuccessResponse) {
                    val listResponse = response.responseData as ListResponse?
                    if (fragment.items.size > 0 &&
                        (ListHelpers.elementAtOffset(fragment.items, -1) as FileItem).postType!!
                            .equals("loadmore", ignoreCase = true)
                    ) {
                        // Runs only when the item that ListHelpers.elementAtOffset returns for -1
                        // has postType "loadmore" in any case; postType!! throws when that item
                        // has none. Afterwards the adapter is told of a removal at the list's
                        // current size.
                        androidx.fragment.app.r_2.z(fragment.items, -1)
                        fragment.fileAdapter.notifyItemRemoved(fragment.items.size)
                    }
                    // A result whose status is not "error" sets the next token, or the empty
                    // string when it is null. A non-empty page is appended to both items and
                    // backupItems. showResultList is called only while hasResults is still false.
                    if (listResponse != null && listResponse.result != null &&
                        !listResponse.status!!.equals("error", ignoreCase = true)
                    ) {
                        if (listResponse.result.nextPageToken_string != null) {
                            fragment.nextPageToken = listResponse.result.nextPageToken_string
                        } else {
                            fragment.nextPageToken = ""
                        }
                        if (listResponse.result.listOfItems != null && listResponse.result.listOfItems.size > 0) {
                            fragment.hideEmptyState()
                            fragment.items.addAll(listResponse.result.listOfItems)
                            fragment.backupItems.addAll(listResponse.result.listOfItems)
                            if (!fragment.hasResults) {
                                fragment.showResultList()
                            }
                        } else if (!fragment.hasResults && fragment.loading) {
                            fragment.noResultsText.setVisibility(View.VISIBLE)
                            fragment.recyclerView.setVisibility(View.GONE)
                        }
                    } else if (!fragment.hasResults && fragment.loading) {
                        fragment.noResultsText.setVisibility(View.VISIBLE)
                        fragment.recyclerView.setVisibility(View.GONE)
                    }
                } else if (fragment.loading && response is ExceptionResponse) {
                    fragment.showErrorView(
                        response.error,
                        fragment.items.size,
                        fragment.emptyLayout,
                        fragment.noResultsText,
                        fragment.noResultsDetailText
                    )
                }
            }
            6 -> {
                // Kind 6 loads a folder for sfcore FolderFragment. On every reply the scroll
                // listener is released, the progress bar hidden and autoRefresh set. wrapper!!
                // throws on null. The refresh layout is stopped only on success.
                val fragment = b as com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderFragment
                fragment.scrollListener.loading = false
                val progressBar: View? = fragment.progressBar
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE)
                }
                fragment.autoRefresh = true
                val response = wrapper!!.response
                if (response is SuccessResponse) {
                    val listResponse = response.responseData as ListResponse?
                    fragment.autoRefresh = true
                    if (fragment.items.size > 0 &&
                        (ListHelpers.elementAtOffset(fragment.items, -1) as FileItem).postType!!
                            .equals("loadmore", ignoreCase = true)
                    ) {
                        // This is the first of two trailing-row checks. This one uses
                        // elementAtOffset with -1 and r_2.z. The second, after the refresh layout
                        // is stopped, uses elementFromEnd with 1 and r_2.B. Each notifies a
                        // removal at the list's size afterwards.
                        androidx.fragment.app.r_2.z(fragment.items, -1)
                        fragment.adapter.notifyItemRemoved(fragment.items.size)
                    }
                    val swipeRefreshLayout: SwipeRefreshLayout? = fragment.refreshLayout
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled(true)
                        fragment.refreshLayout.setRefreshing(false)
                    }
                    if (fragment.items.size > 0 &&
                        (ListHelpers.elementFromEnd(fragment.items, 1) as FileItem).postType!!
                            .equals("loadmore", ignoreCase = true)
                    ) {
                        androidx.fragment.app.r_2.B(fragment.items, 1)
                        fragment.adapter.notifyItemRemoved(fragment.items.size)
                    }
                    if (listResponse != null && listResponse.result != null &&
                        !listResponse.status!!.equals("error", ignoreCase = true)
                    ) {
                        if (listResponse.result.nextPageToken_string != null) {
                            // The next token is stored in pendingId, and becomes the empty string
                            // when the reply has none.
                            fragment.pendingId = listResponse.result.nextPageToken_string
                        } else {
                            fragment.pendingId = ""
                        }
                        // A non-empty page is appended and the adapter fully refreshed. An empty
                        // page, a missing result or an "error" status shows the empty-state layout
                        // and hides the list.
                        if (listResponse.result.listOfItems != null && listResponse.result.listOfItems.size > 0) {
                            fragment.noDataLayout.setVisibility(View.GONE)
                            fragment.items.addAll(listResponse.result.listOfItems)
                            fragment.noDataLayout.setVisibility(View.GONE)
                            fragment.recyclerView.setVisibility(View.VISIBLE)
                            fragment.adapter.notifyDataSetChanged()
                        } else {
                            fragment.noDataLayout.setVisibility(View.VISIBLE)
                            fragment.recyclerView.setVisibility(View.GONE)
                        }
                    } else {
                        fragment.noDataLayout.setVisibility(View.VISIBLE)
                        fragment.recyclerView.setVisibility(View.GONE)
                    }
                }
            }
            7 -> {
                // Kind 7 mirrors kind 18 for sfcore AboutDetail_Fragment, but publishes the text
                // from the "aboutMe" response header. The body is parsed only to check that its
                // status is not "error", and status!! throws if absent. wrapper!! throws on null
                // once the fragment is added.
                val fragment = b as com.oblalin.aurora.sfcore.navigation_drawer.profile.AboutDetail_Fragment
                if (fragment.isAdded) {
                    val response = wrapper!!.response
                    if (response is SuccessResponse) {
                        val responseData = response.responseData as Response<*>?
                        val aboutText = (wrapper.response as SuccessResponse).headers.get("aboutMe") as String?
                        if (fragment.activity != null && fragment.isAdded && responseData != null &&
                            responseData.isSuccessful && responseData.errorBody() == null
                        ) {
                            val body = responseData.body()
                            if (body != null && !(JsonUtils.asReply(body, AboutStatusResponse::class.java)!!).status!!.equals("error", ignoreCase = true)) {
                                try {
                                    // Same "comin" flag as kind 18, written to the
                                    // "NextPageTokenPopular" preferences file before the result is
                                    // published.
                                    CorePreferences.getInstance()
                                    val editor: SharedPreferences.Editor = AppHolder.application
                                        .getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
                                    editor.putBoolean("comin", true)
                                    editor.apply()
                                    fragment.progressBar!!.setVisibility(View.VISIBLE)
                                    val resultEvent = ActivityResultEvent()
                                    resultEvent.action = aboutText
                                    resultEvent.data = null
                                    resultEvent.requestCode = 121
                                    resultEvent.resultCode = 1221
                                    resultEvent.handled = true
                                    // Same lazy, lock-rechecked creation as kind 18, here for
                                    // ProfileEventBus. The event uses the same fixed request and
                                    // result codes, 121 and 1221.
                                    if (ProfileEventBus.instance == null) {
                                        synchronized(ProfileEventBus::class.java) {
                                            if (ProfileEventBus.instance == null) {
                                                ProfileEventBus.instance = ProfileEventBus()
                                            }
                                        }
                                    }
                                    (ProfileEventBus.instance!!.subject as PublishSubject<Any>).onNext(resultEvent)
                                    fragment.activity!!.onBackPressed()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    } else if (response is FailureResponse) {
                        // Failure and exception replies both close the screen with the keyboard
                        // hidden and publish nothing.
                        if (fragment.activity != null && fragment.isAdded) {
                            fragment.progressBar!!.setVisibility(View.VISIBLE)
                            fragment.activity!!.window.setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                            )
                            CorePreferences.getInstance()
                            fragment.activity!!.onBackPressed()
                        }
                    } else if (response is ExceptionResponse) {
                        if (fragment.activity != null && fragment.isAdded) {
                            fragment.progressBar!!.setVisibility(View.VISIBLE)
                            fragment.activity!!.window.setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                            )
                            CorePreferences.getInstance()
                            fragment.activity!!.onBackPressed()
                        }
                    }
                    // The progress bar ends hidden after every reply while the fragment is added.
                    val progressBar: View? = fragment.progressBar
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE)
                    }
                }
            }
            else -> {
                // Kind 8, and any kind not matched above, handles the alert list for sfcore
                // AlertNotificationActivity. A null wrapper does nothing, and a FailureResponse is
                // not handled.
                val activity = b as com.oblalin.aurora.sfcore.utils.AlertNotificationActivity
                if (wrapper != null) {
                    val response = wrapper.response
                    if (response is SuccessResponse) {
                        val responseData = response.responseData as Response<*>?
                        if (responseData != null) {
                            val body = responseData.body()
                            if (body != null) {
                                val alertsResponse = JsonUtils.asReply(body, AlertListResponse::class.java)!!
                                if (alertsResponse.result != null && alertsResponse.result.listOfItems != null &&
                                    alertsResponse.result.listOfItems.size > 0
                                ) {
                                    // A non-empty list is saved as JSON under "alertData" in
                                    // CoreCacheDatabase and its size becomes the alert count.
                                    // navigateAfterAlert is then called directly, without the task
                                    // check that the empty path performs.
                                    val json = JsonConverter().toJson(alertsResponse.result.listOfItems)
                                    CoreCacheDatabase.getInstance()
                                        .save(com.oblalin.aurora.commons.database.core.tables.HomeCaching("alertData", json))
                                    CorePreferences.getInstance()
                                    val size = alertsResponse.result.listOfItems.size
                                    CorePreferences.setAlertCount(size)
                                    activity.navigateAfterAlert()
                                    return
                                }
                            }
                        }
                        // An empty or unreadable reply stores an empty JSON array and sets the
                        // count to 0. It then posts an AlertEvent with refresh set to true on
                        // AlertBus before choosing where to go.
                        val json = JsonConverter().toJson(ArrayList<Any>())
                        CoreCacheDatabase.getInstance()
                            .save(com.oblalin.aurora.commons.database.core.tables.HomeCaching("alertData", json))
                        CorePreferences.getInstance()
                        CorePreferences.setAlertCount(0)
                        val event = AlertEvent()
                        event.refresh = true
                        AlertBus.getInstance().post(event)
                        // Only one activity in the task means this screen was opened on its own.
                        var hasOtherActivities = true
                        // Any exception in the task lookup, including an empty task list, is
                        // logged through ErrorLogger and leaves hasOtherActivities true, so the
                        // alerts are shown rather than navigating away.
                        try {
                            val systemService = activity.getSystemService("activity") as ActivityManager
                            systemService.getRunningTasks(1)
                            if (systemService.getRunningTasks(1)[0].numActivities == 1) {
                                hasOtherActivities = false
                            }
                        } catch (e: Exception) {
                            ErrorLogger.log(e)
                        }
                        if (hasOtherActivities) {
                            activity.showAlerts(false)
                        } else {
                            activity.navigateAfterAlert()
                        }
                    } else if (response is ExceptionResponse) {
                        // Same error presentation as the zeus alert branch: skeletonLayout and the
                        // list hidden, the message chosen by the two connection codes, then
                        // alertsDialog's behavior state set to 3.
                        val error = response.error
                        activity.skeletonLayout.setVisibility(View.GONE)
                        activity.alertsRecyclerView.setVisibility(View.GONE)
                        val noDataLayout: View? = activity.noDataLayout
                        if (noDataLayout != null) {
                            noDataLayout.setVisibility(View.VISIBLE)
                            activity.noResultsSubtext.setVisibility(View.VISIBLE)
                            activity.noResultsText.setVisibility(View.GONE)
                            if (!error.message!!.equals("ERROR_TIMEOUT", ignoreCase = true) &&
                                !error.message!!.equals("ERROR_INTERNETCONNECTION", ignoreCase = true)
                            ) {
                                activity.noResultsSubtext.setText(R.string.common_no_list_item)
                            } else {
                                activity.noResultsSubtext.setText(R.string.internet_fail_pull_down)
                            }
                            val dialog = activity.alertsDialog
                            if (dialog.behavior == null) {
                                dialog.getBehavior()
                            }
                            dialog.behavior.setState(3)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called with each observed value. The casts to ResponseWrapper? and ResponseHolder<*>? let
     * null pass through, and each branch then decides whether null is ignored or fails at a !!. A
     * value of any other type throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (a) {
            // Kind 0 forwards the value unchanged to the b1_2 held in b.
            0 -> (b as b1_2).onChanged(value)
            // Kind 1 invokes b as a one-argument function and discards its return value.
            1 -> (b as (Any?) -> Any?).invoke(value)
            // Kind 8 is sent to b even though b has no branch for 8, so it lands on b's else
            // branch, the sfcore alert screen.
            2, 3, 4, 5, 6, 7, 8 -> b(value as ResponseWrapper?)
            else -> a(value as ResponseHolder<*>?)
        }
    }
}
