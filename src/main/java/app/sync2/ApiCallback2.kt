/*
 * Routes the outcome of many unrelated Retrofit calls through one callback. The integer kind picks
 * a when branch in onFailure or onResponse, and each branch casts target and payload to the types
 * it expects, so whoever enqueues the call must pair the kind with matching objects or a
 * ClassCastException follows. Most branches wrap the outcome in a ResponseWrapper holding a
 * SuccessResponse, FailureResponse or ExceptionResponse and post it to a LiveData owned by the
 * target or passed as payload, so observers receive it on the main thread. Kinds 2, 3 and 21 push
 * to an RxJava ObservableEmitter instead, and kinds 4 to 7 update screens directly. Kind 20 can
 * chain a second request whose callback, kind 19, keeps a reference to the first callback and
 * reads its payload and target.
 */
package app.sync2

import json.JsonUtils

import response.ActionResponse
import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.MutableLiveData
import base.AppContext
import campaign.CampaignResponse
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.HttpRequestActivity
import com.oblalin.aurora.sfcore.model.ContentDetails.File.VideoFileDetails
import com.oblalin.aurora.sfcore.model.feed.FeedApiResponse
import app.feed.model.FeedItem
import com.oblalin.aurora.sfcore.model.feed.fileUpload.FileUploadResult
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FileDetailFileTabFragment
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.FilePreview_Activity
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardEvents.Sites_DashBoard_Event_Listing_Fragment
import model.content.ContentListResponse
import app.analytics3.LaunchpadData
import app.network10.DeepLinkResponse
import people.PeopleFilterRequest
import people.PeopleListRequest
import errors.ErrorUtils
import app.events6.Event
import app.events6.EventResponse
import app.model.favourite.FavouriteResponse
import app.feed4.FeedLoader
import filedetails.FileDetailsRepository
import files.FileStreams as FileStreamFactory
import follows.FollowResponse
import io.reactivex.ObservableEmitter
import io.sentry.instrumentation.file.SentryFileOutputStream
import app.factory.ViewState
import files.ListResponse
import app.loader.AttachmentSearchLoader
import app.loader.ExternalLinkLoader
import app.awareness.NorneToRepository
import notifications.NotificationsRepository
import okhttp3.ResponseBody
import parser.JsonParser
import app.response3.ApiResponse
import peoplefilter.PeopleFilterResponse
import app.core.state.AppPreferences
import app.viewmodel4.AboutMeViewModel
import app.viewmodel4.BlogsProfileViewModel
import app.viewmodel4.FavouriteViewModel
import app.viewmodel4.FollowViewModel
import app.base.AlertRepository
import app.base.UploadFilesTask
import app.core.session.ResponseUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.livedata.CampaignDataLiveData
import app.livedata.ConnectAppLiveData
import app.livedata.LinkedinTokenLiveData
import app.livedata.SaveConnectedAppLiveData
import app.livedata.SingleCampaignLiveData
import app.network8.ExceptionResponse
import app.network8.FailureResponse
import app.network8.PeopleRequestType
import app.network8.ProfileRequestType
import app.network8.ResponseWrapper
import app.network8.SuccessResponse
import app.api.response.StatusResponse
import text.StringHelper
import app.livedata2.EndorseLikeUnlikeRepository
import app.livedata2.UserAllContentsRepository
import utils.AppUtils
import app.util.EventPeriod
import app.api.model2.ShareCampaignResult
import app.feed.model.FeedItem as VideoLinkDetails
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.WeakHashMap

/**
 * Retrofit callback shared by many requests: [kind] selects the handling,
 * [target] and [payload] carry the objects the request was issued for.
 */
class ApiCallback2(val kind: Int, val target: Any?, val payload: Any?): Callback<Any> {

    /**
     * Takes the same three values in reverse order and only reorders them, so
     * ApiCallback2(headers, task, 20) builds exactly the same callback as ApiCallback2(20, task,
     * headers).
     */
    constructor(payload: Any?, target: Any?, kind: Int) : this(kind, target, payload)

