/*
 * Routes many unrelated asynchronous results through one callback type. Each instance fixes a case
 * number when it is built, and invoke casts its single argument to the type that case expects and
 * forwards it to a helper method, which branches on the same number again. The two captured values
 * carry whatever that case needs, usually a view model or fragment plus an id, map, context or
 * owner. Most handlers end by publishing to a view model's observable fields or updating a
 * fragment's views. Case 19 leads into case 18: loading a profile starts background requests, and
 * the custom-field request is consumed by a new case-18 instance that finishes labelling the same
 * user info.
 */
package app.callbacks5

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.sqlite.db.SupportSQLiteDatabase
import base.AppContext as AppHolder
import app.album.listener.ContentClickListener as ClickHandler
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment as SfEventDetailFragment
import com.oblalin.aurora.zeus.content_detail.event.EventDetailFragment
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.ContentDetailRecord as AlbumDetail
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.AlbumMediaResponse
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.InlineImage
import app.home3.HomeFeedResponse
import com.oblalin.aurora.zeus.modelnew.home.MergedUserInfo
import app.customfield.model.CustomFieldInfoResponse
import app.customfield.model.UserInfo
import com.oblalin.aurora.zeus.navigation_drawer.Feed.TaggedDispatcher as RepositorySource
import com.oblalin.aurora.sfcore.views.AdvancedWebView
import com.oblalin.aurora.zeus.views.SimpplrImageView
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Semibold
import app.content.feed.ContentViewModel
import content.OpenContentResult
import contenttype.ContentTypeResponse
import app.album2.ContentDetailViewModel
import detail.DownloadedImage
import detail.ImageCache
import error.ErrorViewModel
import app.api.response4.BaseResponse2 as FeedbackResult
import app.feedback.FeedbackViewModel
import app.carousel2.HomeViewModel
import io.reactivex.Observable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.jvm.internal.Lambda
import language.Languages
import app.util3.CoroutineLauncher
import app.notification4.NotificationViewModel as LinkViewModel
import favourites.FavoriteFileViewModel
import lists.ListUtils as ListAccess
import lists.ListUtils as ListChecks
import mappers.ResponseMappers
import network.Response
import okhttp3.ResponseBody
import prefs.PreferenceWriter as PrefEdits
import prefs.UserPrefs
import profile.ProfileResultHandler
import app.profile.ProfileDetailViewModel as ProfileViewModel
import reporting.ErrorLog
import app.social.ProfileFetcher as PeopleIdSource
import app.social.RequestFetcher as RequestSource
import app.api.QueryParams as PeopleRequest
import rxadapters.MapFunction
import app.content.ui.Function1Consumer as ResultConsumer
import settings.AppSettings
import app.lanletec.LanleTecViewModel as SfContentViewModel
import app.content.model2.ContentDetail as SfOpenContentResult
import app.awareness.ContentDetailViewModel as SfContentDetailViewModel
import sfdetail.SfImageCache
import app.attachments.AttachmentViewModel as SfFeedViewModel
import notifications.NotificationViewModel as SfLinkViewModel
import sfreporting.SfErrorLog
import sftheme.SfColors
import app.feed.response.ApiResponse as SfContentTypeResponse
import support.Helpers
import app.sync2.SyncManager
import app.sync2.ElreNorTask as SyncTask
import text.TextChecks
import timing.DelayedRunner
import translation.TranslationState
import uiutil.ViewHelper

