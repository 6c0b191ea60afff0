/*
 * Routes the replies and failures of many Retrofit requests through one callback class, choosing
 * the handling by the integer kind given at construction. Each branch reads its request inputs
 * from payload, acts on target, and usually posts a wrapped result to the LiveData held in output.
 * Kinds 1 to 8 and 22 post ResponseWrapper objects, while kinds 10 to 13 post ResponseHolder
 * objects. Kind 3 starts three further requests once the user info arrives, and any kind without
 * its own branch is treated as an image upload for CropImageActivity. A request's failure and its
 * reply are handled by branches with the same number, so both must agree on the types that target,
 * payload and output hold.
 */
package app.sync2

import json.JsonUtils

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.response3.ApiResponse
import api.ApiResponse as InteractionResponse
import base.AppContext
import app.autocomplete.AutoCompleteSearch
import app.core.WebViewBridge
import app.network2.EventBusAlt
import app.database.queries.DatabaseCache
import share.CampaignShareResponse
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import com.oblalin.aurora.commons.model.recognition.RecognitionAwardedTo
import com.oblalin.aurora.sfcore.model.feed.FeedApiResponse
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import com.oblalin.aurora.sfcore.model.feed.FeedSummary
import com.oblalin.aurora.sfcore.modelnew.home.HomeApiResult as ProfileState
import com.oblalin.aurora.sfcore.navigation_drawer.Appinitialzation.MaintenanceModeActivity
import com.oblalin.aurora.zeus.model.feed.FeedPost as FeedPostItem
import com.oblalin.aurora.zeus.model.feed.ApiResponse as FeedUpdateResponse
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.zeus.views.cropper.CropImageActivity
import common.CommonHelper
import app.util.NavigationTab
import app.config.AppConfigStore
import errors.AppErrorUtils
import events.RefreshEvent
import app.model.favourite.FavouriteResponse
import favourite.Favourite
import app.repository.FeedRepository
import app.loader.FeedListLoader
import app.network6.DataResponse
import app.network6.ErrorResponse
import app.network6.ResponseHolder
import app.network6.StatusDataResponse
import imageupload.UploadCompleteCallback
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.Locale
import java.util.Objects
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import locale.LocaleUtils as AppUtilsAlt
import app.net.AppPreferences as NetAppPreferences
import app.share.NetworkErrorMapper
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import app.awards2.PostCreateResponse
import app.core.state.AppPreferences
import customfields.ProfileResponse
import app.model.feed.FeedResponse
import app.response5.ServerResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.api.QueryParams
import shared.PendingUploads
import submit.PostSubmitResponse
import sync.SyncServerResponse
import app.dispatch.PostRunnable
import text.TextHelper
import app.home2.ViewUtils
import app.model.upload.FileUploadResponse
import app.livedata2.HomeResponseCallback
import app.livedata2.UserInfoRepository
import app.network8.ExceptionResponse
import app.network8.FailureResponse
import app.network8.ResponseWrapper
import app.network8.SuccessResponse

/**
 * Retrofit callback shared by several requests; [kind] selects how a response or a failure is handled.
 */
class ApiCallback : Callback<Any?> {

    /**
     * Chooses the branch in both onFailure and onResponse. The values with their own branches are
     * 0 to 13 and 22, and any other value falls to the image upload branch, which casts target to
     * CropImageActivity.
     */
    val kind: Int
    /**
     * The object the branch acts on: SyncManager, FeedListLoader, UserInfoRepository,
     * ShareCampaignActivity, FeedRepository, OrgChartViewModel or CropImageActivity, by kind.
     * Payload holds the request's inputs, usually a map but a Context, QueryParams, list or File
     * in some kinds. Output is usually the MutableLiveData that receives the result, but it is a
     * Handler for kind 0, an Intent for kind 9, a WeakHashMap for kind 3, a header map for kind 22
     * and a MIME string for the upload branch.
     */
    val target: Any?
    val payload: Any?
    val output: Any?

    constructor(kind: Int, target: Any?, payload: Any?, output: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.output = output
    }

    /**
     * This constructor leaves payload null, so it fits only kinds that never read payload. For
     * kind 22 (org chart) output is the request's header map rather than a LiveData.
     */
    constructor(target: Any?, output: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.output = output
        this.payload = null
    }

    /**
     * Builds the kind 3 user info callback. The ref receives the reply body, first raw and then
     * parsed, the map receives the user's ids for the requests that follow, and the repository
     * receives every state that is posted.
     */
    constructor(ref: Ref.ObjectRef<Any?>, map: WeakHashMap<String, Any?>, repo: UserInfoRepository) {
        this.kind = 3
        this.payload = ref
        this.output = map
        this.target = repo
    }

