/*
 * Routes values emitted by flows to screen-specific handlers: the constructor's integer kind picks
 * a branch, owner carries the view model (or helper) to update, and arg carries one extra input
 * such as a file name, header, search term, dialog, context or item. Kinds 0, 1, 3, 4, 9 and 10
 * expect AbstractRecord values, kinds 2 and 5 to 8 expect Resource values, and kind 11, kind 12
 * and every other kind expect UiState values. Most branches cast owner and arg without checks, so
 * a collector built with the wrong pairing fails with ClassCastException on its first emission.
 * Branches that use scopeOf(...).launch return from emit at once, while the kind 8 branch suspends
 * emit until its Main-thread work finishes.
 */
package app.data

import android.content.Context
import android.content.DialogInterface
import app.album2.ServiceUnavailableTask
import app.awareness.ContentDetailViewModel
import app.awareness.ErrorNotifier
import app.awareness.MediaUploadStateUpdater
import app.awareness.MediaUploadViewModel
import app.base2.ErrorResult
import app.base2.LoadingResult
import app.base2.SuccessResult
import app.base2.UiState
import app.devicetoken.MobileContentViewModel
import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.base.NoDataState
import app.core.base.SuccessState
import app.core.state.AppPreferences
import app.feed.response.ApiResponse
import app.filesync.ExternalFileViewModel
import app.format.DateUtils
import launchpad.CheckEmptyLaunchpad
import launchpad.LaunchpadViewModel
import launchpad.LoadLaunchpadData
import launchpad.ShowLaunchpadError
import app.lifecycle.scopeOf
import com.oblalin.aurora.application.App
import notification2.NotificationData
import app.prefs.ContentPreferences
import app.pushnotify.PushNotificationHelper
import app.question3.DeleteAnswerAction
import app.question3.QuestionDetailViewModel
import app.question3.VoteAnswerAction
import app.recognition.hub2.DelegateSelectHandler
import app.recognition.hub2.RecognitionComposeViewModel
import app.recognition.hub2.SortedDelegateUpdater
import app.response.DebugResponse
import search.model.AutoSearchResult
import app.search2.SearchViewModel
import app.search2.SuggestionLoader
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck as SentimentCheck2
import app.sitecontent.SiteContentViewModel
import strings.hasText
import com.oblalin.aurora.commons.database.core.tables.Recent_search
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.question.Answer
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentResult
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ListOfItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import okhttp3.ResponseBody

// Shared collector for several screens; [kind] selects which handler processes an emitted value.
class StateCollector (val kind: Int, val owner: Any?, val arg: Any?) : FlowCollector<Any?> {

    /**
     * Builds a kind 4 collector: the view model becomes owner and the header text becomes arg,
     * which the kind 4 branch puts on the title row.
     */
    constructor(header: String, viewModel: SiteContentViewModel) : this(4, viewModel, header)