    /**
     * Retrofit calls this when no HTTP response arrived, for example on a network error, a
     * cancellation or a conversion failure. Each kind reports the throwable through the same
     * channel its onResponse branch uses: a LiveData, an emitter or the screen itself. Some kinds
     * post an ExceptionResponse built from the throwable, and others post a FailureResponse that
     * carries only the request headers.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (kind) {
            // Kind 0 fetches text that onResponse stores in preferences. A failed fetch does
            // nothing here, so the value stored earlier stays in place.
            0 -> {

            }

            // Kind 6 reports a share to one channel. On failure the channel named by payload is
            // flagged as both shared and already shared, the same as the non-success branch in
            // onResponse. updateShareButtonState then works from these flags.
            6 -> {
                AppUtils.isAnimationEnabled
                t.printStackTrace()
                // payload is the channel name and is matched ignoring case. A name that matches
                // none of the three leaves every flag unchanged, but the progress bar is still
                // hidden and the button state is still refreshed.
                val callbackType = payload as String
                if (callbackType.equals("twitter", ignoreCase = true)) {
                    (target as ShareCampaignActivity).sharedToTwitter = true
                    (target as ShareCampaignActivity).twitterAlreadyShared = true
                } else if (callbackType.equals("linkedin", ignoreCase = true)) {
                    (target as ShareCampaignActivity).sharedToLinkedin = true
                    (target as ShareCampaignActivity).linkedinAlreadyShared = true
                } else if (callbackType.equals("facebook", ignoreCase = true)) {
                    (target as ShareCampaignActivity).sharedToFacebook = true
                    (target as ShareCampaignActivity).facebookAlreadyShared = true
                }
                val activity = target as ShareCampaignActivity
                // The progress bar is hidden only when the activity holds one.
                // updateShareButtonState runs in either case.
                if (activity.progressBar != null) {
                    activity.progressBar!!.visibility = View.GONE
                }
                ShareCampaignActivity.updateShareButtonState(activity)
            }

            // Kind 5 loads a file preview into FilePreview_Activity. On failure the spinner is
            // removed and the empty state is shown, with no retry.
            5 -> {
                val filePreviewActivity = target as FilePreview_Activity
                if (filePreviewActivity.progressBar != null) {
                    filePreviewActivity.progressBar!!.visibility = View.GONE
                }
                filePreviewActivity.showNoData()
            }

            // Kind 4 is the fragment form of the preview. stopRefreshing and showNoPreview are
            // guarded by isAdded because they work on the attached fragment. The progress loader
            // is hidden through viewReference outside that guard, on every failure.
            4 -> {
                val fileDetailFileTabFragment = target as FileDetailFileTabFragment
                if (fileDetailFileTabFragment.isAdded()) {
                    fileDetailFileTabFragment.stopRefreshing()
                    fileDetailFileTabFragment.showNoPreview()
                }

                (fileDetailFileTabFragment.viewReference.get() as View).findViewById<View>(R.id.progressLoader).visibility = View.GONE

            }

            // Kind 10 only logs the failure. The ExternalLinkLoader's LiveData receives nothing,
            // so its observers keep whatever value they last saw.
            10 -> t.printStackTrace()
            11 -> {
                t.printStackTrace()
                // Kinds 11 to 17 and 25 to 27 share this shape. payload is the request header map,
                // which is attached to a FailureResponse so that observers receive the same
                // headers the request carried.
                val failureResponse = FailureResponse()
                failureResponse.headers = (payload as Map<String, Any?>)
                val responseWrapper = ResponseWrapper(failureResponse)
                // Kind 11 fails with PEOPLE_FILTER_FETCH, the same type its success path uses.
                responseWrapper.requestType = PeopleRequestType.PEOPLE_FILTER_FETCH
                val liveData = (target as PeopleFilterRequest).resultLiveData
                if (liveData != null) {
                    liveData.postValue(responseWrapper)
                }
            }

            12 -> {
                t.printStackTrace()
                val failureResponse = FailureResponse()
                failureResponse.headers = (payload as Map<String, Any?>)
                val responseWrapper = ResponseWrapper(failureResponse)
                // The PEOPLE_FETCH tag matches the tag that onResponse sets for kind 12, so
                // observers see the same request type on success and on failure.
                responseWrapper.requestType = PeopleRequestType.PEOPLE_FETCH
                val liveData = (target as PeopleListRequest).resultLiveData
                if (liveData != null) {
                    liveData.postValue(responseWrapper)
                }
            }

            // Kind 18 maps the throwable with ErrorUtils.toNetworkError and posts an
            // ExceptionResponse, not a FailureResponse with headers. Nothing is posted when the
            // repository has no LiveData.
            18 -> {
                t.printStackTrace()
                val userRepository = target as UserAllContentsRepository
                val liveData = userRepository.liveData
                if (liveData != null) {
                    val ee = ErrorUtils.toNetworkError(t)
                    val userResponse = ExceptionResponse(ee)
                    val responseWrapper = ResponseWrapper(userResponse)
                    liveData.postValue(responseWrapper)
                }
            }

            // The onResponse branch for kind 17 can post null on an HTTP failure. This branch
            // always posts a FailureResponse with the headers, provided the repository's LiveData
            // exists.
            17 -> {
                t.printStackTrace()
                val failureResponse = FailureResponse()
                failureResponse.headers = (payload as Map<String, Any?>)
                val responseWrapper = ResponseWrapper(failureResponse)
                val endorseLikeUnlikeRepository = target as EndorseLikeUnlikeRepository
                val liveData = endorseLikeUnlikeRepository.liveData
                if (liveData != null) {
                    liveData.postValue(responseWrapper)
                }
            }

            // Kind 14 gives the blogs profile view model a FailureResponse with headers. It is
            // skipped when the view model's LiveData is null.
            14 -> {
                t.printStackTrace()
                val failureResponse = FailureResponse()
                failureResponse.headers = (payload as Map<String, Any?>)
                val responseWrapper = ResponseWrapper(failureResponse)
                val blogsProfileViewModel = target as BlogsProfileViewModel
                val liveData = blogsProfileViewModel.liveData
                if (liveData != null) {
                    liveData.postValue(responseWrapper)
                }
            }

            // Kind 13 follows the same pattern for the about-me view model, with the same null
            // guard on its LiveData.
            13 -> {
                t.printStackTrace()
                val failureResponse = FailureResponse()
                failureResponse.headers = (payload as Map<String, Any?>)
                val responseWrapper = ResponseWrapper(failureResponse)
                val aboutMeViewModel = target as AboutMeViewModel
                val liveData = aboutMeViewModel.liveData
                if (liveData != null) {
                    liveData.postValue(responseWrapper)
                }
            }

            // Kinds 16 and 15 tag the wrapper with a ProfileRequestType, so follow and favourite
            // results can be told apart. Their LiveData is dereferenced with !!, so the view model
            // must have created it before the call was enqueued.
            16 -> {
                t.printStackTrace()
                val failureResponse = FailureResponse()
                failureResponse.headers = (payload as Map<String, Any?>)
                val responseWrapper = ResponseWrapper(failureResponse)
                responseWrapper.requestType = ProfileRequestType.PROFILE_FOLLOW
                (target as FollowViewModel).liveData!!.postValue(responseWrapper)
            }

            15 -> {
                t.printStackTrace()
                val failureResponse = FailureResponse()
                failureResponse.headers = (payload as Map<String, Any?>)
                val responseWrapper = ResponseWrapper(failureResponse)
                responseWrapper.requestType = ProfileRequestType.PROFILE_FAVORITE
                (target as FavouriteViewModel).liveData!!.postValue(responseWrapper)
            }

            // Kind 1 wraps the raw throwable. Kinds 8, 9, 18, 22, 24 and 28 first map it with
            // ErrorUtils.toNetworkError, so only here do observers see the original exception
            // type.
            1 -> {
                val exceptionResponse = ExceptionResponse(t)
                (payload as MutableLiveData<ResponseWrapper?>).postValue(ResponseWrapper(exceptionResponse))
                t.printStackTrace()
            }

            7 -> {
                t.printStackTrace()
                // Kind 7 loads the site event list. When the host is an HttpRequestActivity,
                // mapThrowable turns the throwable into the error view, and the number of
                // uniqueDates already held is passed along. Other hosts get a generic no-items
                // header with the refresh image hidden, but only while the fragment is attached.
                val fragment = target as Sites_DashBoard_Event_Listing_Fragment
                if (fragment.activity is HttpRequestActivity) {
                    fragment.showErrorView((fragment.activity as HttpRequestActivity).mapThrowable(t), fragment.uniqueDates
                            .size, fragment.noDataLayout!!, fragment.noResultsHeader!!, fragment.noResultsText!!)
                } else if (fragment.activity != null && fragment.isAdded()) {
                    fragment.noResultsHeader!!.text = fragment.getString(R.string.common_no_list_item)
                    fragment.refreshImage!!.visibility = View.GONE
                    fragment.noResultsText!!.visibility = View.VISIBLE
                    fragment.noDataLayout!!.visibility = View.VISIBLE
                }
                // The shimmer skeleton is stopped and hidden only when it exists and the fragment
                // is attached.
                if (fragment.skeletonLayout != null && fragment.isAdded()) {
                    fragment.skeletonLayout!!.visibility = View.GONE
                    fragment.skeletonLayout!!.stopShimmer()
                }
                // Whatever the host, isLoading is set, and swipe-to-refresh is re-enabled with its
                // spinner stopped, so a pull gesture can start the load again.
                fragment.isLoading = true
                if (fragment.swipeRefresh != null) {
                    fragment.swipeRefresh!!.isEnabled = true
                    fragment.swipeRefresh!!.isRefreshing = false
                }
            }

            // Kinds 2 and 3 feed RxJava streams. payload is the emitter, and
            // ErrorUtils.emitNetworkError reports the throwable on it. target is cast but not
            // otherwise used here.
            2 -> {
                val observableEmitter = payload as ObservableEmitter<Any>
                val viewState = target as ViewState
                ErrorUtils.emitNetworkError(observableEmitter, t)
            }

            3 -> {
                val observableEmitter = payload as ObservableEmitter<Any>
                val norneToRepository = target as NorneToRepository
                ErrorUtils.emitNetworkError(observableEmitter, t)
            }

            // Kind 8 posts an ExceptionResponse built from the mapped network error to the alert
            // repository. Nothing is posted when alertResult is null.
            8 -> {
                val alertRepository = target as AlertRepository
                t.printStackTrace()
                val alertResult = alertRepository.alertResult
                if (alertResult != null) {
                    val ee = ErrorUtils.toNetworkError(t)
                    val alertResponse = ExceptionResponse(ee)
                    val responseWrapper = ResponseWrapper(alertResponse)
                    alertResult.postValue(responseWrapper)
                }
            }

            22 -> {
                // A throwable with a null message is treated as not cancelled, so it is still
                // reported. Only a message containing the exact text "Canceled" suppresses the
                // post.
                val message = t.message
                // Cancelled requests are not reported
                if (message == null || !message.contains("Canceled")) {
                    // For kind 22 the repository arrives as payload, the reverse of most kinds.
                    // target holds the headers, which this failure path does not use.
                    val notificationsRepository = payload as NotificationsRepository
                    val liveData = notificationsRepository.liveData
                    if (liveData != null) {
                        val ee = ErrorUtils.toNetworkError(t)
                        val alertResponse = ExceptionResponse(ee)
                        val responseWrapper = ResponseWrapper(alertResponse)
                        liveData.postValue(responseWrapper)
                    }
                }
            }

            // Kind 25 reports a failed connect-app request as a FailureResponse with headers,
            // posted only if the LiveData exists.
            25 -> {
                t.printStackTrace()
                val failureResponse = FailureResponse()
                failureResponse.headers = (payload as Map<String, Any?>)
                val responseWrapper = ResponseWrapper(failureResponse)
                val connectAppLiveData = target as ConnectAppLiveData
                val liveData = connectAppLiveData.liveData
                if (liveData != null) {
                    liveData.postValue(responseWrapper)
                }
            }

            // Kind 26 handles the token request for the same connected-app flow in the same way,
            // with the same LiveData null guard.
            26 -> {
                t.printStackTrace()
                val failureResponse = FailureResponse()
                failureResponse.headers = (payload as Map<String, Any?>)
                val responseWrapper = ResponseWrapper(failureResponse)
                val linkedinTokenLiveData = target as LinkedinTokenLiveData
                val liveData = linkedinTokenLiveData.liveData
                if (liveData != null) {
                    liveData.postValue(responseWrapper)
                }
            }

            // Kind 27 has no null guard. The LiveData of SaveConnectedAppLiveData must exist
            // before the call is enqueued.
            27 -> {
                t.printStackTrace()
                val failureResponse = FailureResponse()
                failureResponse.headers = (payload as Map<String, Any?>)
                val responseWrapper = ResponseWrapper(failureResponse)
                val saveConnectedAppLiveData = target as SaveConnectedAppLiveData
                saveConnectedAppLiveData.liveData!!.postValue(responseWrapper)
            }

            // Kind 28 posts an ExceptionResponse on failure. Its onResponse branch posts a
            // FailureResponse that may carry the server's message, so observers meet two response
            // types for one request.
            28 -> {
                t.printStackTrace()
                val singleCampaignLiveData = target as SingleCampaignLiveData
                val liveData = singleCampaignLiveData.liveData
                if (liveData != null) {
                    val ee = ErrorUtils.toNetworkError(t)
                    val excResponse = ExceptionResponse(ee)
                    val responseWrapper = ResponseWrapper(excResponse)
                    liveData.postValue(responseWrapper)
                }
            }

            // Kind 21 hands the raw throwable to onError, which ends the stream. The success path
            // only calls onNext and never completes the stream.
            21 -> (payload as ObservableEmitter<Any>).onError(t)
            // Kind 9 takes its LiveData from payload. The AttachmentSearchLoader in target is cast
            // but not used, and the error is mapped with toNetworkError before it is wrapped.
            9 -> {
                val liveData = payload as MutableLiveData<ResponseWrapper?>
                val attachmentSearchLoader = target as AttachmentSearchLoader
                val ee = ErrorUtils.toNetworkError(t)
                val mEResponse = ExceptionResponse(ee)
                val responseWrapper = ResponseWrapper(mEResponse)
                liveData.postValue(responseWrapper)
                t.printStackTrace()
            }

            // Kind 24 works like kind 9, with a FeedLoader as target, but does not log the
            // throwable.
            24 -> {
                val liveData = payload as MutableLiveData<ResponseWrapper?>
                val feedLoader = target as FeedLoader
                val ee = ErrorUtils.toNetworkError(t)
                val mEResponse = ExceptionResponse(ee)
                val responseWrapper = ResponseWrapper(mEResponse)
                liveData.postValue(responseWrapper)
            }

            // Kind 19 is the follow-up request chained by kind 20. The parent callback's header
            // map is modified to carry the new contentVersionId and is then used as the
            // FailureResponse headers. So the parent's payload and the posted headers are the same
            // map object.
            19 -> {
                t.printStackTrace()
                val failureResponse = FailureResponse()
                // target is the upload callback that requested the cover image update
                val parentCallback = target as ApiCallback2
                (parentCallback.payload as MutableMap<String, String>)["contentVersionId"] = (payload as String)
                failureResponse.headers = parentCallback.payload as Map<String, Any?>
                val responseWrapper = ResponseWrapper(failureResponse)
                (parentCallback.target as UploadFilesTask).pendingResult.postValue(responseWrapper)
            }

            // Kind 20 is the upload itself. A failure goes to the same pendingResult that kind 19
            // uses, and carries this callback's own header map.
            20 -> {
                t.printStackTrace()
                val failureResponse = FailureResponse()
                failureResponse.headers = (payload as Map<String, Any?>)
                val responseWrapper = ResponseWrapper(failureResponse)
                (target as UploadFilesTask).pendingResult.postValue(responseWrapper)
            }

            // Kind 23 posts the raw throwable in an ExceptionResponse to the LiveData passed as
            // payload, like kind 1.
            23 -> {
                val liveData = payload as MutableLiveData<ResponseWrapper?>
                val exceptionResponse = ExceptionResponse(t)
                liveData.postValue(ResponseWrapper(exceptionResponse))
                t.printStackTrace()
            }

            else -> {
                // Any kind not listed above, including numbers never used, is treated as a
                // CampaignDataLiveData request. Its LiveData is dereferenced with !!, so it must
                // exist.
                t.printStackTrace()
                val campaignDataLiveData = target as CampaignDataLiveData
                val liveData = campaignDataLiveData.liveData!!
                val ee = ErrorUtils.toNetworkError(t)
                val excResponse = ExceptionResponse(ee)
                liveData.postValue(ResponseWrapper(excResponse))
            }
        }
    }

    /**
     * Retrofit calls this for every HTTP response, whatever its status code, so each kind decides
     * what counts as success. The usual test is ResponseUtils.isResponseSuccessful plus a null
     * errorBody and a non-null body. Several kinds also parse the body with JsonUtils.asReply and
     * compare its status field. Where a SuccessResponse's data is the whole Retrofit Response,
     * observers must parse the body themselves.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {

        when (kind) {
            // On success, the body is read as text and stored in preferences, but only when
            // payload names one of the two asset files, compared ignoring case. Any other name
            // stores nothing. string() consumes the body, which is fine here because the two names
            // differ and at most one branch runs. Read errors are logged and swallowed.
            0 -> try {
                if (response.isSuccessful()) {
                    if ((payload as String).equals("mobileContent.css", ignoreCase = true)) {
                        AppPreferences.getInstance().putNextPageTokenMobileContentCSS((response.body() as ResponseBody).string())
                    }
                    if ((payload as String).equals("mobileContent.js", ignoreCase = true)) {
                        AppPreferences.getInstance().putNextPageTokenMobileContentJS((response.body() as ResponseBody).string())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // All three tests must pass for success. The SuccessResponse carries the whole
            // Response, and both outcomes carry the header map. The post is skipped when the
            // LiveData is null.
            25 -> {
                val responseWrapper: ResponseWrapper
                if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null && response.body() != null) {
                    val successResponse = SuccessResponse()
                    successResponse.headers = (payload as Map<String, Any?>)
                    successResponse.data = response
                    responseWrapper = ResponseWrapper(successResponse)
                } else {
                    val failureResponse = FailureResponse()
                    failureResponse.headers = (payload as Map<String, Any?>)
                    responseWrapper = ResponseWrapper(failureResponse)
                }
                val connectAppLiveData = target as ConnectAppLiveData
                val liveData = connectAppLiveData.liveData
                if (liveData != null) {
                    liveData.postValue(responseWrapper)
                }
            }

            // Kind 26 applies the same rules. The safe call posts nothing when the LiveData is
            // null.
            26 -> {
                val responseWrapper: ResponseWrapper
                if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null && response.body() != null) {
                    val successResponse = SuccessResponse()
                    successResponse.headers = (payload as Map<String, Any?>)
                    successResponse.data = response
                    responseWrapper = ResponseWrapper(successResponse)
                } else {
                    val failureResponse = FailureResponse()
                    failureResponse.headers = (payload as Map<String, Any?>)
                    responseWrapper = ResponseWrapper(failureResponse)
                }
                val linkedinTokenLiveData = target as LinkedinTokenLiveData
                val liveData = linkedinTokenLiveData.liveData
                liveData?.postValue(responseWrapper)
            }

            // Kind 27 applies the same rules, but the LiveData is dereferenced with !!, matching
            // its failure path.
            27 -> {
                val responseWrapper: ResponseWrapper
                if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null && response.body() != null) {
                    val successResponse = SuccessResponse()
                    successResponse.headers = (payload as Map<String, Any?>)
                    successResponse.data = response
                    responseWrapper = ResponseWrapper(successResponse)
                } else {
                    val failureResponse = FailureResponse()
                    failureResponse.headers = (payload as Map<String, Any?>)
                    responseWrapper = ResponseWrapper(failureResponse)
                }
                val saveConnectedAppLiveData = target as SaveConnectedAppLiveData
                saveConnectedAppLiveData.liveData!!.postValue(responseWrapper)
            }

            // Success means a response with a 2xx status, no error body, and a StatusResponse
            // whose status is not "error", ignoring case. Any other outcome takes the else branch,
            // which handles it exactly as onFailure does and flags the channel as already shared.
            6 -> if (response != null && response.isSuccessful() && response.errorBody() == null && !JsonUtils.asReply(response.body(), StatusResponse::class.java)!!.status!!.equals("error", ignoreCase = true)) {
                AppUtils.isAnimationEnabled
                val callbackType = payload as String
                if (callbackType.equals("twitter", ignoreCase = true)) {
                    (target as ShareCampaignActivity).sharedToTwitter = true
                } else if (callbackType.equals("linkedin", ignoreCase = true)) {
                    (target as ShareCampaignActivity).sharedToLinkedin = true
                } else if (callbackType.equals("facebook", ignoreCase = true)) {
                    (target as ShareCampaignActivity).sharedToFacebook = true
                }
                val activity = target as ShareCampaignActivity
                if (activity.progressBar != null) {
                    activity.progressBar!!.visibility = View.GONE
                }
                ShareCampaignActivity.updateShareButtonState(activity)
                // Only the success path leaves the screen. onBackPressed runs after the flags and
                // the button state have been updated.
                activity.onBackPressed()
            } else {
                val callbackType = payload as String
                if (callbackType.equals("twitter", ignoreCase = true)) {
                    (target as ShareCampaignActivity).sharedToTwitter = true
                    (target as ShareCampaignActivity).twitterAlreadyShared = true
                } else if (callbackType.equals("linkedin", ignoreCase = true)) {
                    (target as ShareCampaignActivity).sharedToLinkedin = true
                    (target as ShareCampaignActivity).linkedinAlreadyShared = true
                } else if (callbackType.equals("facebook", ignoreCase = true)) {
                    (target as ShareCampaignActivity).sharedToFacebook = true
                    (target as ShareCampaignActivity).facebookAlreadyShared = true
                }
                AppUtils.isAnimationEnabled
                val activity = target as ShareCampaignActivity
                if (activity.progressBar != null) {
                    activity.progressBar!!.visibility = View.GONE
                }
                ShareCampaignActivity.updateShareButtonState(activity)
            }

            // The file extension in payload chooses the preview type. Image types are decoded into
            // the image view. Everything else is saved and opened as a PDF.
            5 -> {
                if (response.isSuccessful()) {
                    val filePreviewActivity = target as FilePreview_Activity
                    val extension = payload as String
                    if (filePreviewActivity.isImageType(extension)) {
                        filePreviewActivity.imageView!!.visibility = View.VISIBLE
                        filePreviewActivity.pdfView!!.visibility = View.GONE
                        try {
                            // The stream is decoded straight into a Bitmap. BitmapFactory returns
                            // null for data it cannot decode, and setImageBitmap(null) then leaves
                            // the image view empty instead of throwing.
                            val inputStream = (response.body() as ResponseBody).byteStream()
                            val bitmap = BitmapFactory.decodeStream(inputStream)
                            (target).imageView!!.setImageBitmap(bitmap)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }

                    } else {
                        val body = response.body() as ResponseBody?
                        var downloadSuccess = false
                        try {
                            // Each preview overwrites one file, temp.pdf, in the external cache,
                            // so only the latest document is kept. Deleting it and calling
                            // createNewFile leave an empty file before any bytes are written.
                            filePreviewActivity.pdfFile = File(filePreviewActivity.externalCacheDir, "temp.pdf")
                            if (filePreviewActivity.pdfFile.exists()) {
                                filePreviewActivity.pdfFile.delete()
                            }
                            filePreviewActivity.pdfFile.createNewFile()
                            var input: InputStream? = null
                            var output: SentryFileOutputStream? = null
                            var copied = false
                            try {
                                // The body is copied in 4096-byte chunks until read returns -1.
                                // For example, a 10,000-byte body takes reads of 4096, 4096 and
                                // 1808 bytes, and then -1. At the end of the stream the output is
                                // flushed, and the file is loaded only if it exists and is not
                                // empty. Otherwise the empty state is shown.
                                val buffer = ByteArray(4096)
                                val fileSize = body!!.contentLength()
                                var bytesRead: Int
                                input = body.byteStream()
                                val file = filePreviewActivity.pdfFile
                                // FileStreamFactory.create receives both the raw FileOutputStream
                                // and the file it writes to, and returns the
                                // SentryFileOutputStream used for writing.
                                output = FileStreamFactory.create(FileOutputStream(file), file)
                                while (true) {
                                    bytesRead = input!!.read(buffer)
                                    if (bytesRead == -1) {
                                        output!!.flush()
                                        if (filePreviewActivity.pdfFile != null && filePreviewActivity.pdfFile.exists() && filePreviewActivity.pdfFile.length() > 0) {
                                            filePreviewActivity.loadPdfFile(filePreviewActivity.pdfFile)
                                        } else {
                                            filePreviewActivity.showNoData()
                                        }
                                        break
                                    }
                                    output!!.write(buffer, 0, bytesRead)
                                }
                                // copied becomes true only when the loop ends normally. An
                                // IOException during the copy skips that step, so both streams are
                                // closed in the else branch and downloadSuccess stays false. Any
                                // other Throwable closes the streams and is rethrown.
                                copied = true
                            } catch (e: IOException) {
                            } catch (e: Throwable) {
                                input?.close()
                                output?.close()
                                throw e
                            }
                            if (copied) {
                                input!!.close()
                                output!!.close()
                                downloadSuccess = true
                            } else {
                                input?.close()
                                output?.close()
                            }
                        } catch (e: IOException) {
                        }
                        // If the copied file turned out empty, showNoData was already called
                        // inside the loop. That case still counts as a successful download, so the
                        // empty state is not shown a second time.
                        if (!downloadSuccess) {
                            filePreviewActivity.showNoData()
                        }
                    }
                } else {
                    val filePreviewActivity = target as FilePreview_Activity
                    filePreviewActivity.showNoData()
                }
                // The spinner is hidden after every kind-5 response, whichever branch ran above.
                if ((target as FilePreview_Activity).progressBar != null) {
                    (target).progressBar!!.visibility = View.GONE
                }
            }

            // Everything except hiding the progress loader is skipped while the fragment is
            // detached. The image and PDF views and context!! below all depend on the fragment
            // being attached.
            4 -> {
                val fileDetailFileTabFragment = target as FileDetailFileTabFragment
                if (fileDetailFileTabFragment.isAdded()) {
                    if (response.isSuccessful()) {
                        val fileDetailFileTabFragment1 = target
                        val extension = payload as String
                        if (fileDetailFileTabFragment1.isImageExtension(extension)) {
                            fileDetailFileTabFragment1.fileImageView!!.visibility = View.VISIBLE
                            fileDetailFileTabFragment1.pdfView!!.visibility = View.GONE
                            try {
                                val inputStream = (response.body() as ResponseBody).byteStream()
                                val bitmap = BitmapFactory.decodeStream(inputStream)
                                fileDetailFileTabFragment1.fileImageView!!.setImageBitmap(bitmap)
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }

                        } else {
                            val body = response.body() as ResponseBody?
                            var downloadSuccess = false
                            try {
                                // This uses the same temp.pdf name as kind 5, but in the external
                                // cache of the fragment's context. A PDF is opened through
                                // loadPdfWithPasswordCheck rather than a plain load.
                                fileDetailFileTabFragment1.downloadedFile = File(fileDetailFileTabFragment1.context!!.externalCacheDir, "temp.pdf")
                                if (fileDetailFileTabFragment1.downloadedFile!!.exists()) {
                                    fileDetailFileTabFragment1.downloadedFile!!.delete()
                                }
                                fileDetailFileTabFragment1.downloadedFile!!.createNewFile()
                                var input: InputStream? = null
                                var output: SentryFileOutputStream? = null
                                var copied = false
                                try {
                                    val buffer = ByteArray(4096)
                                    val fileSize = body!!.contentLength()
                                    var bytesRead: Int
                                    input = body.byteStream()
                                    val file = fileDetailFileTabFragment1.downloadedFile
                                    output = FileStreamFactory.create(FileOutputStream(file), file)
                                    while (true) {
                                        bytesRead = input!!.read(buffer)
                                        if (bytesRead == -1) {
                                            output!!.flush()
                                            if (fileDetailFileTabFragment1.downloadedFile != null && fileDetailFileTabFragment1.downloadedFile!!.exists() && fileDetailFileTabFragment1.downloadedFile!!.length() > 0) {
                                                fileDetailFileTabFragment1.loadPdfWithPasswordCheck(fileDetailFileTabFragment1.downloadedFile)
                                            } else {
                                                fileDetailFileTabFragment1.showNoPreview()
                                            }
                                            break
                                        }
                                        output!!.write(buffer, 0, bytesRead)
                                    }
                                    copied = true
                                } catch (e: IOException) {
                                } catch (e: Throwable) {
                                    input?.close()
                                    output?.close()
                                    throw e
                                }
                                if (copied) {
                                    input!!.close()
                                    output!!.close()
                                    downloadSuccess = true
                                } else {
                                    input?.close()
                                    output?.close()
                                }
                            } catch (e: IOException) {
                            }

                            // As in kind 5, a file that was copied but is empty has already shown
                            // the no-preview state inside the loop, so the state is set only once.
                            if (!downloadSuccess) {
                                fileDetailFileTabFragment1.showNoPreview()
                            }
                        }
                    } else {
                        fileDetailFileTabFragment.showNoPreview()
                    }
                    // stopRefreshing runs for every response that arrives while the fragment is
                    // attached, whatever the outcome.
                    fileDetailFileTabFragment.stopRefreshing()
                }

                (fileDetailFileTabFragment.viewReference.get() as View).findViewById<View>(R.id.progressLoader).visibility = View.GONE
            }

            // The body is parsed as a feed item and classified by provider. The flag in the header
            // map is checked first, then a non-blank thumbnail URI, then the provider name
            // ignoring case. The first match wins, and anything else gets the provider name
            // "others". In each video branch the loop keeps the last HLS playback, because later
            // matches overwrite earlier ones: playbacks [MP4, HLS a, HLS b] leave b's URL.
            10 -> {
                if (response != null) {
                    val response2 = response.body()
                    if (response2 != null) {
                        val feedSuccessResponse = SuccessResponse()
                        val item = JsonUtils.asReply(response2, VideoLinkDetails::class.java)!!
                        val map = payload as Map<String, Any?>
                        // The flag is read only when the key is present, and its value must then
                        // be a Boolean. A missing key falls through to the thumbnail check.
                        if (map.containsKey("microsoftstream") && (map["microsoftstream"] as Boolean)) {
                            item.setType("video")
                            item.setThumbnailUrl(item.getThumbnailUrl())
                            item.setProviderName("microsoftstream")
                            if (item.getPlaybacks() != null && item.getPlaybacks().size > 0) {
                                for (i in 0..item.getPlaybacks().size - 1) {
                                    if ((item.getPlaybacks()[i]).getVideoFormat() != null && (item.getPlaybacks()[i]).getVideoFormat().equals("HLS", ignoreCase = true)) {
                                        item.setvBrickVideoUrl((item.getPlaybacks()[i]).getUrl())
                                    }
                                }
                            }
                        } else if (AppUtils.isValidText(item.getThumbnailUri())) {
                            item.setType("video")
                            // A relative thumbnail URI becomes an absolute URL by prefixing the
                            // fixed host shown here.
                            item.setThumbnailUrl("https://vision.rev.vbrick.com" + item.getThumbnailUri())
                            item.setProviderName("vbrick")
                            if (item.getPlaybacks() != null && item.getPlaybacks().size > 0) {
                                for (i in 0..item.getPlaybacks().size - 1) {
                                    if ((item.getPlaybacks()[i]).getVideoFormat() != null && (item.getPlaybacks()[i]).getVideoFormat().equals("HLS", ignoreCase = true)) {
                                        item.setvBrickVideoUrl((item.getPlaybacks()[i]).getUrl())
                                    }
                                }
                            }
                        } else if (AppUtils.isValidText(item.getProviderName()) && item.getProviderName().equals("Panopto", ignoreCase = true)) {
                            item.setType("video")
                            item.setProviderName("Panopto")
                            item.setThumbnailUrl(item.getThumbnailUrl())
                            if (item.getPlaybacks() != null && item.getPlaybacks().size > 0) {
                                for (i in 0..item.getPlaybacks().size - 1) {
                                    if ((item.getPlaybacks()[i]).getVideoFormat() != null && (item.getPlaybacks()[i]).getVideoFormat().equals("HLS", ignoreCase = true)) {
                                        item.setvBrickVideoUrl((item.getPlaybacks()[i]).getUrl())
                                    }
                                }
                            }
                        } else {
                            item.setProviderName("others")
                        }
                        // The request context in the header map is copied onto the item whatever
                        // the provider. url and uniqueId must be Strings or null, and
                        // adapterPosition an Int or null.
                        item.setUrl(map["url"] as String?)
                        item.setUniqueId(map["uniqueId"] as String?)
                        item.setAdapterPosition(map["adapterPosition"] as Int?)
                        feedSuccessResponse.data = item
                        val responseWrapper = ResponseWrapper(feedSuccessResponse)
                        (target as ExternalLinkLoader).liveData.postValue(responseWrapper)
                    }
                }
            }

            // Kind 9 posts a ListResponse only when a body exists. A null body, including most
            // HTTP failures, posts nothing, so the previous value stays.
            9 -> if (response != null) {
                val response2 = response.body()
                if (response2 != null) {
                    val listResponseSuccessResponse = SuccessResponse()
                    listResponseSuccessResponse.data = JsonUtils.asReply(response2, ListResponse::class.java)
                    val responseWrapper = ResponseWrapper(listResponseSuccessResponse)
                    (payload as MutableLiveData<ResponseWrapper?>).postValue(responseWrapper)
                }
            }

            // Success needs the HTTP tests and a FollowResponse status equal to "success",
            // ignoring case. A missing or other status gives a FailureResponse. An HTTP failure
            // posts null, so observers must accept a null value. The request type is set only when
            // a wrapper exists.
            16 -> {
                val responseWrapper: ResponseWrapper?
                if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null) {
                    if (response.body() != null && JsonUtils.asReply(response.body(), FollowResponse::class.java)!!.status != null
                            && JsonUtils.asReply(response.body(), FollowResponse::class.java)!!.status!!.equals("success", ignoreCase = true)) {
                        val followSuccessResponse = SuccessResponse()
                        followSuccessResponse.headers = (payload as Map<String, Any?>)
                        followSuccessResponse.data = response
                        responseWrapper = ResponseWrapper(followSuccessResponse)
                    } else {
                        val failureResponse = FailureResponse()
                        failureResponse.headers = (payload as Map<String, Any?>)
                        responseWrapper = ResponseWrapper(failureResponse)
                    }
                } else {
                    responseWrapper = null
                }
                responseWrapper?.requestType = ProfileRequestType.PROFILE_FOLLOW
                val followViewModel = target as FollowViewModel
                followViewModel.liveData!!.postValue(responseWrapper)
            }

            // Kind 17 reads no status: a successful call with a body is a success, a missing body
            // gives a FailureResponse, and an HTTP failure posts null.
            17 -> {
                val responseWrapper2: ResponseWrapper?
                if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null) {
                    if (response.body() != null) {
                        val followSuccessResponse2 = SuccessResponse()
                        followSuccessResponse2.headers = (payload as Map<String, Any?>)
                        followSuccessResponse2.data = response
                        responseWrapper2 = ResponseWrapper(followSuccessResponse2)
                    } else {
                        val failureResponse2 = FailureResponse()
                        failureResponse2.headers = (payload as Map<String, Any?>)
                        responseWrapper2 = ResponseWrapper(failureResponse2)
                    }
                } else {
                    responseWrapper2 = null
                }
                val endorseLikeUnlikeRepository = target as EndorseLikeUnlikeRepository
                val liveData = endorseLikeUnlikeRepository.liveData
                if (liveData != null) {
                    liveData.postValue(responseWrapper2)
                }
            }

            // Kind 18 applies the same three outcomes as kind 17, but dereferences the
            // repository's LiveData with !!.
            18 -> {
                val responseWrapper1: ResponseWrapper?
                if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null) {
                    if (response.body() != null) {
                        val followSuccessResponse1 = SuccessResponse()
                        followSuccessResponse1.headers = (payload as Map<String, Any?>)
                        followSuccessResponse1.data = response
                        responseWrapper1 = ResponseWrapper(followSuccessResponse1)
                    } else {
                        val failureResponse1 = FailureResponse()
                        failureResponse1.headers = (payload as Map<String, Any?>)
                        responseWrapper1 = ResponseWrapper(failureResponse1)
                    }
                } else {
                    responseWrapper1 = null
                }
                val userAllContentsRepository = target as UserAllContentsRepository
                userAllContentsRepository.liveData!!.postValue(responseWrapper1)
            }

            // Kind 14 applies the same three outcomes. The post is skipped when the view model's
            // LiveData is null.
            14 -> {
                val responseWrapper1: ResponseWrapper?
                if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null) {
                    if (response.body() != null) {
                        val p2 = SuccessResponse()
                        p2.headers = (payload as Map<String, Any?>)
                        p2.data = response
                        responseWrapper1 = ResponseWrapper(p2)
                    } else {
                        val p22 = FailureResponse()
                        p22.headers = (payload as Map<String, Any?>)
                        responseWrapper1 = ResponseWrapper(p22)
                    }
                } else {
                    responseWrapper1 = null
                }
                val blogsProfileViewModel = target as BlogsProfileViewModel
                val liveData = blogsProfileViewModel.liveData
                if (liveData != null) {
                    liveData.postValue(responseWrapper1)
                }
            }

            // Kind 13 applies the same three outcomes and the same null guard, for the about-me
            // view model.
            13 -> {
                val responseWrapper: ResponseWrapper?
                if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null) {
                    if (response.body() != null) {
                        val followSuccessResponse = SuccessResponse()
                        followSuccessResponse.headers = (payload as Map<String, Any?>)
                        followSuccessResponse.data = response
                        responseWrapper = ResponseWrapper(followSuccessResponse)
                    } else {
                        val failureResponse = FailureResponse()
                        failureResponse.headers = (payload as Map<String, Any?>)
                        responseWrapper = ResponseWrapper(failureResponse)
                    }
                } else {
                    responseWrapper = null
                }
                val aboutMeViewModel = target as AboutMeViewModel
                val liveData = aboutMeViewModel.liveData
                if (liveData != null) {
                    liveData.postValue(responseWrapper)
                }
            }

            // Every path posts a wrapper. Success needs the HTTP tests, a body, and an ApiResponse
            // status that passes isValidText and equals "success", ignoring case. Each of the four
            // failure paths builds the same FailureResponse with headers. Unlike kinds 13 to 18,
            // an HTTP failure never posts null here.
            12 -> {
                val peopleResponseWrapper1: ResponseWrapper
                if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null) {
                    if (response.body() != null) {
                        if (AppUtils.isValidText(JsonUtils.asReply(response.body(), ApiResponse::class.java)!!.status)) {
                            if (JsonUtils.asReply(response.body(), ApiResponse::class.java)!!.status!!.equals("success", ignoreCase = true)) {
                                val peopleSuccessResponse1 = SuccessResponse()
                                peopleSuccessResponse1.headers = (payload as Map<String, Any?>)
                                peopleSuccessResponse1.data = response
                                peopleResponseWrapper1 = ResponseWrapper(peopleSuccessResponse1)
                            } else {
                                val failureResponse1 = FailureResponse()
                                failureResponse1.headers = (payload as Map<String, Any?>)
                                peopleResponseWrapper1 = ResponseWrapper(failureResponse1)
                            }
                        } else {
                            val failureResponse1 = FailureResponse()
                            failureResponse1.headers = (payload as Map<String, Any?>)
                            peopleResponseWrapper1 = ResponseWrapper(failureResponse1)
                        }
                    } else {
                        val failureResponse1 = FailureResponse()
                        failureResponse1.headers = (payload as Map<String, Any?>)
                        peopleResponseWrapper1 = ResponseWrapper(failureResponse1)
                    }
                } else {
                    val failureResponse1 = FailureResponse()
                    failureResponse1.headers = (payload as Map<String, Any?>)
                    peopleResponseWrapper1 = ResponseWrapper(failureResponse1)
                }
                peopleResponseWrapper1.requestType = PeopleRequestType.PEOPLE_FETCH
                val liveData = (target as PeopleListRequest).resultLiveData
                if (liveData != null) {
                    liveData.postValue(peopleResponseWrapper1)
                }
            }

            // This runs after the cover image id has been set. Success needs a body whose
            // ActionResponse status is "success", ignoring case. Both outcomes write
            // contentVersionId into the parent's header map before attaching it. An HTTP failure
            // posts null without touching the map.
            19 -> {
                // target is the upload callback that requested the cover image update, payload the content version id
                val parentCallback = target as ApiCallback2
                val teonder: ResponseWrapper?
                if (response != null && response.isSuccessful && response.errorBody() == null) {
                    val body = response.body()
                    if (body != null && (JsonUtils.asReply(body, ActionResponse::class.java)!!).status!!.equals("success", ignoreCase = true)) {
                        val followSuccessResponse11 = SuccessResponse()
                        (parentCallback.payload as MutableMap<String, String>)["contentVersionId"] = (payload as String)
                        followSuccessResponse11.headers = parentCallback.payload as Map<String, Any?>
                        followSuccessResponse11.data = body
                        teonder = ResponseWrapper(followSuccessResponse11)
                    } else {
                        val failureResponse11 = FailureResponse()
                        (parentCallback.payload as MutableMap<String, String>)["contentVersionId"] = (payload as String)
                        failureResponse11.headers = parentCallback.payload as Map<String, Any?>
                        teonder = ResponseWrapper(failureResponse11)
                    }
                } else {
                    teonder = null
                }

                (parentCallback.target as UploadFilesTask).pendingResult.postValue(teonder)
            }

            // Kind 11 follows kind 12 but parses PeopleFilterResponse and compares the status with
            // ==, which is case-sensitive. A status of "SUCCESS" counts as a success in kind 12
            // but as a failure here.
            11 -> {
                val peopleResponseWrapper: ResponseWrapper
                if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null) {
                    if (response.body() != null) {
                        val status = JsonUtils.asReply(response.body(), PeopleFilterResponse::class.java)!!.status
                        if (AppUtils.isValidText(status)) {
                            if (JsonUtils.asReply(response.body(), PeopleFilterResponse::class.java)!!.status == "success") {
                                val peopleSuccessResponse = SuccessResponse()
                                peopleSuccessResponse.headers = (payload as Map<String, Any?>)
                                peopleSuccessResponse.data = response
                                peopleResponseWrapper = ResponseWrapper(peopleSuccessResponse)
                            } else {
                                val failureResponse = FailureResponse()
                                failureResponse.headers = (payload as Map<String, Any?>)
                                peopleResponseWrapper = ResponseWrapper(failureResponse)
                            }
                        } else {
                            val failureResponse = FailureResponse()
                            failureResponse.headers = (payload as Map<String, Any?>)
                            peopleResponseWrapper = ResponseWrapper(failureResponse)
                        }
                    } else {
                        val failureResponse = FailureResponse()
                        failureResponse.headers = (payload as Map<String, Any?>)
                        peopleResponseWrapper = ResponseWrapper(failureResponse)
                    }
                } else {
                    val failureResponse = FailureResponse()
                    failureResponse.headers = (payload as Map<String, Any?>)
                    peopleResponseWrapper = ResponseWrapper(failureResponse)
                }
                peopleResponseWrapper.requestType = PeopleRequestType.PEOPLE_FILTER_FETCH
                val liveData = (target as PeopleFilterRequest).resultLiveData
                if (liveData != null) {
                    liveData.postValue(peopleResponseWrapper)
                }
            }

            // Kind 8 applies the three outcomes of kind 17. alertResult is dereferenced with !!
            // here, although the failure path checks it for null.
            8 -> {
                val alertTeonder: ResponseWrapper?
                if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null) {
                    if (response.body() != null) {
                        val followSuccessResponse1 = SuccessResponse()
                        followSuccessResponse1.headers = (payload as Map<String, Any?>)
                        followSuccessResponse1.data = response
                        alertTeonder = ResponseWrapper(followSuccessResponse1)
                    } else {
                        val failureResponse1 = FailureResponse()
                        failureResponse1.headers = (payload as Map<String, Any?>)
                        alertTeonder = ResponseWrapper(failureResponse1)
                    }
                } else {
                    alertTeonder = null
                }
                val alertResult = (target as AlertRepository).alertResult
                alertResult!!.postValue(alertTeonder)
            }

            // Kind 1 reads the body as a DeepLinkResponse without checking the HTTP status.
            // JsonParser converts its result into the SuccessResponse data, and every response is
            // posted as a success.
            1 -> {
                val d332 = JsonUtils.asReply(response.body(), DeepLinkResponse::class.java)
                val deeplinkDeeplinkSuccessResponse = SuccessResponse()
                deeplinkDeeplinkSuccessResponse.data = JsonParser().convert(d332!!.getResult())
                val deeplinkTeonder = ResponseWrapper(deeplinkDeeplinkSuccessResponse)
                (payload as MutableLiveData<ResponseWrapper?>).postValue(deeplinkTeonder)
            }

            // All work needs an attached fragment that has an activity. The three lists are
            // cleared before parsing, so a refresh replaces the earlier results instead of adding
            // to them. notifyDataSetChanged and loading = false then run on every path, error
            // paths included.
            7 -> {
                val fragment = target as Sites_DashBoard_Event_Listing_Fragment
                if (fragment.activity != null && fragment.isAdded()) {
                    fragment.isLoading = true
                    if (fragment.skeletonLayout != null && fragment.isAdded()) {
                        fragment.skeletonLayout!!.visibility = View.GONE
                        fragment.skeletonLayout!!.stopShimmer()
                    }
                    if (fragment.swipeRefresh != null) {
                        fragment.swipeRefresh!!.isEnabled = true
                        fragment.swipeRefresh!!.isRefreshing = false
                    }
                    if (fragment.eventList != null && fragment.eventList!!.size > 0) {
                        fragment.eventList!!.clear()
                    }
                    if (fragment.groupedEvents != null && fragment.groupedEvents!!.size > 0) {
                        fragment.groupedEvents!!.clear()
                    }
                    if (fragment.uniqueDates != null && fragment.uniqueDates!!.size > 0) {
                        fragment.uniqueDates!!.clear()
                    }
                    if (response != null && response.isSuccessful() && response.errorBody() == null) {
                        // The body is parsed as an EventResponse. A status of "error", ignoring
                        // case, goes to the error view even when the HTTP status was 2xx.
                        val baseResponse = JsonUtils.asReply(response.body(), EventResponse::class.java)!!
                        if (!baseResponse.status!!.equals("error", ignoreCase = true)) {
                            if (response.body() != null) {
                                val res = JsonUtils.asReply(response.body(), EventResponse::class.java)!!
                                if (res.result != null) {
                                    val dataList = ArrayList<Event>()
                                    if (EventPeriod.THISWEEK == null) {
                                        // A positive next-page token is stored as it is. Zero or a
                                        // negative token is stored as -1.
                                        if (res.result!!.nextPageTokenThisWeek > 0) {
                                            AppPreferences.getInstance().putNextPageTokenThisWeekCalendar(res.result!!.nextPageTokenThisWeek)
                                        } else {
                                            AppPreferences.getInstance().putNextPageTokenThisWeekCalendar(-1)
                                        }
                                        if (res.result!!.listOfThisWeekEvents != null && res.result!!.listOfThisWeekEvents!!.size > 0) {
                                            dataList.addAll(res.result!!.listOfThisWeekEvents!!)
                                        }
                                    } else if (EventPeriod.NEXTWEEK == null) {
                                        if (res.result!!.nextPageTokenThisMonth > 0) {
                                            AppPreferences.getInstance().putNextPageTokenThisMonthCalendar(res.result!!.nextPageTokenThisMonth)
                                        } else {
                                            AppPreferences.getInstance().putNextPageTokenThisMonthCalendar(-1)
                                        }
                                        if (res.result!!.listOfThisMonthEvents != null && res.result!!.listOfThisMonthEvents!!.size > 0) {
                                            dataList.addAll(res.result!!.listOfThisMonthEvents!!)
                                        }
                                    } else if (EventPeriod.LATER == null) {
                                        if (res.result!!.nextPageTokenLater > 0) {
                                            AppPreferences.getInstance().putNextPageTokenLaterCalendar(res.result!!.nextPageTokenLater)
                                        } else {
                                            AppPreferences.getInstance().putNextPageTokenLaterCalendar(-1)
                                        }
                                        if (res.result!!.listOfLaterEvents != null && res.result!!.listOfLaterEvents!!.size > 0) {
                                            dataList.addAll(res.result!!.listOfLaterEvents!!)
                                        }
                                    }
                                    // The list is shown and the empty layout hidden before
                                    // grouping. An empty result shows the no-items header again,
                                    // with the refresh image and detail text hidden.
                                    fragment.recyclerView!!.visibility = View.VISIBLE
                                    fragment.noDataLayout!!.visibility = View.GONE
                                    if (dataList.size > 0) {
                                        fragment.groupEventsByDate(dataList)
                                    } else {
                                        fragment.noResultsHeader!!.text = fragment.resources.getString(R.string.common_no_list_item)
                                        fragment.refreshImage!!.visibility = View.GONE
                                        fragment.noResultsText!!.visibility = View.GONE
                                        fragment.noDataLayout!!.visibility = View.VISIBLE
                                    }
                                } else {
                                    fragment.noResultsHeader!!.text = fragment.resources.getString(R.string.common_no_list_item)
                                    fragment.refreshImage!!.visibility = View.GONE
                                    fragment.noResultsText!!.visibility = View.GONE
                                    fragment.noDataLayout!!.visibility = View.VISIBLE
                                }
                            } else {
                                fragment.noResultsHeader!!.text = fragment.resources.getString(R.string.common_no_list_item)
                                fragment.refreshImage!!.visibility = View.GONE
                                fragment.noResultsText!!.visibility = View.GONE
                                fragment.noDataLayout!!.visibility = View.VISIBLE
                            }
                        } else if (fragment.activity is HttpRequestActivity) {
                            // mapResponseError turns the response into the error that is shown.
                            // The uniqueDates count passed here is 0, because the clearing above
                            // has emptied the list.
                            fragment.showErrorView((fragment.activity as HttpRequestActivity).mapResponseError(response), fragment.uniqueDates.size, fragment.noDataLayout!!, fragment.noResultsHeader!!, fragment.noResultsText!!)
                        } else {
                            fragment.noResultsHeader!!.text = fragment.getString(R.string.common_no_list_item)
                            fragment.refreshImage!!.visibility = View.GONE
                            fragment.noResultsText!!.visibility = View.GONE
                            fragment.recyclerView!!.visibility = View.GONE
                            fragment.noDataLayout!!.visibility = View.VISIBLE
                        }
                    } else if (fragment.activity is HttpRequestActivity) {
                        fragment.showErrorView((fragment.activity as HttpRequestActivity).mapResponseError(response), fragment.uniqueDates
                                .size, fragment.noDataLayout!!, fragment.noResultsHeader!!, fragment.noResultsText!!)
                    } else {
                        fragment.noResultsHeader!!.text = fragment.getString(R.string.common_no_list_item)
                        fragment.refreshImage!!.visibility = View.GONE
                        fragment.noResultsText!!.visibility = View.GONE
                        fragment.recyclerView!!.visibility = View.GONE
                        fragment.noDataLayout!!.visibility = View.VISIBLE
                    }
                    fragment.adapter.notifyDataSetChanged()
                    fragment.adapter.loading = false
                }
            }

            // For an HTTP success, a parsed LaunchpadData body is emitted unless its status is
            // "error", in which case its message, or the fixed fallback, is emitted as an error
            // code. A null body emits nothing. An HTTP failure emits ERROR_SERVICE_NOT_AVAILABLE
            // only for 500, 502, 503 and 504, and other codes such as 404 emit nothing.
            2 -> if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
                val body = JsonUtils.asReply(response.body(), LaunchpadData::class.java)
                if (body != null) {
                    val observableEmitter = payload as ObservableEmitter<Any>
                    val viewState = target as ViewState
                    if (!body.status.equals("error", ignoreCase = true)) {
                        observableEmitter.onNext(body)
                    } else {
                        ErrorUtils.emitErrorCode(observableEmitter, body.message ?: "Genric")
                    }
                }
            } else {
                val code = response.code()
                if (code == 500 || code == 502 || code == 503 || code == 504) {
                    ResponseUtils.emitError("ERROR_SERVICE_NOT_AVAILABLE", payload as ObservableEmitter<Any>)
                }
            }

            // Kind 3 applies the same rules as kind 2 to a ContentListResponse body.
            3 -> if (ResponseUtils.isResponseSuccessful(call, "call", response, "response")) {
                val body = JsonUtils.asReply(response.body(), ContentListResponse::class.java)
                if (body != null) {
                    val observableEmitter = payload as ObservableEmitter<Any?>
                    val norneToRepository = target as NorneToRepository
                    if (!body.status.equals("error", ignoreCase = true)) {
                        observableEmitter.onNext(body)
                    } else {
                        ErrorUtils.emitErrorCode(observableEmitter, body.message ?: "Genric")
                    }
                }
            } else {
                val code = response.code()
                if (code == 500 || code == 502 || code == 503 || code == 504) {
                    ResponseUtils.emitError("ERROR_SERVICE_NOT_AVAILABLE", payload as ObservableEmitter<Any?>)
                }
            }

            // Only HTTP success is handled. A VideoFileDetails status of "error" emits the HTTP
            // status message as the error code, and any other status emits the raw body. An HTTP
            // failure neither emits a value nor an error.
            21 -> if (ResponseUtils.isResponseSuccessful(call, "call", response, "response"))
                if (JsonUtils.asReply(response.body(), VideoFileDetails::class.java)!!.status!! == "error") {
                    val fileDetailsRepository = target as FileDetailsRepository
                    ErrorUtils.emitErrorCode(payload as ObservableEmitter<Any>, response.message() ?: "Genric")
                } else {
                    (payload as ObservableEmitter<Any>).onNext(response.body()!!)
                }

            // Kind 15 follows kind 16 with a FavouriteResponse: the status must be "success",
            // ignoring case. An HTTP failure posts null, tagged only when a wrapper exists.
            15 -> {
                val responseWrapper1: ResponseWrapper?
                if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null) {
                    if (response.body() != null) {
                        if (JsonUtils.asReply(response.body(), FavouriteResponse::class.java)!!.status!= null) {
                            if (JsonUtils.asReply(response.body(), FavouriteResponse::class.java)!!.status!!.equals("success", ignoreCase = true)) {
                                val followSuccessResponse1 = SuccessResponse()
                                followSuccessResponse1.headers = (payload as Map<String, Any?>)
                                followSuccessResponse1.data = response
                                responseWrapper1 = ResponseWrapper(followSuccessResponse1)
                            } else {
                                val failureResponse1 = FailureResponse()
                                failureResponse1.headers = (payload as Map<String, Any?>)
                                responseWrapper1 = ResponseWrapper(failureResponse1)
                            }
                        } else {
                            val failureResponse1 = FailureResponse()
                            failureResponse1.headers = (payload as Map<String, Any?>)
                            responseWrapper1 = ResponseWrapper(failureResponse1)
                        }
                    } else {
                        val failureResponse1 = FailureResponse()
                        failureResponse1.headers = (payload as Map<String, Any?>)
                        responseWrapper1 = ResponseWrapper(failureResponse1)
                    }
                } else {
                    responseWrapper1 = null
                }
                responseWrapper1?.requestType = ProfileRequestType.PROFILE_FAVORITE
                (target as FavouriteViewModel).liveData!!.postValue(responseWrapper1)
            }

            22 -> {
                // here the repository is passed as payload and the request headers as target
                val notificationsRepository = payload as NotificationsRepository
                val liveData = notificationsRepository.liveData
                if (liveData != null) {
                    val headers = target as Map<String, Any?>
                    // HTTP success with a body posts a SuccessResponse that carries the raw body
                    // and the headers. Success with no body posts null. An HTTP failure posts a
                    // FailureResponse with no headers.
                    val tp1: ResponseWrapper?
                    if (response.isSuccessful() && response.errorBody() == null) {
                        val body = response.body()
                        if (body != null) {
                            val head1 = SuccessResponse()
                            head1.data = body
                            head1.headers = headers
                            tp1 = ResponseWrapper(head1)
                        } else {
                            tp1 = null
                        }
                    } else {
                        tp1 = ResponseWrapper(FailureResponse())
                    }
                    liveData.postValue(tp1)
                }
            }

            23 -> {
                // Only a non-null ShareCampaignResult result is posted, as the data of a
                // SuccessResponse. A null result posts nothing.
                if (JsonUtils.asReply(response.body(), ShareCampaignResult::class.java)!!.result != null) {
                    val successResponse = SuccessResponse()
                    successResponse.data = JsonUtils.asReply(response.body(), ShareCampaignResult::class.java)!!.result
                    val tp = ResponseWrapper(successResponse)
                    (payload as MutableLiveData<ResponseWrapper?>).postValue(tp)
                }
            }

            24 -> {
                // A new empty list replaces feedLoader.items on every response, so earlier items
                // are dropped whatever the outcome. The body is cast directly to FeedApiResponse
                // rather than converted with JsonUtils.asReply. A result whose item list is empty
                // leaves teonderFeed null, and null is posted.
                val feedLoader = target as FeedLoader
                val listFeedItems = ArrayList<FeedItem?>()
                feedLoader.items = listFeedItems
                val resource: Any?
                resource = response.body()
                var teonderFeed: ResponseWrapper? = null
                if (resource != null && (resource as FeedApiResponse).result != null && resource.result.getListOfItems() != null) {
                    if (resource.result.getListOfItems() != null && resource.result.getListOfItems().size > 0) {
                        feedLoader.items.addAll(resource.result.getListOfItems())
                        val successResponse = SuccessResponse()
                        // The message field carries the next-page token of the first item's recent
                        // comments, alongside the item list as data.
                        successResponse.message = resource.result.getListOfItems()[0].recentComments.nextPageToken
                        successResponse.data = feedLoader.items
                        teonderFeed = ResponseWrapper(successResponse)
                    }
                } else if (resource != null && (resource as FeedApiResponse).result != null && resource.result.getListOfItems() == null) {
                    val message = resource.getMessage()
                    val failureResponse = FailureResponse()
                    // Both spellings of the not-found text, and "404", become code -1 with title
                    // "404". "403" becomes -1 with title "403". The disabled-feed text becomes -2
                    // with a localized title. Any other message leaves code and title at their
                    // defaults. A null message throws at the !!.
                    when (message!!) {
                        "We've not been able to find the post you're looking for", "We've not been able to find the Post you're looking for" -> {
                            failureResponse.code = -1
                            failureResponse.errorTitle = "404"
                        }
                        "Feed is disabled" -> {
                            failureResponse.code = -2
                            failureResponse.errorTitle = AppContext.context.getString(R.string.error_feed_disabled_title)
                        }
                        "403" -> {
                            failureResponse.code = -1
                            failureResponse.errorTitle = "403"
                        }
                        "404" -> {
                            failureResponse.code = -1
                            failureResponse.errorTitle = "404"
                        }
                        else -> {
                        }
                    }
                    teonderFeed = ResponseWrapper(failureResponse)
                } else {
                    // On this path only the exception wrapper is posted: a null posted right
                    // after it would replace it before observers see it.
                    val liveData = payload as MutableLiveData<ResponseWrapper?>
                    val ee = ErrorUtils.errorFromResponse(response)
                    val mEResponse = ExceptionResponse(ee)
                    liveData.postValue(ResponseWrapper(mEResponse))
                    return
                }
                (payload as MutableLiveData<ResponseWrapper?>).postValue(teonderFeed)
            }

            // Kind 20 acts only on HTTP success. Otherwise nothing is posted here. The uploadtype
            // header must be present as a String. A cover upload chains a second request and posts
            // nothing itself, so its result comes from kind 19. A cover upload with no body or no
            // id posts nothing at all.
            20 -> {
                if (response != null && response.isSuccessful() && response.errorBody() == null) {
                    val headers = payload as Map<String, Any?>
                    val isCoverUpload = (headers["uploadtype"] as String).equals("uploadcover", ignoreCase = true)
                    val body = response.body()
                    if (isCoverUpload) {
                        if (body != null) {
                            val uploadResult = JsonUtils.asReply(body, FileUploadResult::class.java)!!
                            if (uploadResult.id != null) {
                                val id = uploadResult.id
                                // The single returned id fills both fields. For example, an id of
                                // abc gives {"contentVersionId":"abc","contentDocumentId":"abc"}.
                                val coverImageJson = StringHelper.concat("{\"contentVersionId\":\"", id, "\",\"contentDocumentId\":\"", uploadResult.id,
                                        "\"}")
                                val params = WeakHashMap<String, Any>()
                                // The query parameters hold only the people id from
                                // AppPreferences. This callback is passed as target of the kind-19
                                // callback, so that callback can reach the header map and the
                                // upload task.
                                params["peopleId"] = AppPreferences.getPeopleId()
                                // the follow-up callback reports the upload result once the cover image is set
                                (target as UploadFilesTask).apiService.setCoverImageId(coverImageJson, params).enqueue(ApiCallback2(19, this, id))
                            }
                        }
                    } else {
                        val alertTeonder: ResponseWrapper
                        // Success needs a body whose FileUploadResult id is non-null. The raw body
                        // becomes the data, not the Retrofit Response as in most other kinds.
                        if (body != null && (JsonUtils.asReply(body, FileUploadResult::class.java)!!).id != null) {
                            val followSuccessResponse1 = SuccessResponse()
                            followSuccessResponse1.headers = headers
                            followSuccessResponse1.data = body
                            alertTeonder = ResponseWrapper(followSuccessResponse1)
                        } else {
                            val failureResponse1 = FailureResponse()
                            failureResponse1.headers = headers
                            alertTeonder = ResponseWrapper(failureResponse1)
                        }
                        (target as UploadFilesTask).pendingResult.postValue(alertTeonder)
                    }
                }
            }

            // Success posts and returns early. Every other case reaches one FailureResponse, which
            // takes the CampaignResponse message when the body has one that passes isValidText.
            // For example, HTTP 200 with status "error" and message M posts a FailureResponse
            // whose message is M.
            28 -> {
                val body = response.body()
                if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null && body != null) {
                    if (!(JsonUtils.asReply(body, CampaignResponse::class.java)!!).status.equals("error", ignoreCase = true)) {
                        val successResponse = SuccessResponse()
                        successResponse.headers = (payload as Map<String, Any?>)
                        successResponse.data = response
                        (target as SingleCampaignLiveData).liveData!!.postValue(ResponseWrapper(successResponse))
                        return
                    }
                }
                val failureResponse = FailureResponse()
                failureResponse.headers = (payload as Map<String, Any?>)
                if (body != null) {
                    val campaignResponse = JsonUtils.asReply(body, CampaignResponse::class.java)!!
                    if (AppUtils.isValidText(campaignResponse.message)) {
                        failureResponse.message = campaignResponse.message
                    }
                }
                (target as SingleCampaignLiveData).liveData!!.postValue(ResponseWrapper(failureResponse))
            }

            else -> {
                // Default campaign data request. Success posts the whole Response together with
                // the headers. Otherwise ErrorUtils.errorFromResponse builds an error from the
                // response, which is posted as an ExceptionResponse. Nothing is posted when the
                // LiveData is null.
                if (ResponseUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null && response.body() != null) {
                    val successResponse = SuccessResponse()
                    successResponse.headers = (payload as Map<String, Any?>)
                    successResponse.data = response
                    val responseWrapper = ResponseWrapper(successResponse)
                    val liveData = (target as CampaignDataLiveData).liveData
                    if (liveData != null) {
                        liveData.postValue(responseWrapper)
                    }
                } else {
                    val campaignDataLiveData = target as CampaignDataLiveData
                    val liveData = campaignDataLiveData.liveData
                    if (liveData != null) {
                        val ee = ErrorUtils.errorFromResponse(response)
                        val excResponse = ExceptionResponse(ee)
                        liveData.postValue(ResponseWrapper(excResponse))
                    }
                }
            }
        }
    }
}