/**
 * One-argument callback whose behaviour is selected by [caseId]; the two captured
 * values are interpreted differently by each case.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(val caseId: Int, val capturedFirst: Any?, val capturedSecond: Any?) :
    Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds case 19, the profile load, storing peopleId as the first captured value and the view
     * model as the second, which is the reverse of this constructor's parameter order.
     */
    constructor(viewModel: ProfileViewModel, peopleId: String) : this(19, peopleId, viewModel)

    /**
     * Case 0 runs capturedFirst as SQL with capturedSecond as its bind arguments and returns null.
     * Any other case compiles the SQL instead; invoke only sends case 1 here.
     */
    fun runOnDatabase(database: SupportSQLiteDatabase): Any? {
        when (caseId) {
            0 -> {
                // Both casts require non-null values here: the SQL string and the argument array.
                // The statement runs at once on the given database.
                database.execSQL(capturedFirst as String, capturedSecond as Array<Any?>)
                return null
            }
            else -> {
                // a statement compiled with its bind values, handed back for the caller to run
                val statement = database.compileStatement(capturedFirst as String)
                // The array may be null in this branch; SimpleSQLiteQuery.bind then leaves the
                // statement without bound values.
                androidx.sqlite.db.SimpleSQLiteQuery.bind(statement, capturedSecond as Array<Any?>?)
                return statement
            }
        }
    }

    /**
     * Case 2 tags an opened-content reply with the captured id and hands it to the album view
     * model. Every other case, which is 6 from invoke, treats the reply as a content-type lookup.
     * In both branches, replies of any other class are ignored without error.
     */
    fun onSfcoreResponse(response: com.oblalin.aurora.sfcore.model.ApiError?) {
        when (caseId) {
            2 -> if (response is SfOpenContentResult) {
                // The id is written into the reply object itself before it is posted, so observers
                // read the target id from the posted value.
                response.idToOpen = capturedFirst as String
                // The album viewer observes the opened content on its album state.
                (capturedSecond as SfContentViewModel).albumState.postValue(response)
            }
            else -> if (response is SfContentTypeResponse) {
                // A reply with no result or no content type posts nothing. Otherwise the posted
                // pair is the type string plus the captured map, passed through unchanged and
                // possibly null.
                if (response.result?.contentType != null) {
                    (capturedFirst as SfLinkViewModel).errorLiveData.postValue(Pair(response.result?.contentType?.type, capturedSecond as Map<*, *>?))
                }
            }
        }
    }

    /**
     * Case 8 sets the id to open on the reply and pushes it with setValue, unlike the posting done
     * by the other branches. Case 13 fills the album media grid. Any other case, which is 17 from
     * invoke, reports a content type the same way as the sfcore handler.
     */
    fun onZeusResponse(response: com.oblalin.aurora.zeus.model.ApiResult?) {
        when (caseId) {
            8 -> if (response is OpenContentResult) {
                response.setIdToOpen(capturedFirst as String?)
                (capturedSecond as album.video.AlbumVideoViewModel).pagingLiveData.setValue(response)
            }
            // isLoading is cleared after this block whether or not the reply was an album media
            // response. A failed or unexpected reply therefore still ends the loading state.
            13 -> {
                if (response is AlbumMediaResponse) {
                    val viewModel = capturedFirst as ContentDetailViewModel
                    // The list is cleared as soon as a media reply arrives, even when its media
                    // list turns out to be null. In that case nothing is posted and the album
                    // keeps its previous list.
                    viewModel.mediaFiles.clear()
                    if (response.result.listOfMediaFiles != null) {
                        val album = capturedSecond as AlbumDetail
                        // Add permission is only ever switched on here. A viewer who is neither
                        // the author nor covered by an open album leaves canAddMedia and
                        // albumOwnerId as they were.
                        if (album.openToSubmissions || album.authoredBy.id == AppSettings.currentUserId()) {
                            viewModel.albumOwnerId = album.authoredBy.id
                            viewModel.canAddMedia.value = true
                        }
                        val size = response.result.listOfMediaFiles.size
                        val moreVisibility = viewModel.moreMediaVisibility
                        // tablets show up to 32 items, phones up to 24; the rest sits behind "more"
                        if (size > 32 && ViewHelper.isTablet()) {
                            viewModel.shownMediaCount = 32
                            moreVisibility.postValue(0)
                        } else if (response.result.listOfMediaFiles.size > 24 && !ViewHelper.isTablet()) {
                            viewModel.shownMediaCount = 24
                            moreVisibility.postValue(0)
                        } else {
                            viewModel.shownMediaCount = response.result.listOfMediaFiles.size
                            moreVisibility.postValue(8)
                        }
                        val list = viewModel.mediaFiles
                        // shownMediaCount never exceeds the list size in any branch, so the
                        // subList end is always in range. Because the list was cleared above, it
                        // ends up holding exactly the shown prefix.
                        list.addAll(response.result.listOfMediaFiles.subList(0, viewModel.shownMediaCount))
                        viewModel.mediaFilesData.postValue(list)
                        // The album keeps the full list while the view model exposes only the
                        // prefix, so items beyond the prefix remain reachable from the album
                        // object.
                        album.setListOfMedia(response.result.listOfMediaFiles)
                    }
                }
                (capturedFirst as ContentDetailViewModel).isLoading = false
            }
            else -> if (response is ContentTypeResponse) {
                // Same reporting as the sfcore handler, posting the content type with the captured
                // map, but against the other model classes.
                if (response.result?.contentType != null) {
                    (capturedFirst as LinkViewModel).errorLiveData.postValue(Pair(response.result?.contentType?.type, capturedSecond as Map<*, *>?))
                }
            }
        }
    }

    /**
     * Case 18 merges fetched custom-field definitions into a user info that was captured earlier.
     * Every other case, which is 19 from invoke, handles the first user reply. It publishes that
     * reply and, on success, starts the follow-up requests.
     */
    fun onProfileResponse(response: Response?) {
        when (caseId) {
            18 -> if (response is Response.Success) {
                // The cast assumes that a success reaching case 18 always carries custom field
                // definitions. An empty or null definition list skips everything below, including
                // publishing the profile model.
                val userData = (response.data as CustomFieldInfoResponse).customFields
                if (ListChecks.hasItems(userData)) {
                    val userInfoResult = capturedFirst as UserInfo
                    // Each of the user's custom fields takes its label and HTML flag from the
                    // first definition with the same mapping key. A field with no matching
                    // definition gets an empty label and isHtml false. Fields are changed in place
                    // on the captured user info object.
                    userInfoResult.listOfCustomFields?.forEach { cf ->
                        val mData = userData?.firstOrNull { it.mapping_key == cf.mappingKey }
                        val label = mData?.label
                        cf.label = label ?: ""
                        cf.isHtml = mData?.is_html ?: false
                        cf.id = (mData?.id)?.toString().toString()
                    }
                    // The definition keyed "about" drives two stored flags. When no such
                    // definition exists, both flags are written as false rather than left
                    // unchanged.
                    val aboutMeMapping = userData?.firstOrNull { it.mapping_key == "about" }
                    AppSettings.getInstance()
                    val displayOn = aboutMeMapping?.is_displayable ?: false
                    // Both flags go to the same private preferences file through two separate
                    // editors, and each editor is applied asynchronously.
                    val editor = AppHolder.appContext.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
                    editor.putBoolean("isAboutMeDisplayOn", displayOn)
                    editor.apply()
                    AppSettings.getInstance()
                    val editable = aboutMeMapping?.is_editable ?: false
                    val editor2 = AppHolder.appContext.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit()
                    editor2.putBoolean("isAboutEditible", editable)
                    editor2.apply()

                    // A fresh merged wrapper holds the now-labelled user info and is assigned with
                    // value= rather than postValue. The subscription that delivers case 18
                    // observes on the provider's ui scheduler.
                    val userInfoResultNew = MergedUserInfo()
                    userInfoResultNew.setUserInfoResult(userInfoResult)
                    (capturedSecond as ProfileViewModel).profileDetailsModel.value = userInfoResultNew
                }
            }
            else -> {
                // The merged result is posted at the end of every path. It is filled on success,
                // marked as an error on failure, and left empty for any other reply type. Only a
                // success starts the four background requests below.
                val mergedUserInfoResult = MergedUserInfo()
                if (response is Response.Success) {
                    mergedUserInfoResult.setUserInfoResult(response.data as UserInfo)
                    mergedUserInfoResult.setForGetUserApi(true)
                    val viewModel = capturedSecond as ProfileViewModel
                    val userInfoResult = mergedUserInfoResult.userInfoResult
                    // peopleId is the first captured value, as stored by the secondary
                    // constructor.
                    val peopleId = capturedFirst as String
                    val orgChartRequest = PeopleRequest()
                    // The org chart request asks for the person's children, parent and
                    // grandparent.
                    orgChartRequest.setIncludeChildren(true)
                    orgChartRequest.setIncludeParent(true)
                    orgChartRequest.setIncludeGrandparent(true)
                    orgChartRequest.setPeopleId(peopleId)
                    val repository = viewModel.profileDetailRepository
                    // Each request follows the same pattern. The source is created from the
                    // repository, success is mapped to a result value, and onErrorReturn turns
                    // errors into a value. Subscribers therefore receive a result rather than an
                    // error signal.
                    val orgChart = Observable.create(RequestSource(repository, orgChartRequest, 0))
                        .map(MapFunction(26, ResponseMappers.orgChartSuccess))
                        .onErrorReturn(MapFunction(27, ResponseMappers.orgChartError))
                    val provider: BaseSchedulerProvider = viewModel.schedulerProvider
                    // Work is subscribed on the io scheduler and observed on the ui scheduler. The
                    // four requests are independent, so their results may arrive in any order.
                    viewModel.addToDisposable(
                        orgChart.subscribeOn(provider.io()).observeOn(provider.ui())
                            .subscribe(ResultConsumer(22, ProfileResultHandler(viewModel, 1)))
                    )
                    // Profile details are requested by peopleId alone, without a request object.
                    val profile = Observable.create(PeopleIdSource(repository, peopleId, 1))
                        .map(MapFunction(20, ResponseMappers.profileSuccess))
                        .onErrorReturn(MapFunction(21, ResponseMappers.profileError))
                    viewModel.addToDisposable(
                        profile.subscribeOn(provider.io()).observeOn(provider.ui())
                            .subscribe(ResultConsumer(19, ProfileResultHandler(viewModel, 0)))
                    )
                    // Asks for the person's sixteen most recently published items that they
                    // authored.
                    val publishedRequest = PeopleRequest()
                    publishedRequest.setStatus("published")
                    publishedRequest.setSize(16)
                    publishedRequest.setFilter("author")
                    publishedRequest.setSortBy("publishedNewest")
                    publishedRequest.setPeopleId(peopleId)
                    val published = Observable.create(RequestSource(repository, publishedRequest, 1))
                        .map(MapFunction(24, ResponseMappers.publishedSuccess))
                        .onErrorReturn(MapFunction(25, ResponseMappers.publishedError))
                    viewModel.addToDisposable(
                        published.subscribeOn(provider.io()).observeOn(provider.ui())
                            .subscribe(ResultConsumer(21, ProfileResultHandler(viewModel, 2)))
                    )
                    // The custom field definition request takes no peopleId. Its result goes to a
                    // new case-18 instance carrying this user info and view model, which labels
                    // the fields and republishes the profile model.
                    val customFields = Observable.create(RepositorySource(repository, 2) as io.reactivex.ObservableOnSubscribe<Any>)
                        .map(MapFunction(22, ResponseMappers.customFieldsSuccess))
                        .onErrorReturn(MapFunction(23, ResponseMappers.customFieldsError))
                    viewModel.addToDisposable(
                        customFields.subscribeOn(provider.io()).observeOn(provider.ui())
                            .subscribe(ResultConsumer(20, DispatchLambda(18, userInfoResult, viewModel)))
                    )
                } else if (response is Response.Error) {
                    // On failure the merged result carries the error status and the throwable, and
                    // no background requests are started.
                    mergedUserInfoResult.setStatus("error")
                    mergedUserInfoResult.setThrowable(response.throwable)
                }
                (capturedSecond as ProfileViewModel).profileDetailsModel.postValue(mergedUserInfoResult)
            }
        }
    }

    /**
     * Runs once a picked file is ready. It marks the matching attachment row as uploading,
     * publishes the updated rows and starts the upload. Case 7 works on the sfcore attachment
     * model; any other case, which is 9 from invoke, works on the other one.
     */
    fun onFileReady(file: File) {
        when (caseId) {
            7 -> {
                // The attachment screen's model: its image rows are matched to the picked file by
                // unique id, marked as started, and the processed file is uploaded.
                val viewModel = capturedFirst as SfFeedViewModel
                kotlin.run {
                    val feedItems = viewModel.imageItems
                    val item = capturedSecond as com.oblalin.aurora.sfcore.model.feed.AttachedFile
                    val size = feedItems.size
                    // The search is linear by uniqueId. The first match is marked and the loop
                    // stops, so later duplicates are left untouched. When no row matches, nothing
                    // is posted.
                    for (i in 0 until size) {
                        val feedItem = feedItems[i]
                        if (feedItem?.uniqueId == item.uniqueId) {
                            kotlin.run {
                                val feedItemFile = feedItems[i]
                                feedItemFile?.let {
                                    it.isUploadingStarted = true
                                    it.progress = 0f
                                    // The same object is written back at its index, so the list's
                                    // contents do not change. Only the marked fields on the item
                                    // differ.
                                    feedItems[i] = it
                                }
                                viewModel.itemsUpdated.postValue(feedItems)
                            }
                            break
                        }
                    }
                }
                val item = capturedSecond as com.oblalin.aurora.sfcore.model.feed.AttachedFile
                // The upload starts after the search whether or not a row matched.
                viewModel.uploadFile(file, item)
            }
            else -> {
                // Runs the same marking and upload steps against the other attachment model. It
                // posts to mediaStateEvent and uploads through a static call that takes the view
                // model.
                val viewModel = capturedFirst as app.attach.AttachmentViewModel
                kotlin.run {
                    val feedItems = viewModel.imageFiles
                    val item = capturedSecond as com.oblalin.aurora.zeus.model.feed.AttachedFile
                    val size = feedItems.size
                    for (i in 0 until size) {
                        val feedItem = feedItems[i]
                        if (feedItem?.uniqueId == item.uniqueId) {
                            kotlin.run {
                                val feedItemFile = feedItems[i]
                                feedItemFile?.let {
                                    it.isUploadingStarted = true
                                    it.progress = 0f
                                    feedItems[i] = it
                                }
                                viewModel.mediaStateEvent.postValue(feedItems)
                            }
                            break
                        }
                    }
                }
                app.attach.AttachmentViewModel.uploadFile(viewModel, file, capturedSecond as com.oblalin.aurora.zeus.model.feed.AttachedFile)
            }
        }
    }

    /**
     * Failure handlers, chosen by case number. Cases 14 and 16 show an error on a screen, while 20
     * and above ignore the throwable and release something that was captured.
     */
    fun onError(throwable: Throwable?) {
        when (caseId) {
            14 -> {
                val viewModel = capturedFirst as FavoriteFileViewModel
                val context = capturedSecond as Context
                // throwable must be non-null; otherwise the !! throws before isFetching is reset.
                viewModel.showLoadError(context, throwable!!)
                viewModel.isFetching = false
                // The list is posted whether or not the trim ran, so observers refresh after every
                // failure. On the first page, where the offset is 0, nothing is removed.
                val page = viewModel.pageOffset
                val items = viewModel.fileList
                // drop the trailing loading placeholder of a paged list
                if (page > 0 && ListAccess.fromEnd(items, -1) == null) {
                    androidx.fragment.app.r_2.z(items, -1)
                }
                viewModel.fileListLiveData.postValue(items)
            }
            16 -> {
                // A null context skips both the message and the reset.
                val context = capturedFirst as Context?
                if (context != null) {
                    // the file screen's model: its error text is shown and the pending update result cleared
                    val viewModel = capturedSecond as viewmodel.FileViewModel
                    viewModel.showErrorMessage(context, throwable!!, 0, false)
                    viewModel.errorState.postValue(null)
                }
            }
            // Cancels the captured runnable on the runner's handler, so a scheduled action does
            // not run after the failure.
            20 -> (capturedFirst as DelayedRunner).handler.removeCallbacks(capturedSecond as Runnable)
            // Cases 21, 22 and the remaining cases release the captured kotlinx Mutex. Cases 21
            // and 22 take the owner from the second captured value; the rest pass that value
            // itself. Mutex.unlock throws IllegalStateException if the mutex is unlocked or held
            // by a different owner.
            21 -> (capturedFirst as kotlinx.coroutines.sync.Mutex).unlock((capturedSecond as kotlinx.coroutines.sync.b_2).X)
            22 -> (capturedFirst as kotlinx.coroutines.sync.Mutex).unlock((capturedSecond as kotlinx.coroutines.sync.c_2).X)
            else -> (capturedFirst as kotlinx.coroutines.sync.Mutex).unlock(capturedSecond)
        }
    }

    /**
     * Receives translated strings in the order title, then body, and stores each one under the
     * target language. It refreshes the shown text, then flips the fragment between original and
     * translated view. Case 10 drives an event detail fragment; any other case, which is 11 from
     * invoke, drives a page detail fragment.
     */
    fun onTranslated(translatedString: ArrayList<*>) {
        when (caseId) {
            10 -> {
                // An empty list still falls through to the toggle below, flipping the state
                // without new text. A one-element list updates only the title.
                if (translatedString.size > 0) {
                    val title = translatedString[0] as String
                    val fragment = capturedFirst as EventDetailFragment
                    val map = fragment.titleTranslations
                    // The title is stored under the captured map's targetLangCode, which must be
                    // present. The language shown is picked using the flag before the toggle. For
                    // example, when showingTranslation is false and targetLangCode equals
                    // userLanguage, the new title is displayed and the flag then becomes true.
                    map[(capturedSecond as Map<String, String>)["targetLangCode"]!!] = title
                    (fragment.findCachedViewById(R.id.titleName) as CustomTextView_Semibold).text =
                        fragment.titleTranslations[if (fragment.showingTranslation) fragment.contentLanguage else fragment.userLanguage]
                }
                if (translatedString.size > 1) {
                    val body = translatedString[1] as String
                    val fragment = capturedFirst as EventDetailFragment
                    val map = fragment.bodyTranslations
                    // The body is wrapped by ViewHelper and loaded as HTML, using the app base URL
                    // as both the base and the history URL. Its language is picked the same way as
                    // the title's.
                    map[(capturedSecond as Map<String, String>)["targetLangCode"]!!] = body
                    (fragment.findCachedViewById(R.id.webView) as AdvancedWebView).loadDataWithBaseURL(
                        AppSettings.baseUrl(),
                        ViewHelper.wrapHtml(
                            fragment.bodyTranslations[if (fragment.showingTranslation) fragment.contentLanguage else fragment.userLanguage] as String?,
                            AppSettings.baseUrl()
                        ),
                        "text/html",
                        "utf-8",
                        AppSettings.baseUrl()
                    )
                }
                val fragment = capturedFirst as EventDetailFragment
                // The flag flips exactly once per call, after any text updates and regardless of
                // how many strings arrived.
                fragment.showingTranslation = !fragment.showingTranslation
                // After flipping to true, the label reads "translated into" userLanguage's display
                // name and the imageGoogle view is shown. After flipping to false, it reads
                // "published in" contentLanguage's display name and that view is hidden.
                val languageName = Languages.displayName(fragment.context, if (fragment.showingTranslation) fragment.userLanguage else fragment.contentLanguage)
                val resId = if (fragment.showingTranslation) R.string.translated_into_language else R.string.published_in_language
                (fragment.findCachedViewById(R.id.textTranslateEvent) as CustomTextView_Regular).text =
                    fragment.context?.getString(resId, languageName) ?: ""
                (fragment.findCachedViewById(R.id.textTranslateButtonEvent) as CustomTextView_Regular)
                    .setText(if (fragment.showingTranslation) R.string.view_original else R.string.translate)
                (fragment.findCachedViewById(R.id.textTranslateEvent) as CustomTextView_Regular).movementMethod = LinkMovementMethod.getInstance()
                (fragment.findCachedViewById(R.id.textTranslateEvent) as CustomTextView_Regular).highlightColor = AppSettings.highlightColor()
                (fragment.findCachedViewById(R.id.textTranslateEvent) as CustomTextView_Regular).invalidate()
                (fragment.findCachedViewById(R.id.imageGoogle) as SimpplrImageView).visibility =
                    if (fragment.showingTranslation) View.VISIBLE else View.GONE
                (fragment.findCachedViewById(R.id.progress_bar_top_detail) as ProgressBar).visibility = View.GONE
                // The used flag is only ever set, when switching into translation; switching back
                // never clears it.
                if (fragment.showingTranslation) {
                    TranslationState.getInstance()
                    TranslationState.setUsed(true)
                }
            }
            else -> {
                // Runs the same steps for a page detail fragment, which uses textTranslate and
                // textTranslateButton instead of the event's view ids.
                if (translatedString.size > 0) {
                    val title = translatedString[0] as String
                    val fragment = capturedFirst as PageDetailFragment
                    val map = fragment.titleTranslations
                    map[(capturedSecond as Map<String, String>)["targetLangCode"]!!] = title
                    (fragment.findCachedViewById(R.id.titleName) as CustomTextView_Semibold).text =
                        fragment.titleTranslations[if (fragment.showingTranslation) fragment.contentLanguage else fragment.userLanguage]
                }
                if (translatedString.size > 1) {
                    val body = translatedString[1] as String
                    val fragment = capturedFirst as PageDetailFragment
                    val map = fragment.bodyTranslations
                    map[(capturedSecond as Map<String, String>)["targetLangCode"]!!] = body
                    (fragment.findCachedViewById(R.id.webView) as AdvancedWebView).loadDataWithBaseURL(
                        AppSettings.baseUrl(),
                        ViewHelper.wrapHtml(
                            fragment.bodyTranslations[if (fragment.showingTranslation) fragment.contentLanguage else fragment.userLanguage] as String?,
                            AppSettings.baseUrl()
                        ),
                        "text/html",
                        "utf-8",
                        AppSettings.baseUrl()
                    )
                }
                val fragment = capturedFirst as PageDetailFragment
                fragment.showingTranslation = !fragment.showingTranslation
                val languageName = Languages.displayName(fragment.context, if (fragment.showingTranslation) fragment.userLanguage else fragment.contentLanguage)
                val resId = if (fragment.showingTranslation) R.string.translated_into_language else R.string.published_in_language
                (fragment.findCachedViewById(R.id.textTranslate) as CustomTextView_Regular).text =
                    fragment.context?.getString(resId, languageName) ?: ""
                (fragment.findCachedViewById(R.id.textTranslateButton) as CustomTextView_Regular)
                    .setText(if (fragment.showingTranslation) R.string.view_original else R.string.translate)
                (fragment.findCachedViewById(R.id.textTranslate) as CustomTextView_Regular).movementMethod = LinkMovementMethod.getInstance()
                (fragment.findCachedViewById(R.id.textTranslate) as CustomTextView_Regular).highlightColor = AppSettings.highlightColor()
                (fragment.findCachedViewById(R.id.textTranslate) as CustomTextView_Regular).invalidate()
                (fragment.findCachedViewById(R.id.imageGoogle) as SimpplrImageView).visibility =
                    if (fragment.showingTranslation) View.VISIBLE else View.GONE
                (fragment.findCachedViewById(R.id.progress_bar_top_detail) as ProgressBar).visibility = View.GONE
                if (fragment.showingTranslation) {
                    TranslationState.getInstance()
                    TranslationState.setUsed(true)
                }
            }
        }
    }

    /** Writes a downloaded inline image to the cache and hands the result to the captured view model. */
    fun saveImageBody(responseBody: ResponseBody?) {
        // Case 4 stores into SfImageCache and posts the result to the sfcore view model. Other
        // cases, which is 12 from invoke, use ImageCache and turn the result into a script for the
        // content web view.
        when (caseId) {
            4 -> {
                // A null body skips the download, but isDownloading is still reset below.
                if (responseBody != null) {
                    SfImageCache.cacheDir
                    val imageObj = capturedFirst as com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.NullableContentDetail
                    var downloaded: Any? = null
                    try {
                        // No file is used when imgTHUMB720BY480URL is null. Nothing is then
                        // copied, the result stays null and nothing is posted.
                        val file: File? = if (imageObj.imgTHUMB720BY480URL != null) {
                            // The cache file name is contentDocumentId, a dot, then type; for
                            // example, id "abc" with type "png" gives "abc.png".
                            SfImageCache.fileFor(imageObj.contentDocumentId + "." + imageObj.type)
                        } else null
                        if (file != null) {
                            // An existing file is deleted and recreated empty, so a stale copy
                            // never survives a new download.
                            if (file.exists()) {
                                file.delete()
                            }
                            file.createNewFile()
                        }
                        val imageInByte = ByteArrayOutputStream()
                        var input: InputStream? = null
                        var output: OutputStream? = null
                        var result: Any? = null
                        if (file != null) try {
                            // Copies in 4096-byte chunks until read returns -1. Each chunk is
                            // written both to the file and to an in-memory buffer.
                            val buffer = ByteArray(4096)
                            val byteStream = responseBody.byteStream()
                            input = byteStream
                            val fileStream = Helpers.trackedStream(FileOutputStream(file), file!!)
                            output = fileStream
                            while (true) {
                                val bytesRead = byteStream.read(buffer)
                                if (bytesRead == -1) break
                                fileStream.write(buffer, 0, bytesRead)
                                imageInByte.write(buffer, 0, bytesRead)
                            }
                            fileStream.flush()
                            // A result is built only when the file exists with at least one byte,
                            // so an empty body posts nothing.
                            if (file != null && file.exists() && file.length() > 0L) {
                                result = SfImageCache.toDownloadedImage(file, imageObj)
                            }
                        } catch (e: IOException) {
                            SfErrorLog.record(e)
                            e.printStackTrace()
                        } finally {
                            input?.close()
                            output?.close()
                        }
                        downloaded = result
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // Only a non-null result is posted. isDownloading is cleared afterwards on
                    // every path.
                    if (downloaded != null) {
                        (capturedSecond as SfContentDetailViewModel).downloadedImage.postValue(downloaded)
                    }
                }
                (capturedSecond as SfContentDetailViewModel).isDownloading = false
            }
            else -> {
                if (responseBody != null) {
                    ImageCache.cacheDir
                    // Case 12 follows the same copy steps, using ImageCache, an InlineImage and
                    // the non-sfcore error log.
                    val imageObj = capturedFirst as InlineImage
                    var downloaded: DownloadedImage? = null
                    try {
                        val file: File? = if (imageObj.imgTHUMB720BY480URL != null) {
                            ImageCache.fileFor(imageObj.contentDocumentId + "." + imageObj.type)
                        } else null
                        if (file != null) {
                            if (file.exists()) {
                                file.delete()
                            }
                            file.createNewFile()
                        }
                        val imageInByte = ByteArrayOutputStream()
                        var input: InputStream? = null
                        var output: OutputStream? = null
                        var result: DownloadedImage? = null
                        if (file != null) try {
                            val buffer = ByteArray(4096)
                            val byteStream = responseBody.byteStream()
                            input = byteStream
                            val fileStream = Helpers.trackedStream(FileOutputStream(file), file!!)
                            output = fileStream
                            while (true) {
                                val bytesRead = byteStream.read(buffer)
                                if (bytesRead == -1) break
                                fileStream.write(buffer, 0, bytesRead)
                                imageInByte.write(buffer, 0, bytesRead)
                            }
                            fileStream.flush()
                            if (file != null && file.exists() && file.length() > 0L) {
                                result = ImageCache.toDownloadedImage(file, imageObj)
                            }
                        } catch (e: IOException) {
                            ErrorLog.record(e)
                            e.printStackTrace()
                        } finally {
                            input?.close()
                            output?.close()
                        }
                        downloaded = result
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // The script is posted only when the download carries both its inline image
                    // and its image data, and isLoading is cleared afterwards on every path. For
                    // example, fileId "f1" with type "png" yields a script that points the img
                    // with id f1 at a png data URI holding the base64 data.
                    if (downloaded != null) {
                        val viewModel = capturedSecond as ContentDetailViewModel
                        val inlineImage = downloaded.inlineImage
                        if (inlineImage != null) {
                            val imageData = downloaded.imageData
                            if (imageData != null) {
                                val script = viewModel.inlineImageScript
                                ImageCache.cacheDir
                                // swaps the matching <img> source for the cached base64 data
                                script.postValue(
                                    " var imgs = document.getElementsByTagName('img');\n for (var i = 0; i < imgs.length; i++) {\n if(imgs[i].id == '" +
                                        inlineImage.fileId + "'){ imgs[i].src='data:image/" +
                                        inlineImage.type + ";base64," + imageData +
                                        "';console.log('Hello world! same item '+imgs[i].id);}}\n"
                                )
                            }
                        }
                    }
                }
                (capturedSecond as ContentDetailViewModel).isLoading = false
            }
        }
    }

    /**
     * Each case casts p1 to the type its handler needs, so an argument of another type throws
     * ClassCastException. Case 0 returns null, case 1 returns the compiled statement, and all
     * other cases return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> runOnDatabase(p1 as SupportSQLiteDatabase)
            1 -> runOnDatabase(p1 as SupportSQLiteDatabase)
            2 -> { onSfcoreResponse(p1 as com.oblalin.aurora.sfcore.model.ApiError?); Unit }
            // Case 3 receives the content language code, records it on the sfcore event fragment,
            // and decides whether to offer translation.
            3 -> {
                val s = p1 as String
                val fragment = capturedFirst as SfEventDetailFragment
                fragment.contentLanguage = s
                val titles = fragment.titleTranslations
                // Both maps must already hold a "defaultKey" entry, or the !! throws. The default
                // title and body are copied under the content language, so lookups by
                // contentLanguage find them.
                titles[s] = titles["defaultKey"]!!
                val bodies = fragment.bodyTranslations
                bodies[s] = bodies["defaultKey"]!!
                // Translation is offered only when the content language differs from the user's
                // and has a non-empty display name. The layout is made visible here but is never
                // hidden when the option is off.
                if (fragment.userLanguage != s && TextChecks.hasText(Languages.displayName(capturedSecond as Context?, fragment.contentLanguage))) {
                    fragment.showTranslateOption = true
                    (fragment.findCachedViewById(R.id.layoutTranslateView) as LinearLayout).visibility = View.VISIBLE
                } else {
                    fragment.showTranslateOption = false
                }
                if (fragment.showTranslateOption) {
                    // Wires the translate button, sets its text and accent color, and labels the
                    // content with the display name of its published language.
                    val context = capturedSecond as Context?
                    val languageName = Languages.displayName(context, fragment.contentLanguage)
                    (fragment.findCachedViewById(R.id.textTranslateButton) as com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular)
                        .setOnClickListener(ClickHandler(6, fragment, context))
                    (fragment.findCachedViewById(R.id.textTranslateButton) as com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular)
                        .setText(R.string.translate)
                    (fragment.findCachedViewById(R.id.textTranslateButton) as com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular)
                        .setTextColor(SfColors.accent())
                    (fragment.findCachedViewById(R.id.textTranslate) as com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular).text =
                        fragment.getString(R.string.published_in_language, languageName)
                }
                Unit
            }
            4 -> { saveImageBody(p1 as ResponseBody?); Unit }
            5 -> {
                // A null reply, or any status other than "success", takes the failure branch.
                val response = p1 as FeedbackResult?
                val viewModel = capturedFirst as FeedbackViewModel
                val emailProductO = capturedSecond as Map<*, *>
                // On success the dirty flag is cleared and the research-email choice from the
                // captured map is saved. The map must hold a Boolean under emailProductResearch. A
                // sync task is then run on AsyncTask's thread pool.
                if (response?.status == "success") {
                    viewModel.submitFailed.postValue(false)
                    (UserPrefs.getInstance().store as SharedPreferences).edit().putBoolean("feedbackDataDirty", false).apply()
                    val userSetting = UserPrefs.getInstance()
                    userSetting.setEmailProductResearch(emailProductO["emailProductResearch"] as Boolean)
                    val task = SyncManager.getInstance()
                    SyncTask(task, 18, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                } else {
                    // On failure the dirty flag is set to true before the failure is published.
                    PrefEdits.putBoolean(UserPrefs.getInstance().store as SharedPreferences, "feedbackDataDirty", true)
                    viewModel.submitFailed.postValue(true)
                }
                // The submit subscription is disposed after either outcome.
                viewModel.feedbackSubmitDisposable.dispose()
                Unit
            }
            6 -> { onSfcoreResponse(p1 as com.oblalin.aurora.sfcore.model.ApiError?); Unit }
            // the image compression task (t_2) hands over the compressed file's path
            7 -> { onFileReady(p1 as? File ?: File(p1 as String)); Unit }
            8 -> { onZeusResponse(p1 as com.oblalin.aurora.zeus.model.ApiResult?); Unit }
            // Cases 7 and 9 accept either a File or a String path; any other argument type throws
            // ClassCastException.
            9 -> { onFileReady(p1 as? File ?: File(p1 as String)); Unit }
            10 -> { onTranslated(p1 as ArrayList<*>); Unit }
            11 -> { onTranslated(p1 as ArrayList<*>); Unit }
            12 -> { saveImageBody(p1 as ResponseBody?); Unit }
            13 -> { onZeusResponse(p1 as com.oblalin.aurora.zeus.model.ApiResult?); Unit }
            14 -> { onError(p1 as Throwable?); Unit }
            // Case 15 posts a non-null reply to the feed; isLoading is cleared whether or not the
            // reply was null.
            15 -> {
                val response = p1 as HomeFeedResponse?
                // the feed reply goes to the site list screen that observes the feed
                val viewModel = capturedFirst as app.listing4.SiteListViewModel
                if (response != null) viewModel.feedLiveData.postValue(response)
                viewModel.isLoading = false
                Unit
            }
            16 -> { onError(p1 as Throwable?); Unit }
            17 -> { onZeusResponse(p1 as com.oblalin.aurora.zeus.model.ApiResult?); Unit }
            // Case 18 is the custom-field step that case 19 starts, and case 19 is the initial
            // profile load.
            18 -> { onProfileResponse(p1 as Response?); Unit }
            19 -> { onProfileResponse(p1 as Response?); Unit }
            // Cases 20 to 22 and every unlisted number go to onError, whose last branch treats the
            // two captured values as a Mutex and its owner.
            20 -> { onError(p1 as Throwable?); Unit }
            21 -> { onError(p1 as Throwable?); Unit }
            22 -> { onError(p1 as Throwable?); Unit }
            else -> { onError(p1 as Throwable?); Unit }
        }
    }
}