    /**
     * Casts the value to the family its kind expects, then runs that kind's handler; a null value
     * passes every cast and skips all handlers except the kind 2 updater and the kind 12 fallback.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0, 1, 3, 4, 9, 10 -> {
                // A value that is not an AbstractRecord throws here, before the inner when runs.
                val record : AbstractRecord? = value as AbstractRecord?
                when (kind) {
                    /**
                     * Stores downloaded mobile content text in AppPreferences; any file name other
                     * than the two checked ones is ignored.
                     */
                    0 -> {
                        if (record is SuccessState) {
                            val vm = owner as MobileContentModel
                            // An OkHttp ResponseBody can be read only once, and the two name
                            // checks exclude each other, so string() runs at most once.
                            val response = record.data as ResponseBody?
                            val fileName = arg as String
                            try {
                                if (fileName.equals("mobileContent.css", ignoreCase = true)) {
                                    val preferences = AppPreferences.getInstance()
                                    val css = response?.string()
                                    preferences.putNextPageTokenMobileContentCSS(css)
                                }
                                if (fileName.equals("mobileContent.js", ignoreCase = true)) {
                                    val preferences = AppPreferences.getInstance()
                                    val js = response?.string()
                                    preferences.putNextPageTokenMobileContentJS(js)
                                }
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    /**
                     * Enriches a sentiment result before publishing it: a formatted rating date, a
                     * position derived from the weighted average, and the feedback taken from the
                     * owner object.
                     */
                    1 -> {
                        if (record is SuccessState) {
                            val data = record.data as SentimentCheck2?
                            val ratedAtUTC = if(data != null) data.ratedAt else null
                            (record.data as SentimentCheck2?)?.ratedAtConverted = if (ratedAtUTC != null) DateUtils.formatDate(ratedAtUTC) else null
                            (record.data as SentimentCheck2?)?.weightedAverage?.let {
                                // Runs only when weightedAverage is present, so
                                // averageResponsePosition stays unchanged when the server sends no
                                // average.
                                val inputViewModel = arg as ContentDetailViewModel
                                val percentage = it.toDouble()
                                (record.data as SentimentCheck2?)?.averageResponsePosition = inputViewModel.ratingFromScore(record.data as SentimentCheck2)
                            }
                            (record.data as SentimentCheck2?)?.feedback = (owner as SentimentCheck2).feedback
                            (arg as ContentDetailViewModel).sentimentLive.value = record.data as SentimentCheck2?
                        } else if (record is ErrorState) {
                            // On error, publishes a placeholder whose last field is "error" so
                            // observers can show an error state, then runs ErrorNotifier on Main.
                            val viewModel = arg as ContentDetailViewModel
                            viewModel.sentimentLive.value = SentimentCheck2(null, null, null, null, null, null, null, null, null, null, null,"error")
                            scopeOf(viewModel).launch(Dispatchers.Main) {
                                ErrorNotifier(viewModel)()
                            }
                        }
                    }
                    /**
                     * Passes a returned result together with the arg string to getExtFile; a null
                     * response or result does nothing.
                     */
                    3 -> {
                        if (record is SuccessState) {
                            val results = record.data as DebugResponse?
                            if (results?.result != null)
                                (owner as ExternalFileViewModel).getExtFile(results.result!!, arg as String)
                        } else if (record is NoDataState) {

                        }
                    }
                    /**
                     * Appends one section to the shared item list: a title row with the header
                     * text, followed by every returned item.
                     */
                    4 -> {
                        if (record is SuccessState) {
                            val response = record.data as BaseResponse<ContentResult?>?
                            val result = response?.result
                            // A null response, result or list counts as 0, so an empty section
                            // adds no title row.
                            val resultSize = result?.listOfItems?.size ?: 0
                            if (resultSize > 0) {
                                val items = ArrayList<ListOfItems>()
                                val titleItem = ListOfItems()
                                titleItem.header = arg as String
                                // The title row offers "show all" only when the server returned a
                                // nextPageToken. For example, 3 items plus a token append 4 rows
                                // with the first flagged.
                                if (result != null && result.nextPageToken != null)
                                    titleItem.isHasShowAll = true
                                items.add(titleItem)
                                val list = result?.listOfItems ?: ArrayList()
                                for (item in list) {
                                    items.add(item)
                                }
                                (owner as SiteContentViewModel).items.addAll(items)
                            }
                        } else if (record is ErrorState) {

                        }
                    }
                    /**
                     * Converts autocomplete results into Recent_search rows and publishes them on
                     * searchState, or NoDataState when nothing comes back.
                     */
                    9 -> {
                        if (record is SuccessState) {
                            val inputViewModel = (owner as SearchViewModel)
                            val response = record.data as BaseResponse<ArrayList<AutoSearchResult>>?
                            val access = response?.result
                            val resultMutableLiveData = inputViewModel.searchState
                            // A null or empty result list both give NoDataState, so observers
                            // never get an empty success list.
                            if ((access == null) || access.isEmpty()) {
                                resultMutableLiveData.value = NoDataState()
                            } else {
                                val suggestionResultList = ArrayList<Recent_search>()
                                var i = 0
                                // Walks the results by index, keeping their order; a row is built
                                // only for results that pass the filters below.
                                while (i < response.result!!.size) {
                                    val suggestionResult = response.result!![i]
                                    // For "content" results the finer type field names the row;
                                    // any other resource type, such as "site" or "person", is used
                                    // as the row type directly.
                                    var item_type = if (suggestionResult.resourceType.lowercase(
                                            Locale.ROOT
                                        ) == "content"
                                    )
                                        suggestionResult.type
                                    else
                                        suggestionResult.resourceType
                                    var isValid = true
                                    // Tile results never produce a row.
                                    if (suggestionResult.resourceType.lowercase(Locale.ROOT) != "tile") {
                                        // Question results are kept only when QnA is enabled and
                                        // the app variant is 1.
                                        if (item_type.equals("Question", ignoreCase = true)) {
                                            val enable = AppPreferences.isQnAEnabled()
                                            if (!(App.instance.appType == 1 && enable))
                                                isValid = false
                                        }
                                        if (isValid) {
                                            val recent_search = Recent_search()
                                            // Every suggestion row is marked pinned.
                                            val openResultPageFlag = true
                                            recent_search.name =
                                                (if (hasText(suggestionResult.name)) suggestionResult.name else if (!(suggestionResult.title.isEmpty())) suggestionResult.title else "") ?: ""
                                            recent_search.isPinned = openResultPageFlag
                                            // This default image is overwritten by each type
                                            // branch below, except the Link branch, which sets the
                                            // URL in its place.
                                            recent_search.img = (
                                                if (suggestionResult.imgTHUMB240BY180URL != null) suggestionResult.imgTHUMB240BY180URL else ""
                                            )
                                            recent_search.setType(item_type)
                                            if (item_type.equals("site", ignoreCase = true)) {
                                                recent_search.setType(item_type)
                                                recent_search.siteId = (suggestionResult.id ?: "")
                                                recent_search.privacy = (suggestionResult.access)
                                                recent_search.img = (SearchViewModel.getItemImage(suggestionResult))
                                            } else if (item_type.equals("person", ignoreCase = true)) {
                                                // Person results are stored with the type "people",
                                                // not the resource type.
                                                recent_search.setType("people")
                                                recent_search.peopleId = (
                                                    (if (suggestionResult.id == null) "" else suggestionResult.id)
                                                )
                                                recent_search.img = (suggestionResult.img ?: "")
                                            } else if (item_type.equals("Link", ignoreCase = true)) {
                                                recent_search.img = (suggestionResult.url)
                                            } else if (item_type.equals("Question", ignoreCase = true)) {
                                                recent_search.setType(item_type)
                                                recent_search.siteId = (
                                                    (if (suggestionResult.siteId == null) "" else suggestionResult.siteId)
                                                )
                                                recent_search.contentId = (suggestionResult.id ?: "")
                                                recent_search.img = (SearchViewModel.getItemImage(suggestionResult))
                                            } else {
                                                recent_search.setType(item_type)
                                                recent_search.contentId = (
                                                    (if (suggestionResult.id == null) "" else suggestionResult.id)
                                                )
                                                if (hasText(suggestionResult.imgTHUMB240BY180URL)) {
                                                    recent_search.img = (suggestionResult.imgTHUMB240BY180URL)
                                                } else if (hasText(suggestionResult.img)) {
                                                    recent_search.img = (suggestionResult.img)
                                                } else {
                                                    recent_search.img = ("")
                                                }
                                                // For these content types the image comes from
                                                // getItemImage, replacing the thumbnail chosen
                                                // above. For example, a "content" result with type
                                                // "Page" ends up with that helper's image.
                                                if (recent_search.type == "Page" || recent_search.type == "Album" || recent_search.type == "BlogPost" || recent_search.type == "blog_post") {
                                                    recent_search.img = (
                                                        SearchViewModel.getItemImage(
                                                            suggestionResult
                                                        )
                                                    )
                                                }
                                                // The title field holds startsAt, and is empty when
                                                // there is no start time.
                                                recent_search.title = suggestionResult.startsAt ?: ""
                                                recent_search.contentId = (
                                                    (suggestionResult.id ?: "")
                                                )
                                            }
                                            suggestionResultList.add(recent_search)
                                        }
                                    }
                                    i++
                                }
                                // The finished list replaces searchState in one assignment, so
                                // observers see every row at once.
                                resultMutableLiveData.value = SuccessState(
                                    suggestionResultList, null
                                )
                            }

                        } else if (record is NoDataState) {
                            (owner as SearchViewModel).searchState.value = NoDataState()
                        } else if (record is ErrorState) {
                            // Only connectivity and timeout errors retry, by running
                            // SuggestionLoader again on the IO dispatcher with the same search
                            // term; other errors leave searchState as it was.
                            if (record.throwable?.message == "ERROR_INTERNETCONNECTION" || record.throwable?.message == "ERROR_TIMEOUT") {
                                val viewModel = owner as SearchViewModel
                                val suggestionSearch = arg as String
                                scopeOf(viewModel).launch(Dispatchers.IO) {
                                    SuggestionLoader(viewModel, suggestionSearch)()
                                }
                            }

                        }
                    }
                    /**
                     * Forwards the content type of a notification's target to the push helper
                     * together with the NotificationData in arg.
                     */
                    10 -> {
                        if (record is SuccessState) {
                            val response = record.data as ApiResponse?
                            if (!(response?.status).equals("error", ignoreCase = true)) {
                                val type = (record.data as ApiResponse?)?.result?.contentType?.type
                                if (type != null) {
                                    (owner as PushNotificationHelper).handleContentNotification(type, arg as NotificationData)
                                }
                            }
                        }
                    }
                }
            }
            // A value that is not a Resource<*> throws here.
            2, 5, 6, 7, 8 -> {
                val record : Resource<*>? = value as Resource<*>?
                when (kind) {
                    /**
                     * Hands every upload state, null included, to MediaUploadStateUpdater on the
                     * Main dispatcher together with the file being uploaded.
                     */
                    2 -> {
                        val viewModel = owner as MediaUploadViewModel
                        val file = arg as AttachedFile
                        scopeOf(viewModel).launch(Dispatchers.Main) {
                            MediaUploadStateUpdater(
                                record, viewModel, file
                            ).update()
                        }
                    }
                    /**
                     * After a successful delete, runs DeleteAnswerAction on Main for the answer id
                     * in arg; errors are not handled in this branch.
                     */
                    5 -> {
                        if (record is Resource.Success<*>) {
                            val viewModel = owner as QuestionDetailViewModel
                            val answerId = arg as String
                            scopeOf(viewModel).launch(Dispatchers.Main) {
                                DeleteAnswerAction(
                                    viewModel,
                                    answerId
                                ).execute() }
                        } else if (record is Resource.Error) {
                        }
                    }
                    /**
                     * Clears the in-progress flag first, so it is reset on success and on error
                     * alike.
                     */
                    6 -> {
                        (owner as QuestionDetailViewModel).voteInProgress.postValue(false)
                        if (record is Resource.Success<*>) {
                            // postValue queues the update on the main thread, so this branch can
                            // run on any dispatcher.
                            owner.snackbarMessage.postValue(base.AppContext.instance.getString(com.oblalin.aurora.commons.R.string.deleted_question_message))
                            (arg as DialogInterface?)?.dismiss()
                        } else if (record is Resource.Error) {
                            // Uses the error's throwable when there is one, otherwise wraps the
                            // error message in a new Throwable, so observers always get a non-null
                            // value.
                            owner.deleteError.postValue(record.throwable ?: Throwable(record.message))
                        }
                    }
                    /**
                     * After a successful vote, runs VoteAnswerAction on Main with the answer that
                     * was voted on.
                     */
                    7 -> {
                        if (record is Resource.Success<*>) {
                            val viewModel = owner as QuestionDetailViewModel
                            val answer = arg as Answer
                            scopeOf(viewModel).launch(Dispatchers.Main) {
                                VoteAnswerAction(
                                    viewModel = viewModel,
                                    answer = answer
                                ).execute()
                            }
                        } else if (record is Resource.Error) {

                        }
                    }
                    else -> {
                        // Serves kind 8 and any other Resource kind not matched above; each
                        // handler object runs as the withContext block, so emit waits for it on
                        // Main.
                        if (record is Resource.Error) {
                            withContext(
                                Dispatchers.Main,
                                DelegateSelectHandler(owner as RecognitionComposeViewModel, arg as DelegateItem)
                            )
                        } else if (record is Resource.Success) {
                            withContext(
                                Dispatchers.Main,
                                SortedDelegateUpdater(owner as RecognitionComposeViewModel, arg as DelegateItem)
                            )
                        }
                    }
                }
            }
            // Repeats the kind 1 enrichment for UiState results, using the album2 view model and
            // publishing to sentimentResultFlow.
            11 -> {
                // Fails fast on a value that is not a UiState; the checks below then match
                // subclasses.
                value as UiState?
                if (value is SuccessResult<*>) {
                    val success: SuccessResult<SentimentCheck?> = value as SuccessResult<SentimentCheck?>
                    val data = success.data
                    val ratedAtUTC = if(data != null) data.ratedAt else null
                    (success.data as SentimentCheck?)?.ratedAtConverted = if (ratedAtUTC != null) DateUtils.formatDate(ratedAtUTC) else null
                    (success.data as SentimentCheck?)?.weightedAverage?.let {
                        // Only runs when weightedAverage is present, and the position comes from
                        // the static getSentimentLevel.
                        val inputViewModel = arg as app.album2.ContentDetailViewModel
                        val percentage = it.toDouble()
                        (success.data as SentimentCheck?)?.averageResponsePosition = app.album2.ContentDetailViewModel.getSentimentLevel(success.data as SentimentCheck)
                    }
                    (success.data as SentimentCheck?)?.feedback = (owner as SentimentCheck).feedback
                    (arg as app.album2.ContentDetailViewModel).sentimentResultFlow.value = success.data
                } else if (value is ErrorResult) {
                    // Publishes a placeholder check with the last field set to "error", then runs
                    // ServiceUnavailableTask with the new coroutine's scope.
                    val viewModel = arg as app.album2.ContentDetailViewModel
                    viewModel.sentimentResultFlow.value = SentimentCheck(null, null, null, null, null, null, null, null, null, null, null, "error")
                    scopeOf(viewModel).launch(Dispatchers.Main) {
                        ServiceUnavailableTask(viewModel)(this)
                    }
                }
            }
            // Drives the launchpad screen: loading, success and error each start a separate task
            // on Main, and any other value marks the screen as not loaded.
            12 -> {
                value as UiState?
                if (value is LoadingResult) {
                    val viewModel = owner as LaunchpadViewModel
                    scopeOf(viewModel).launch(Dispatchers.Main) {
                        CheckEmptyLaunchpad(viewModel)()
                    }
                } else if (value is SuccessResult<*>) {
                    val viewModel = owner as LaunchpadViewModel
                    val context = arg as Context
                    scopeOf(viewModel).launch(Dispatchers.Main) {
                        // The whole success state goes to the loader, together with the context
                        // from arg.
                        LoadLaunchpadData(viewModel, context, value)()
                    }
                } else if (value is ErrorResult) {
                    val viewModel = owner as LaunchpadViewModel
                    // Read before launching, so the flag reflects the lists at the moment the
                    // error arrived. For example, no app links and two link items give 1.
                    val hasItems = viewModel.appItems.size > 0 || viewModel.linkItems.size > 0
                    val context = arg as Context

                    scopeOf(viewModel).launch(Dispatchers.Main) {
                        ShowLaunchpadError(viewModel, context, value, if (hasItems) 1 else 0)()
                    }
                } else {
                    (owner as LaunchpadViewModel).isLoaded = false
                }
            }
            else -> {
                // Handles every remaining kind: stores mobile CSS, mobile JS or branding CSS in
                // ContentPreferences, depending on the file name in arg.
                value as UiState?
                if (value is SuccessResult<*>) {
                    val vm = owner as MobileContentViewModel
                    val response = value.data as ResponseBody?
                    val fileName = arg as String
                    // The three names are distinct, so at most one branch reads the single-use
                    // body; any exception is printed and the value is not saved.
                    try {
                        if (fileName.equals("mobileContent.css", ignoreCase = true)) {
                            val preferences = ContentPreferences.getInstance()
                            val css = response?.string()
                            preferences.saveMobileContentCSS(css)
                        }
                        if (fileName.equals("mobileContent.js", ignoreCase = true)) {
                            val preferences = ContentPreferences.getInstance()
                            val js = response?.string()
                            preferences.saveMobileContentJS(js)
                        }
                        if (fileName.equals("branding.css", ignoreCase = true)) {
                            val preferences = ContentPreferences.getInstance()
                            val css = response?.string()
                            preferences.saveBrandingCSS(css)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