    /**
     * Takes the branch with the same number as onResponse, so each kind's observer sees a wrapped
     * exception in the same shape it would get for an error reply. Every branch except kind 3 also
     * prints the stack trace.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (kind) {
            // Kind 0 (the sync request) only logs a failure: nothing is posted and no preference
            // changes.
            0 -> {
                t.printStackTrace()
            }
            1 -> {
                // Puts the payload map on the exception as its headers, the same map the success
                // and failure branches attach, so an observer can tell which request failed.
                val ex = ExceptionResponse(t)
                ex.headers = payload as Map<String, Any?>?
                (output as MutableLiveData<Any?>).postValue(ResponseWrapper(ex))
                t.printStackTrace()
            }
            2 -> {
                val ld = output as MutableLiveData<Any?>
                // Converts the throwable with AppErrorUtils before wrapping it, so the feed screen
                // receives a network error instead of the raw exception.
                val ne = AppErrorUtils.toNetworkError(t)
                ld.postValue(ResponseWrapper(ExceptionResponse(ne)))
                t.printStackTrace()
            }
            3 -> {
                // The user info screen learns of the failure through a ProfileState whose status
                // is "error" and whose throwable is the converted error, posted to the
                // repository's LiveData; the LiveData may be null, in which case nothing is
                // posted.
                val rawState = ProfileState()
                rawState.status = "error"
                val repo = target as UserInfoRepository
                rawState.throwable = AppErrorUtils.toNetworkError(t)
                repo.resultLiveData?.postValue(rawState)
            }
            4 -> {
                // Reads the request id from the outgoing request's own header, since there is no
                // reply to read it from. The headers handed back carry that id together with the
                // payload's textBody entry.
                val reqId = call.request()!!.header("REQUEST-ID")
                val meta = HashMap<String, Any?>()
                meta["requestId"] = reqId
                val inputt = payload as Map<String, Any?>
                meta["textBody"] = inputt["textBody"]
                val ex = ExceptionResponse(t)
                ex.headers = meta
                (output as MutableLiveData<Any?>).postValue(ResponseWrapper(ex))
                t.printStackTrace()
            }
            5 -> {
                val ex = ExceptionResponse(t)
                (output as MutableLiveData<Any?>).postValue(ResponseWrapper(ex))
                t.printStackTrace()
            }
            6 -> {
                // A failed post is reported twice: as a FeedPost marked "failed" sent through the
                // WebViewBridge, and as a wrapped exception on the LiveData. Integer.parseInt
                // needs the request to carry a numeric REQUEST-ID header, otherwise it throws.
                val reqId = call.request()!!.header("REQUEST-ID")
                val fp = FeedPost()
                fp.response = "failed"
                val inputt = payload as Map<String, Any?>
                fp.feedListingTypes = inputt["feedlistingtype"] as NavigationTab?
                fp.result = null
                fp.contentId = inputt["contentId"] as String?
                fp.chattergroupSiteId = inputt["chattergroupSiteId"] as String?
                fp.body = inputt["textBodyString"] as String?
                fp.requestId = Integer.parseInt(reqId)
                // The FeedPost keeps the listing tab, content id, site id and typed text from the
                // payload, so the receiver can find the pending post and offer its text again.
                WebViewBridge.getInstance()!!.post(fp)
                (output as MutableLiveData<Any?>).postValue(ResponseWrapper(ExceptionResponse(t)))
                // The payload must hold a Boolean under isComingFromShareExtension, because the
                // forced cast throws when the entry is missing; only when it is true is a
                // "ShareFailure" event tracked.
                if (inputt["isComingFromShareExtension"]!! as Boolean) {
                    AnalyticsTracker.getInstance()
                    AnalyticsTracker.trackEvent("ShareFailure")
                }
                t.printStackTrace()
            }
            7 -> {
                // Same handling as kind 4: the request id from the outgoing request and the
                // payload's textBody travel with the exception as its headers.
                val reqId = call.request()!!.header("REQUEST-ID")
                val meta = HashMap<String, Any?>()
                meta["requestId"] = reqId
                val inputt = payload as Map<String, Any?>
                meta["textBody"] = inputt["textBody"]
                val ex = ExceptionResponse(t)
                ex.headers = meta
                (output as MutableLiveData<Any?>).postValue(ResponseWrapper(ex))
                t.printStackTrace()
            }
            8 -> {
                // Like kind 1, the payload map, which may be null, becomes the exception's
                // headers.
                val ex = ExceptionResponse(t)
                ex.headers = payload as Map<String, Any?>?
                (output as MutableLiveData<Any?>).postValue(ResponseWrapper(ex))
                t.printStackTrace()
            }
            9 -> {
                // A failed share treats every network that was asked for as not shared, then hides
                // the progress bar and hands the saved Intent back to the activity's routing.
                val sharedList = payload as List<String>
                Objects.toString(sharedList)
                t.printStackTrace()
                val activity = target as ShareCampaignActivity
                // The checks form an else-if chain, so only the first of "tw", "ln" and "fb" found
                // in the list, in that order, sets its skip flag; the reply branch below checks
                // each code on its own.
                if (sharedList.contains("tw")) {
                    activity.skipTwitterExtra = true
                }else if (sharedList.contains("ln")) {
                    activity.skipLinkedinExtra = true

                }
                else if (sharedList.contains("fb")) {
                    activity.skipFacebookExtra = true
                }
                val progressBar = activity.progressBar
                progressBar?.visibility = View.GONE
                // Output holds the Intent the activity was handling, which may be null; routing
                // continues with it whether or not the share reached the server.
                val sharingIntent = output as Intent?
                ShareCampaignActivity.routeAfterActivityResult(activity, sharingIntent)
            }
            10 -> {
                val ld = output as MutableLiveData<Any?>
                // From kind 10 onward results are posted as ResponseHolder with ErrorResponse, and
                // failures are mapped by NetworkErrorMapper.mapThrowable instead of AppErrorUtils.
                val ne = NetworkErrorMapper.mapThrowable(t)
                ld.postValue(ResponseHolder(ErrorResponse(ne)))
                t.printStackTrace()
            }
            11 -> {
                // Here payload is a QueryParams, so the search text q stands in as textBody beside
                // the request id from the outgoing request's header.
                val reqId = call.request()!!.header("REQUEST-ID")
                val meta = HashMap<String, Any?>()
                meta["requestId"] = reqId
                val inputt = payload as QueryParams
                meta["textBody"] = inputt.q
                val e = ErrorResponse(t)
                e.headers = meta
                (output as MutableLiveData<Any?>).postValue(ResponseHolder(e))
                t.printStackTrace()
            }
            12 -> {
                // The raw throwable goes into ErrorResponse unmapped, with no headers attached.
                val e = ErrorResponse(t)
                (output as MutableLiveData<Any?>).postValue(ResponseHolder(e))
                t.printStackTrace()
            }
            13 -> {
                // Same as kind 11 except that the payload is a map and textBody is read from its
                // "textBody" entry.
                val reqId = call.request()!!.header("REQUEST-ID")
                val meta = HashMap<String, Any?>()
                meta["requestId"] = reqId
                val inputt = payload as Map<String, Any?>
                meta["textBody"] = inputt["textBody"]
                val e = ErrorResponse(t)
                e.headers = meta
                (output as MutableLiveData<Any?>).postValue(ResponseHolder(e))
                t.printStackTrace()
            }
            22 -> {
                // Org chart request: a cancelled call (replaced by a newer request) posts nothing.
                if (t.message?.contains("Canceled") != true) {
                    val liveData = (target as app.orgchart.viewmodel.OrgChartViewModel).orgChartLiveData
                    (liveData as androidx.lifecycle.MutableLiveData<Any?>?)?.postValue(ResponseWrapper(ExceptionResponse(NetworkErrorMapper.mapThrowable(t))))
                }
                t.printStackTrace()
            }
            else -> {
                // Every kind without its own branch lands here, so target must be a
                // CropImageActivity, which is told the upload failed.
                t.printStackTrace()
                CropImageActivity.onUploadFailed(target as CropImageActivity)
            }
        }
    }

    /**
     * Parses each reply body with JsonUtils.asReply into the type its kind expects. Most kinds
     * post null when the parsed status is null, a failure object when the status equals "error" in
     * any case, and a success object otherwise.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            0 -> {
                // The sync result is applied only when the call succeeded, the parsed result
                // exists, there is no error body and the status is not "error"; any other reply
                // falls through to the check for status code 500.
                if (response.isSuccessful) {
                    val res = JsonUtils.asReply(response.body(), SyncServerResponse::class.java)!!
                    if (res.result != null && response.errorBody() == null) {
                        if (!res.status.equals("error", ignoreCase = true)) {
                            AppPreferences.getInstance()
                            // Stores the package version, passes the whole result to
                            // SyncManager.applyAppConfig, then records the app manager, sys admin
                            // and unlisted manager roles and the notification count in
                            // AppPreferences.
                            AppPreferences.setPackageVersion(res.result!!.packageVersion)
                            (target as SyncManager).applyAppConfig(res.result)
                            AppPreferences.getInstance()
                            AppPreferences.setAppManager(res.result!!.isAppManager)
                            AppPreferences.getInstance()
                            AppPreferences.setSysAdmin(res.result!!.isSysAdmin)
                            AppPreferences.getInstance()
                            AppPreferences.setUnlistedManager(res.result!!.isUnlistedManager)
                            AppPreferences.getInstance()
                            AppPreferences.setNotificationCount(res.result!!.notificationCount)
                            // The name is copied to AppConfigStore only when it has text, and also
                            // written to DatabaseCache only when caching is enabled, so an empty
                            // value leaves the stored one in place.
                            if (CommonHelper.hasText(res.result!!.confluenceCustomKBName)) {
                                AppPreferences.getInstance()
                                AppConfigStore.confluenceCustomKBName = res.result!!.confluenceCustomKBName
                                if (AppPreferences.isCacheEnabled()) {
                                    DatabaseCache.getInstance().put("confluenceCustomKBName", res.result!!.confluenceCustomKBName)
                                }
                            }
                            // The payload Context is optional for the refresh event, but later
                            // steps force it non-null, so it must be supplied whenever the result
                            // carries a locale key or a maintenance or segment flag is set.
                            val context = payload as Context?
                            if (context != null) {
                                val refreshEvent = RefreshEvent()
                                refreshEvent.changed = true
                                val eventBus = EventBusAlt.getInstance()
                                // A RefreshEvent with changed set is published on the event bus;
                                // an exception while publishing is printed and logged and does not
                                // stop the steps that follow.
                                try {
                                    (eventBus.subject as PublishSubject<Any>).onNext(refreshEvent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    AppErrorUtils.logException(e)
                                }
                            }
                            // Applies the reply's locale only when the key is neither null nor
                            // empty.
                            if (res.result?.languageLocaleKey != null &&
                                res.result?.languageLocaleKey != ""
                            ) {
                                AppUtilsAlt.applyLocale(
                                    context!!,
                                    res.result?.languageLocaleKey
                                )
                            }
                            AppPreferences.getInstance()
                            // The three checks run in order, maintenance mode before segmentation
                            // in progress before segment failed, and the first one that is set
                            // opens MaintenanceModeActivity and returns, so the others are not
                            // looked at.
                            if (AppPreferences.isMaintenanceMode()) {
                                val maintenanceIntent =
                                    Intent(context, MaintenanceModeActivity::class.java)
                                AppPreferences.getInstance()
                                context!!.startActivity(
                                    maintenanceIntent.putExtra(
                                        "comingforMaintainance",
                                        AppPreferences.isMaintenanceMode()
                                    ).putExtra("comingfrom", "syncserver")
                                )
                                return
                            }
                            AppPreferences.getInstance()
                            // Opens the same activity as maintenance mode but marks the Intent
                            // with issegmentationInProgress, and with "comingfrom" set to
                            // "syncserver" as in the other two cases.
                            if (AppPreferences.isSegmentationInProgress()) {
                                val segmenttIntent =
                                    Intent(context, MaintenanceModeActivity::class.java)
                                AppPreferences.getInstance()
                                context!!.startActivity(
                                    segmenttIntent.putExtra(
                                        "issegmentationInProgress",
                                        AppPreferences.isSegmentationInProgress()
                                    ).putExtra("comingfrom", "syncserver")
                                )
                                return
                            }
                            AppPreferences.getInstance()
                            // For a failed segment, a stored segment id that is not empty returns
                            // without opening any screen; only an empty id leads to
                            // MaintenanceModeActivity marked with segmentFailed.
                            if (AppPreferences.isSegmentFailed()) {
                                AppPreferences.getInstance()
                                if (!AppPreferences.getSegmentId()!!.isEmpty()) {
                                    AppPreferences.getInstance()
                                    if (AppPreferences.getSegmentId() != null) {
                                        return
                                    }
                                }
                                val segmenttIntent =
                                    Intent(context, MaintenanceModeActivity::class.java)
                                AppPreferences.getInstance()
                                context!!.startActivity(
                                    segmenttIntent.putExtra(
                                        "segmentFailed",
                                        AppPreferences.isSegmentFailed()
                                    ).putExtra("comingfrom", "syncserver")
                                )
                            }
                            // A handled sync ends here, so the status code 500 check below runs
                            // only for replies that were not applied.
                            return
                        }
                    }
                }
                // A reply with status code 500 clears every pending callback and message on the
                // Handler held in output, which may be null, and then posts PostRunnable(5) to the
                // main looper.
                if (response.raw().code == 500) {
                    val mHandler = output as Handler?
                    mHandler?.removeCallbacksAndMessages(null)
                    // The runnable is posted to the main looper because Retrofit may call this
                    // method off the main thread; an event labelled "Logout" is then logged.
                    Handler(Looper.getMainLooper()).post(PostRunnable(5))
                    AppErrorUtils.logEvent("Logout", "SyncServeroperation when responsecode 500")
                }
            }
            1 -> {
                // Kind 1 posts null when the body is missing or the parsed status is null;
                // otherwise the payload map goes with the result as its headers.
                var wrapper: ResponseWrapper? = null
                val api = response.body()
                if (api != null) {
                    // The like reply's result is the like id (a string): the feed screen reads it as
                    // the untyped reply.
                    val value = JsonUtils.asReply(api, InteractionResponse::class.java)!!
                    // The success or failure decision rests only on the status text; an "error"
                    // status is reported through FailureResponse with the server's message.
                    if (value.status != null) {
                        if (!value.status.equals("error", ignoreCase = true)) {
                            val s = SuccessResponse()
                            s.data = value
                            s.headers = payload as Map<String, Any?>?
                            wrapper = ResponseWrapper(s)
                        } else {
                            val f = FailureResponse()
                            f.message = value.message
                            f.headers = payload as Map<String, Any?>?
                            wrapper = ResponseWrapper(f)
                        }
                    }
                }
                (output as MutableLiveData<Any?>).postValue(wrapper)
            }
            2 -> {
                // The payload flag is_all_tab turns into 0 or 1; it matters only in variant 1,
                // where it decides whether question posts are kept.
                var isAllTab = 0
                val inputt = payload as Map<String, Any?>
                if (inputt.containsKey("is_all_tab")) {
                    isAllTab = (if (inputt["is_all_tab"]!! as Boolean) 1 else 0)
                }
                val api = response.body()
                if (api != null) {
                    val fv = JsonUtils.asReply(api, FeedApiResponse::class.java)!!
                    var wrapper: ResponseWrapper? = null
                    // A result with a list of items succeeds even when the list is empty; the next
                    // page token is copied into both nextPageToken and message.
                    if (fv.result != null && fv.result.listOfItems != null) {
                        val s = SuccessResponse()
                        s.nextPageToken = fv.result.nextPageToken
                        // the feed screens read the next page's cursor as the message
                        s.message = s.nextPageToken
                        // Each reply replaces the loader's feed with a fresh FeedSummary, so items
                        // from an earlier page are not carried over on this object.
                        val loader = target as FeedListLoader
                        val endpoint = fv.result
                        val feedComingFrom = inputt["feedComingFrom"] as NavigationTab?
                        loader.feed = FeedSummary()
                        if (endpoint.total != null) {
                            loader.feed.total = endpoint.total
                        }
                        if (endpoint.questionCount != null) {
                            loader.feed.questionCount = endpoint.questionCount
                        }
                        if (endpoint.postCount != null) {
                            loader.feed.postCount = endpoint.postCount
                        }
                        // the feed's sort and filter, which the feed screen asks its next pages in
                        loader.feed.sortBy = endpoint.sortBy
                        loader.feed.type = endpoint.type
                        // These maps are filled while items are filtered and attached to the feed
                        // afterwards: post id to recognition id, post id to hub object id, and
                        // post id to question id.
                        val recognitionIds = HashMap<String, String>()
                        val recognitionHubIds = HashMap<String, String>()
                        val questionIds = HashMap<String, String>()
                        if (endpoint.listOfItems.size > 0) {
                            for (i in 0 until endpoint.listOfItems.size) {
                                val item = endpoint.listOfItems[i] as FeedPost
                                val postType = item.postType
                                AppPreferences.getInstance()
                                val recognitionEnabled = AppPreferences.isRecognitionEnabled()
                                // The allowed types are rebuilt for every item from the current
                                // recognition setting and app type. Recognition counts only in
                                // variants 1 and 2; any other variant leaves the list empty, so no
                                // item is kept.
                                val variant = AppContext.instance.appType
                                val includeRecognition =
                                    if (variant == 1) recognitionEnabled else variant == 2 && recognitionEnabled
                                // Post types shown for the current app variant
                                val allowedTypes = ArrayList<String>()
                                // Both variants share the same eight base types; variant 1 adds
                                // question only on the all tab, and variant 2 always adds
                                // social_campaign, while neither adds the other's extra type.
                                if (variant == 1) {
                                    ViewUtils.addAll(allowedTypes, "groupedtimelines", "post", "content", "timeline")
                                    ViewUtils.addAll(allowedTypes, "campaign", "link", "poll", "file")
                                    if (includeRecognition) {
                                        allowedTypes.add("recognition")
                                    }
                                    if (isAllTab != 0) {
                                        allowedTypes.add("question")
                                    }
                                } else if (variant == 2) {
                                    ViewUtils.addAll(allowedTypes, "groupedtimelines", "post", "content", "timeline")
                                    ViewUtils.addAll(allowedTypes, "campaign", "link", "poll", "file")
                                    allowedTypes.add("social_campaign")
                                    if (includeRecognition) {
                                        allowedTypes.add("recognition")
                                    }
                                }
                                // The post type is lowercased with Locale.ROOT before the lookup,
                                // so "Recognition" and "recognition" match alike; items whose type
                                // is not allowed are dropped.
                                if (allowedTypes.contains(postType.lowercase(Locale.ROOT))) {
                                    if (item.postType.equals("recognition", ignoreCase = true)) {
                                        // Moves the current user to the front of the awardees
                                        val awardedTo = item.recognitionAwardedTo
                                        // Example: awardees [A, Me, B] give [Me, A, B]; if Me is
                                        // already first the list is left as it is; if Me is absent
                                        // the copy keeps the order [A, B]; a null list becomes an
                                        // empty one.
                                        val reordered = ArrayList<RecognitionAwardedTo>()
                                        var sortedAwardedTo: List<RecognitionAwardedTo>? = reordered
                                        if (awardedTo != null) {
                                            var currentUser: RecognitionAwardedTo? = null
                                            var currentUserFirst = false
                                            for (j in awardedTo.indices) {
                                                val awardee = awardedTo[j]
                                                // Awardees are matched on sfUserId against the
                                                // stored user id, and a match at index 0 stops the
                                                // loop at once and keeps the original list.
                                                if (j == 0 && awardee.sfUserId.equals(AppPreferences.getSfUserId())) {
                                                    currentUserFirst = true
                                                    break
                                                }
                                                if (awardee.sfUserId.equals(AppPreferences.getSfUserId())) {
                                                    currentUser = awardee
                                                } else {
                                                    reordered.add(awardee)
                                                }
                                            }
                                            if (currentUserFirst) {
                                                sortedAwardedTo = awardedTo
                                            } else if (currentUser != null) {
                                                reordered.add(0, currentUser)
                                            }
                                        }
                                        item.recognitionAwardedTo = sortedAwardedTo
                                        // A post whose subType is RECOGNITION maps its id to its
                                        // objectId in the hub map; any other recognition maps to
                                        // its original post's id when it is a share, else to its
                                        // own id.
                                        if (item.subType != null && item.subType.equals("RECOGNITION", ignoreCase = true)) {
                                            recognitionHubIds[item.id] = item.objectId
                                        } else {
                                            val originalId =
                                                if (item.originalPost != null) item.originalPost.id else item.id
                                            recognitionIds[item.id] = originalId
                                        }
                                    }
                                    // Question posts map their post id to the questionId, and go
                                    // on to be added like any other post.
                                    if (item.postType.equals("question", ignoreCase = true)) {
                                        questionIds[item.id] = item.questionId
                                    }
                                    // Content posts are grouped only when the feed did not come
                                    // from the CONTENT tab; from that tab they are added as plain
                                    // items by the else branch.
                                    if (item.postType.equals("content", ignoreCase = true) &&
                                        feedComingFrom != NavigationTab.CONTENT
                                    ) {
                                        // Size counts the list after the content post is added, so
                                        // size minus one is that post's own index.
                                        var size: Int
                                        if (loader.feed.listOfItems != null) {
                                            loader.feed.listOfItems.add(item)
                                            size = loader.feed.listOfItems.size
                                        } else {
                                            val newItems = ArrayList<FeedPost>()
                                            newItems.add(item)
                                            loader.feed.listOfItems = newItems
                                            size = loader.feed.listOfItems.size
                                        }
                                        // Posts in the group are retyped "contentItem" and follow
                                        // the content post in the list; only the first post of
                                        // each distinct author is kept.
                                        if (item.listOfPost != null && item.listOfPost.size > 0) {
                                            // Adds content posts of up to three different authors
                                            val authors = ArrayList<AuthoredBy>()
                                            for (j in 0 until item.listOfPost.size) {
                                                val contentPost = item.listOfPost[j] as FeedPost
                                                contentPost.postType = "contentItem"
                                                // Authors are compared by userId ignoring case; a
                                                // post whose author or author id is null never
                                                // matches a listed author, so it is always added.
                                                if (authors.size > 0) {
                                                    var alreadyListed = false
                                                    for (author in authors) {
                                                        if (author.userId != null &&
                                                            contentPost.authoredBy != null &&
                                                            contentPost.authoredBy.userId != null &&
                                                            author.userId.equals(contentPost.authoredBy.userId, ignoreCase = true)
                                                        ) {
                                                            alreadyListed = true
                                                            break
                                                        }
                                                    }
                                                    if (!alreadyListed) {
                                                        authors.add(contentPost.authoredBy)
                                                        loader.feed.listOfItems.add(contentPost)
                                                    }
                                                } else {
                                                    authors.add(contentPost.authoredBy)
                                                    loader.feed.listOfItems.add(contentPost)
                                                }
                                                // Stops after the third distinct author; for
                                                // example, posts by A, A, B, C, D add the posts by
                                                // A, B and C, and the post by D is never read.
                                                if (authors.size > 2) {
                                                    break
                                                }
                                            }
                                            val listOfItems = loader.feed.listOfItems
                                            // Example: with 4 items before, adding the content
                                            // post makes size 5, and index 4 is that content post,
                                            // which receives the author list even though grouped
                                            // posts now follow it.
                                            size--
                                            listOfItems[size].postedOn.setListOfAutherCommented(authors)
                                        }
                                    } else if (loader.feed.listOfItems != null) {
                                        // Every other kept item is appended, and the list is
                                        // created on first use, because a fresh FeedSummary may
                                        // not have one.
                                        loader.feed.listOfItems.add(item)
                                    } else {
                                        val newItems = ArrayList<FeedPost>()
                                        newItems.add(item)
                                        loader.feed.listOfItems = newItems
                                    }
                                }
                            }
                        }
                        // The id maps are attached even when they are empty, and the filled feed
                        // becomes the success data.
                        loader.feed.setRecognitionIds(recognitionIds)
                        loader.feed.setRecognitionHubIds(recognitionHubIds)
                        loader.feed.setQuestionIds(questionIds)
                        s.data = loader.feed
                        wrapper = ResponseWrapper(s)
                    } else if (fv.result?.listOfItems == null) {
                        // With no item list, only the messages "Feed is disabled" and "403" become
                        // localized failures; any other message leaves the wrapper null, and null
                        // is posted.
                        val msg = fv.message
                        val f = FailureResponse()
                        if (msg.equals("Feed is disabled")) {
                            f.message =
                                AppContext.instance.getString(
                                    R.string.error_feed_disabled_title
                                )
                            wrapper = ResponseWrapper(f)
                        } else if (msg.equals("403")) {
                            val f2 = FailureResponse()
                            f2.message =
                                AppContext.instance.getString(
                                    R.string.error_403
                                )
                            wrapper = ResponseWrapper(f2)
                        }
                    }
                    (output as MutableLiveData<Any?>).postValue(wrapper)
                    // Returns so the missing-body error below is not posted as well.
                    return
                }
                // A missing body, for example on an HTTP error status, is turned into a throwable
                // by AppErrorUtils.responseToThrowable and posted as an ExceptionResponse.
                val ne = AppErrorUtils.responseToThrowable(response)
                val f = ExceptionResponse(ne)
                (output as MutableLiveData<Any?>).postValue(ResponseWrapper(f))
            }
            3 -> {
                // The raw body is stored first and then replaced by the parsed ProfileResponse, so
                // the caller's ref holds the parsed form whenever parsing ran.
                val rawUserInfoRes = payload as Ref.ObjectRef<Any?>
                rawUserInfoRes.element = response.body()
                if (response.isSuccessful && response.errorBody() == null) {
                    val api = response.body()
                    if (api != null) {
                        val userInfoResponse = JsonUtils.asReply(api, ProfileResponse::class.java)!!
                        rawUserInfoRes.element = userInfoResponse
                        // The status is compared exactly, not ignoring case as the other kinds do;
                        // any other value counts as success.
                        if (userInfoResponse.status != "error") {
                            val peopleId = userInfoResponse.result?.peopleId ?: ""
                            val sfUserId = userInfoResponse.result?.sfUserId ?: ""
                            // Missing ids are stored as empty strings, and this same map is sent
                            // later as the endorsements query.
                            val hMap = output as WeakHashMap<String, Any?>
                            hMap["peopleId"] = peopleId
                            hMap["sfUserId"] = sfUserId
                            // The user info state is posted before the follow-up requests start,
                            // so the screen can show the profile while they load.
                            val pmsState = ProfileState()
                            pmsState.userInfoResult = rawUserInfoRes.element as ProfileResponse
                            pmsState.isForGetUserApi = true
                            val repo = target as UserInfoRepository
                            repo.resultLiveData?.postValue(pmsState)

                            // Loading Org chart
                            val userInfoRes1 = rawUserInfoRes.element as ProfileResponse
                            // The org chart query asks for children and the parent but not the
                            // grandparent of the user's peopleId.
                            val hashMap = WeakHashMap<String, Any?>()
                            hashMap["includeChildren"] = true
                            hashMap["includeGrandparent"] = false
                            hashMap["peopleId"] = peopleId
                            hashMap["includeParent"] = true
                            val orgChartState = ProfileState()
                            orgChartState.isOrgCharApi = true
                            orgChartState.userInfoResult = userInfoRes1
                            val call2 = repo.apiService.getOrgChartData(hashMap)
                            // Each follow-up gets its own ProfileState, flagged for its API and
                            // carrying the user info, and a HomeResponseCallback with a different
                            // integer (1, 0 and 2).
                            call2.enqueue(HomeResponseCallback(orgChartState, repo, 1))

                            // Loading Endorsements
                            val userInfoRes2 = rawUserInfoRes.element as ProfileResponse
                            val endState = ProfileState()
                            endState.isEndorsementApi = true
                            endState.userInfoResult = userInfoRes2
                            // Reuses the output map, which by now holds peopleId and sfUserId
                            // along with any entries the caller put there.
                            val call3 = repo.apiService.getUserEndorsmentsApi(hMap)
                            call3.enqueue(HomeResponseCallback(endState, repo, 0))

                            // Loading All Contents
                            val userInfoRes3 = rawUserInfoRes.element as ProfileResponse
                            val pubState = ProfileState()
                            pubState.isPublishContentApi = true
                            pubState.userInfoResult = userInfoRes3
                            // Asks for 16 published items authored by the user, newest first, with
                            // the total count included.
                            val hMap2 = WeakHashMap<String, Any?>()
                            hMap2["includeTotal"] = true
                            hMap2["peopleId"] = peopleId
                            hMap2["sortBy"] = "publishedNewest"
                            hMap2["filter"] = "author"
                            hMap2["status"] = "published"
                            hMap2["size"] = 16
                            // This query is sent as one JSON string built from the map, unlike the
                            // two calls above, which take the map itself.
                            val call4 = repo.apiService.getUserAllContentsListApi(org.json.JSONObject(hMap2 as Map<*, *>).toString())
                            call4.enqueue(HomeResponseCallback(pubState, repo, 2))
                            return
                        }
                    }
                    // A null body or an "error" status posts a ProfileState whose status is
                    // "error"; the forced non-null means the repository's LiveData must exist
                    // here.
                    val errorState = ProfileState()
                    errorState.status = "error"
                    (target as UserInfoRepository).resultLiveData!!.postValue(errorState)
                }
            }
            4 -> {
                // The request id is read from the reply's headers, but the headers handed back
                // hold only the payload's textBody.
                var wrapper: ResponseWrapper? = null
                val api = response.body()
                if (api != null) {
                    val apiResponse = JsonUtils.asReply(api, ServerResponse::class.java)!!
                    if (apiResponse.status != null) {
                        val reqId = response.raw().headers["REQUEST-ID"]
                        val meta = HashMap<String, Any?>()
                        val inputt = payload as Map<String, Any?>
                        meta["textBody"] = inputt["textBody"]
                        if (!apiResponse.status.equals("error", ignoreCase = true)) {
                            val s = SuccessResponse()
                            s.headers = meta
                            s.data = apiResponse
                            wrapper = ResponseWrapper(s)
                        } else {
                            val f = FailureResponse()
                            f.headers = meta
                            f.message = apiResponse.message
                            wrapper = ResponseWrapper(f)
                        }
                    }
                }
                (output as MutableLiveData<Any?>).postValue(wrapper)
            }
            // Favourite replies carry no headers; the parsed FavouriteResponse is the success
            // data, and its message becomes the failure text.
            5 -> {
                var wrapper: ResponseWrapper? = null
                val api = response.body()
                if (api != null) {
                    val apiResponse = JsonUtils.asReply(api, FavouriteResponse::class.java)!!
                    if (apiResponse.status != null) {
                        if (!apiResponse.status.equals("error", ignoreCase = true)) {
                            val s = SuccessResponse()
                            s.data = apiResponse
                            wrapper = ResponseWrapper(s)
                        } else {
                            val f = FailureResponse()
                            f.message = apiResponse.message
                            wrapper = ResponseWrapper(f)
                        }
                    }
                }
                (output as MutableLiveData<Any?>).postValue(wrapper)
            }
            6 -> {
                // The reply header REQUEST-ID is read before the body check; both bridge posts
                // below parse it, so it must be numeric.
                val reqId = response.raw().headers["REQUEST-ID"]
                val api = response.body()
                // A refused post with no reply body (an error status) fails as a failed call does.
                if (api == null) return onFailure(call, Throwable(response.message()))
                var wrapper: ResponseWrapper? = null
                if (api != null) {
                    // A null parsed status posts a null wrapper and sends nothing through the
                    // WebViewBridge.
                    val apiResponse = JsonUtils.asReply(api, PostCreateResponse::class.java)!!
                    if (apiResponse.status != null) {
                        if (!apiResponse.status.equals("error", ignoreCase = true)) {
                            val s = SuccessResponse()
                            s.data = apiResponse.result
                            wrapper = ResponseWrapper(s)

                            // On success the observer receives only the result, while the bridge
                            // receives a FeedPost marked "added" carrying the same result and the
                            // payload's tab, content and site ids.
                            val fp = FeedPost()
                            fp.response = "added"
                            val inputt = payload as Map<String, Any?>
                            fp.feedListingTypes = inputt["feedlistingtype"] as NavigationTab?
                            fp.contentId = inputt["contentId"] as String?
                            fp.chattergroupSiteId = inputt["chattergroupSiteId"] as String?
                            fp.result = apiResponse.result
                            // isExternalShare is copied only when the payload has the key;
                            // isComingFromShareExtension, however, must be present, because its
                            // forced cast throws.
                            if (inputt.containsKey("isExternalShare")) {
                                fp.isExternalShare = inputt["isExternalShare"] as Boolean
                            }
                            // The numeric request id links the bridge message to the post that was
                            // sent.
                            fp.requestId = Integer.parseInt(reqId)
                            WebViewBridge.getInstance()!!.post(fp)
                            if (inputt["isComingFromShareExtension"]!! as Boolean) {
                                AnalyticsTracker.getInstance()
                                AnalyticsTracker.trackEvent("ShareSuccess")
                            }
                        } else {
                            // A refused post adds the typed text, so the receiver can show it
                            // again, and tracks "ShareFailure" when the post came from the share
                            // extension.
                            val f = FailureResponse()
                            f.message = apiResponse.message
                            wrapper = ResponseWrapper(f)
                            val fp = FeedPost()
                            val inputt = payload as Map<String, Any?>
                            fp.feedListingTypes = inputt["feedlistingtype"] as NavigationTab?
                            fp.response = "failed"
                            fp.contentId = inputt["contentId"] as String?
                            fp.chattergroupSiteId = inputt["chattergroupSiteId"] as String?
                            fp.result = apiResponse.result
                            fp.body = inputt["textBodyString"] as String?
                            if (inputt.containsKey("isExternalShare")) {
                                fp.isExternalShare = inputt["isExternalShare"] as Boolean
                            }
                            fp.requestId = Integer.parseInt(reqId)
                            WebViewBridge.getInstance()!!.post(fp)
                            if (inputt["isComingFromShareExtension"]!! as Boolean) {
                                AnalyticsTracker.getInstance()
                                AnalyticsTracker.trackEvent("ShareFailure")
                            }
                        }
                    }
                }
                (output as MutableLiveData<Any?>).postValue(wrapper)
            }
            7 -> {
                // Like kind 4, but the request id also goes into the headers handed back.
                var wrapper: ResponseWrapper? = null
                val api = response.body()
                if (api != null) {
                    val apiResponse = JsonUtils.asReply(api, FeedResponse::class.java)!!
                    if (apiResponse.status != null) {
                        val reqId = response.raw().headers["REQUEST-ID"]
                        val meta = HashMap<String, Any?>()
                        meta["requestId"] = reqId
                        val inputt = payload as Map<String, Any?>
                        meta["textBody"] = inputt["textBody"]
                        if (!apiResponse.status.equals("error", ignoreCase = true)) {
                            val s = SuccessResponse()
                            s.headers = meta
                            // The parsed result is stamped with the numeric request id so the
                            // observer can match the reply to its post; the header must be
                            // numeric.
                            apiResponse.result.requestId = Integer.parseInt(reqId)
                            s.data = apiResponse
                            wrapper = ResponseWrapper(s)
                        } else {
                            val f = FailureResponse()
                            f.headers = meta
                            f.message = apiResponse.message
                            wrapper = ResponseWrapper(f)
                        }
                    }
                }
                (output as MutableLiveData<Any?>).postValue(wrapper)
            }
            8 -> {
                // The payload map, which may be null, is attached to both the success and the
                // failure object.
                var wrapper: ResponseWrapper? = null
                val api = response.body()
                if (api != null) {
                    val apiResponse = JsonUtils.asReply(api, ApiResponse::class.java)!!
                    if (apiResponse.status != null) {
                        if (!apiResponse.status.equals("error", ignoreCase = true)) {
                            val s = SuccessResponse()
                            s.data = apiResponse
                            s.headers = payload as Map<String, Any?>?
                            wrapper = ResponseWrapper(s)
                        } else {
                            val f = FailureResponse()
                            f.message = apiResponse.message
                            f.headers = payload as Map<String, Any?>?
                            wrapper = ResponseWrapper(f)
                        }
                    }
                }
                (output as MutableLiveData<Any?>).postValue(wrapper)
            }
            9 -> {
                // Only a successful call with a body whose parsed reply reports success takes this
                // path; everything else falls to the fallback below.
                if (response.body() != null && response.isSuccessful) {
                    val shareRes = JsonUtils.asReply(response.body(), CampaignShareResponse::class.java)!!
                    if (shareRes.isSuccess()) {
                        Objects.toString(payload as List<String>?)
                        val result = shareRes.result
                        if (result != null) {
                            val sharedNetworksList = result.sharedNetworksList
                            val activity = target as ShareCampaignActivity
                            // Each shared flag is set from the network list the server returned,
                            // not from the list that was asked for.
                            activity.twitterShared= sharedNetworksList.contains("tw")
                            activity.linkedinShared= sharedNetworksList.contains("ln")
                            activity.facebookShared = sharedNetworksList.contains("fb")
                            val progressBar = activity.progressBar
                            progressBar?.visibility = View.GONE
                        }
                        // Routing happens even when the result is null, in which case no flag
                        // changes and the progress bar stays as it was.
                        ShareCampaignActivity.routeAfterActivityResult(target as ShareCampaignActivity, output as Intent?)
                        return
                    }
                }
                // Any reply that was not a success marks each requested network as skipped, not
                // only the first one found.
                val sharedList = payload as List<String>
                val activity = target as ShareCampaignActivity
                if (sharedList.contains("tw")) {
                    activity.skipTwitterExtra = true
                }
                if (sharedList.contains("ln")) {
                    activity.skipLinkedinExtra = true
                }
                if (sharedList.contains("fb")) {
                    activity.skipFacebookExtra = true
                }
                Objects.toString(sharedList)
                val progressBar = activity.progressBar
                progressBar?.visibility = View.GONE
                val sharingIntent = output as Intent?
                ShareCampaignActivity.routeAfterActivityResult(activity, sharingIntent)
            }
            10 -> {
                // Kind 10 posts ResponseHolder objects, and hands the parsed result to
                // FeedRepository.processFeed for the item list.
                val api = response.body()
                if (api != null) {
                    val fu = JsonUtils.asReply(api, FeedUpdateResponse::class.java)!!
                    var holder: ResponseHolder<*>? = null
                    if (fu.result != null && fu.result.listOfItems != null) {
                        val s = StatusDataResponse()
                        val inputt = payload as QueryParams
                        // A search query needs each listed item unwrapped through its item field,
                        // and paging then counts offsets instead of using a token.
                        if (TextHelper.isValidString(inputt.q)) {
                            val result = fu.result
                            val fpList = ArrayList<FeedPostItem>()
                            // The new list keeps the same count and order, so the item count used
                            // below is the count returned.
                            for (i in 0 until fu.result.listOfItems.size) {
                                fpList.add((fu.result.listOfItems[i] as FeedPostItem).item)
                            }
                            result.listOfItems = fpList
                            // Example: offset 16 with 16 items and total 40 gives a statusCode of
                            // 32, the next offset; an offset equal to the total, such as 40 of 40,
                            // gives -1.
                            if (inputt.offset!!.toInt() == fu.result.total) {
                                s.statusCode = -1
                            } else {
                                s.statusCode = inputt.offset!! + fu.result.listOfItems.size
                            }
                            s.data = FeedRepository.processFeed(target as FeedRepository, result, inputt.feedComingFrom)
                            holder = ResponseHolder(s)
                        } else {
                            // Without a query, the server's next page token is passed on as the
                            // statusCode.
                            s.statusCode = fu.result.nextPageToken
                            s.data = FeedRepository.processFeed(target as FeedRepository, fu.result, inputt.feedComingFrom)
                            holder = ResponseHolder(s)
                        }
                    } else if (fu.result?.listOfItems == null) {
                        // As in kind 2, only "Feed is disabled" and "403" become messages, and any
                        // other message posts a null holder.
                        val msg = fu.message
                        val state = DataResponse()
                        if (msg.equals("Feed is disabled")) {
                            state.message =
                                AppContext.instance.getString(
                                    R.string.error_feed_disabled_title
                                )
                            holder = ResponseHolder(state)
                        } else if (msg.equals("403")) {
                            val state2 = DataResponse()
                            state2.message =
                                AppContext.instance.getString(
                                    R.string.error_403
                                )
                            holder = ResponseHolder(state2)
                        }
                    }
                    (output as MutableLiveData<Any?>).postValue(holder)
                    return
                }
                // A missing body is mapped from the response by NetworkErrorMapper and posted as
                // an ErrorResponse.
                val ne = NetworkErrorMapper.mapResponseError(response)
                (output as MutableLiveData<Any?>).postValue(ResponseHolder(ErrorResponse(ne)))
            }
            11 -> {
                // Autocomplete decides on the message text, not a status: "success" in any case is
                // a success, any other non-null message a failure, and a null message posts null.
                var wrapper: ResponseHolder<*>? = null
                val api = response.body()
                if (api != null) {
                    val v = JsonUtils.asReply(api, AutoCompleteSearch::class.java)!!
                    if (v.message != null) {
                        val meta = HashMap<String, Any?>()
                        val inputt = payload as QueryParams
                        meta["textBody"] = inputt.q
                        if (v.message.equals("success", ignoreCase = true)) {
                            val s = StatusDataResponse()
                            s.headers = meta
                            s.data = v
                            wrapper = ResponseHolder(s)
                        } else {
                            val f = DataResponse()
                            f.headers = meta
                            f.message = v.message
                            wrapper = ResponseHolder(f)
                        }
                    }
                }
                (output as MutableLiveData<Any?>).postValue(wrapper)
            }
            12 -> {
                // Same status rule as kind 5, but the result is posted as a ResponseHolder and the
                // parsed object is typed Favourite.
                var wrapper: ResponseHolder<*>? = null
                val api = response.body()
                if (api != null) {
                    val v = JsonUtils.asReply(api, Favourite::class.java)!!
                    if (v.status != null) {
                        if (!v.status.equals("error", ignoreCase = true)) {
                            val s = StatusDataResponse()
                            s.data = v
                            wrapper = ResponseHolder(s)
                        } else {
                            val f = DataResponse()
                            f.message = v.message
                            wrapper = ResponseHolder(f)
                        }
                    }
                }
                (output as MutableLiveData<Any?>).postValue(wrapper)
            }
            13 -> {
                // Kind 13 is handled by handleSubmitResponse, which needs payload to be a map.
                handleSubmitResponse(response)
            }
            22 -> {
                // Org chart request: target is the org chart task, output the header map that is
                // handed back with the result.
                val liveData = (target as app.orgchart.viewmodel.OrgChartViewModel).orgChartLiveData
                val headers = output as Map<String, Any?>?
                val holder: ResponseWrapper
                // Success needs all three: a successful status, no error body, and a body;
                // otherwise the response is mapped to an error. Either result carries the header
                // map from output.
                if (response.isSuccessful && response.errorBody() == null && response.body() != null) {
                    val s = SuccessResponse()
                    s.data = JsonUtils.asReply(response.body(), app.orgchart3.OrgChart::class.java)
                    s.headers = headers
                    holder = ResponseWrapper(s)
                } else {
                    val e = ExceptionResponse(NetworkErrorMapper.mapResponseError(response))
                    e.headers = headers
                    holder = ResponseWrapper(e)
                }
                (liveData as androidx.lifecycle.MutableLiveData<Any?>?)?.postValue(holder)
            }
            else -> {
                // For the upload branch, a successful reply with no error body starts the second
                // step, the file upload itself; anything else reports failure to the activity.
                if (response.isSuccessful) {
                    if (response.errorBody() == null) {
                        val activity = target as CropImageActivity
                        val uploadResponse = JsonUtils.asReply(response.body(), FileUploadResponse::class.java)!!
                        val fileId = uploadResponse.result.file_id
                        val uploadUrl = uploadResponse.result.upload_url
                        val imageFile = payload as File
                        val mime = output as String?
                        val people_id = NetAppPreferences.getPeopleId()
                        // The upload URL is recorded in PendingUploads before the upload starts;
                        // the forced non-null means the reply must include it.
                        PendingUploads.urls.add(uploadUrl!!)
                        // The file in payload is sent as a request body whose media type comes
                        // from the MIME string in output, and UploadCompleteCallback receives the
                        // file id, the people id and the same URL.
                        activity.apiService.uploadFilesMultipart(uploadUrl, RequestBody.create(mime?.toMediaTypeOrNull(), imageFile))
                            .enqueue(UploadCompleteCallback(
                                activity,
                                fileId,
                                people_id,
                                uploadUrl
                            ))
                        return
                    }
                }
                // Reached for an unsuccessful status or an error body; the early return above
                // keeps a started upload from also being reported as failed.
                CropImageActivity.onUploadFailed(target as CropImageActivity)
            }
        }
    }

    /**
     * Builds the headers from the reply's REQUEST-ID header and the payload's textBody, then posts
     * one ResponseHolder: success data, the server's failure message, or a mapped error.
     */
    private fun handleSubmitResponse(response: Response<Any?>) {
        val reqId = response.raw().headers["REQUEST-ID"]
        val meta = HashMap<String, Any?>()
        meta["requestId"] = reqId
        val inputt = payload as Map<String, Any?>
        meta["textBody"] = inputt["textBody"]
        // The result is checked for null before use, and a null result or a null status falls to
        // the mapped error branch below.
        val api = JsonUtils.asReply(response.body(), FeedResponse::class.java)
        var holder: ResponseHolder<*>?
        if (api != null && (api as FeedResponse).status != null) {
            if (!api.status.equals("error", ignoreCase = true)) {
                val s = StatusDataResponse()
                s.headers = meta
                api.result.requestId = Integer.parseInt(reqId)
                s.data = api
                holder = ResponseHolder(s)
            } else {
                val f = DataResponse()
                f.headers = meta
                f.message = api.message
                holder = ResponseHolder(f)
            }
        } else {
            // When there is no usable status, the message comes from
            // NetworkErrorMapper.mapResponseError(response), so the observer still receives a
            // DataResponse carrying the request id and textBody.
            val f = DataResponse()
            f.headers = meta
            f.message = NetworkErrorMapper.mapResponseError(response).message
            holder = ResponseHolder(f)
        }
        (output as MutableLiveData<Any?>).postValue(holder)
    }
}
