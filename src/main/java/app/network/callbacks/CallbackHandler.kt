/*
 * Routes the results of many different Retrofit calls through one Callback, with the integer kind
 * set at construction choosing a branch in onResponse and the matching branch in onFailure. The
 * data and target fields carry what that branch needs, such as a LiveData, an RxJava emitter, a
 * repository or request object, a header map, a preview activity or a CompletableFuture. The
 * branches cast these to the types they expect, so a caller must pair each kind with matching
 * objects. Most branches wrap the outcome in a ResponseHolder around a StatusDataResponse,
 * DataResponse or ErrorResponse and pass it to a LiveData with postValue, which delivers it on the
 * main thread. The emitter kinds call onNext or an error helper instead, and any kind without its
 * own branch completes a CompletableFuture.
 */
package app.network.callbacks

import json.JsonUtils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.MutableLiveData
import auth.ConnectAuthRequest
import orgchart.viewmodel.BaseRepository
import app.response3.ApiResponse as ApiResponseModel3
import com.google.firebase.crashlytics.internal.common.g_2
import com.oblalin.aurora.zeus.model.feed.ApiResponse as FeedApiResponse
import com.oblalin.aurora.zeus.model.feed.FeedPost as FeedItem
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.FilePreview_Activity as FilePreviewActivity
import app.data.drive.ApiResponse as CommonResponse
import app.network.request.CampaignDataRequest
import app.network.request.CampaignInfoRequest
import app.network.request.ConnectAppRequest
import app.network.request.LinkedinTokenRequest
import app.network.request.SaveConnectedAppTokenRequest
import contentmodel.ContentListing
import app.network10.DeepLinkResponse
import app.response3.ApiResponse as ApiResponseResponse4
import emitters.EmitterUtils
import favorites.FavoriteResponse
import app.response3.ApiResponse as ApiResponseResponse3
import follows.FollowResponse
import app.text.TextViewHelper
import io.reactivex.ObservableEmitter
import java.util.Objects
import java.util.concurrent.CompletableFuture
import json.JsonParser
import kotlinx.coroutines.internal.e0_2
import contentmodel2.ContentListResponse
import contentmodel2.ExternalLink
import app.feed.loader.FeedListLoader
import datasource.MediaDataSource
import app.share.AlertLiveDataSource
import app.share.NetworkErrorMapper
import okhttp3.ResponseBody
import people.PeopleDetailRequest
import people.PeopleListRequest
import player.model.KeyUploadVideo
import profile.FavoriteRequest
import profile.FeedLikeRequest
import profile.FollowRequest
import app.repository.ExternalLinkRepository
import app.network6.DataResponse
import app.network6.ErrorResponse
import app.network6.PeopleRequestType
import app.network6.ProfileRequestType
import app.network6.ResponseHolder
import app.network6.StatusDataResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.response3.ApiResponse
import app.social.ContentListRepo
import app.social.EndorseRepo
import util.AppUtils
import app.model2.GetKeyUploadVideo
import app.home2.ViewUtils

/**
 * Shared Retrofit callback; [kind] selects which request's result handling applies.
 */
class CallbackHandler : Callback<Any> {

    /**
     * Picks the branch in both onResponse and onFailure. Kinds 0 through 28 each have a branch,
     * some of them shared, and any other value falls to the CompletableFuture branch. The value is
     * fixed once built, so one instance handles one request type.
     */
    @JvmField
    val kind: Int

    /**
     * Its type depends on kind: a LiveData to post to, a header map copied into results, an
     * attribute map, a file extension, a repository, a request object or a CompletableFuture. The
     * branches cast it unchecked, so a mismatch shows up as a ClassCastException only when the
     * call completes.
     */
    @JvmField
    val data: Any?

    @JvmField
    val target: Any?

    constructor(callType: Int, data: Any?, target: Any?) {
        // Nothing here checks that kind matches the types of data and target; they are cast only
        // when Retrofit calls back.
        this.kind = callType
        this.data = data
        this.target = target
    }

    /**
     * Takes the same three values in reverse order, target first and kind last; data is the middle
     * argument in both forms.
     */
    constructor(target: Any?, data: Any?, callType: Int) {
        this.kind = callType
        this.target = target
        this.data = data
    }

    /**
     * Retrofit calls this for every HTTP reply, error statuses included, so each branch decides
     * for itself what success means. It may use isResponseSuccessful, isSuccessful, a missing
     * error body, a non-null body or a status field parsed from the body. The unchecked casts of
     * data and target are why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (kind) {
            0 -> {
                // Only a reply that ViewUtils.isResponseSuccessful accepts is parsed; any other
                // reply leaves the emitter untouched in this branch.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
                    val responseModel = JsonUtils.asReply(response.body(), KeyUploadVideo::class.java)
                    if (responseModel != null) {
                        val handler = data as VideoUploadBase
                        val emitter = target as ObservableEmitter<Any>
                        // A status of exactly "error" becomes an error code on the emitter, using
                        // the reply's message, or the fallback "Genric" when the message is null.
                        if (responseModel.status == "error") {
                            val errorCode = responseModel.message ?: "Genric"
                            EmitterUtils.emitErrorCode(emitter, errorCode)
                        } else {
                            val accessToken = responseModel.result?.accessToken
                            // onNext runs only when the result carries an access token with a
                            // non-null ks; a success reply missing either emits nothing.
                            if (accessToken?.ks != null) {
                                g_2.w = responseModel
                                emitter.onNext(responseModel)
                            }
                        }
                    }
                }
            }

            1 -> {
                val liveData = data as MutableLiveData<Any?>
                // The HTTP status is not checked in this kind. A reply counts as failed only when
                // asReply yields null, and then the error is mapped from the raw response and the
                // branch returns early.
                val deepLinkReply = JsonUtils.asReply(response.body(), DeepLinkResponse::class.java)
                if (deepLinkReply == null) {
                    liveData.postValue(ResponseHolder<Any>(ErrorResponse(NetworkErrorMapper.mapResponseError(response))))
                    return
                }
                Objects.toString(deepLinkReply.result)
                AppUtils.TAG
                val returnModel = StatusDataResponse()
                // The parsed result is serialized again with JsonParser.toJson before posting, so
                // observers of this kind receive that serialized form rather than the result
                // object.
                returnModel.data = JsonParser().toJson(deepLinkReply.result)
                val dataResponse: ResponseHolder<Any> = ResponseHolder<Any>(returnModel)
                liveData.postValue(dataResponse)
            }

            2 -> {
                val source = data as MediaDataSource
                val emitter = target as ObservableEmitter<Any>
                // On success the body is parsed as ContentListing. A status of "error" goes out as
                // an error code with the "Genric" fallback, any other status goes to onNext, and a
                // null parse emits nothing.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
                    val databaseResponse = JsonUtils.asReply(response.body(), ContentListing::class.java)
                    databaseResponse?.let {
                        if ("error" == it.status) {
                            val errorCode = it.message ?: "Genric"
                            NetworkErrorMapper.emitErrorCode(emitter, errorCode)
                        } else {
                            emitter.onNext(databaseResponse)
                        }
                    }
                } else {
                    // A failed reply sends its HTTP status as a string, so a 404 is emitted as the
                    // code "404".
                    val errorCode: String = "" + response.raw().code
                    NetworkErrorMapper.emitStatusCode(emitter, errorCode)
                }
            }

            3 -> {
                val activity = target as FilePreviewActivity
                // data holds the file's extension and decides how the body is shown. jpg, png and
                // jpeg in any letter case are decoded as a bitmap, and pdf goes through
                // downloadToCache. Any other extension is cached only when the reply has a
                // Content-Type header.
                if (response.isSuccessful) {
                    val fileExtension = data as String
                    val FILE_EXTENSION_IMAGE = FilePreviewActivity.DEFAULT_PAGE
                    if (fileExtension.equals("jpg", ignoreCase = true) ||
                        fileExtension.equals("png", ignoreCase = true) ||
                        fileExtension.equals("jpeg", ignoreCase = true)
                    ) {
                        // The image view is shown and the PDF view hidden before decoding, so they
                        // stay switched even if decoding fails and the dialog appears.
                        activity.previewImage.visibility = View.VISIBLE
                        activity.pdfView.visibility = View.GONE
                        try {
                            val inputStream = (response.body() as ResponseBody?)!!.byteStream()
                            // A missing body fails the !!, and an undecodable stream makes
                            // decodeStream return null, which the non-null Bitmap type turns into
                            // a NullPointerException. Both land in the catch and show the
                            // no-preview dialog.
                            val bitmap: Bitmap = BitmapFactory.decodeStream(inputStream)
                            (target as FilePreviewActivity).previewImage.setImageBitmap(bitmap)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            FilePreviewActivity.showNoPreviewDialog(activity)
                        }
                    } else if (fileExtension.equals("pdf", ignoreCase = true)) {
                        // A false result from downloadToCache means no preview could be prepared,
                        // so the dialog is shown instead.
                        if (!FilePreviewActivity.downloadToCache(activity, response.body() as ResponseBody?)) {
                            FilePreviewActivity.showNoPreviewDialog(activity)
                        }
                    } else {
                        val headers = response.raw().headers
                        // For example, a docx reply with a Content-Type header is passed to
                        // downloadToCache like a PDF, while the same reply without that header
                        // goes straight to the no-preview dialog.
                        if (headers != null && headers["Content-Type"] != null) {
                            if (!FilePreviewActivity.downloadToCache(activity, response.body() as ResponseBody?)) {
                                FilePreviewActivity.showNoPreviewDialog(activity)
                            }
                        } else {
                            FilePreviewActivity.showNoPreviewDialog(activity)
                        }
                    }
                } else {
                    FilePreviewActivity.showNoPreviewDialog(target as FilePreviewActivity)
                }
                // The progress bar is hidden after every outcome above, including the catch path
                // and an unsuccessful reply.
                if ((target as FilePreviewActivity).progressBar != null) {
                    (target as FilePreviewActivity).progressBar!!.visibility = View.GONE
                }
            }

            4 -> {
                val liveData = (target as AlertLiveDataSource).alertLiveData
                // This local named data shadows the field, which is why the header map is read as
                // this.data in this branch.
                var data: ResponseHolder<Any>? = null
                // Only a successful reply with no error body produces a holder. With a body it
                // wraps the whole Response plus the request headers; without one it is a
                // header-only DataResponse. Anything else posts null, and the !! throws if
                // alertLiveData is null.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
                    if (response.errorBody() == null) {
                        if (response.body() != null) {
                            val statusData = StatusDataResponse()
                            statusData.headers = this.data as Map<String?, String?>?
                            statusData.data = response
                            data = ResponseHolder<Any>(statusData)
                        } else {
                            val dataResponse = DataResponse()
                            dataResponse.headers = this.data as Map<String?, String?>?
                            data = ResponseHolder<Any>(dataResponse)
                        }
                    }
                }
                liveData!!.postValue(data)
            }

            5 -> {
                // Only a non-null body is handled; without one nothing is posted. Retrofit leaves
                // body null for an unsuccessful status, and onFailure for this kind only prints,
                // so observers hear nothing on those paths.
                if (response != null && response.body() != null) {
                    val dataResponseType = StatusDataResponse()
                    // The body is parsed as an ExternalLink and forced non-null, so a body that
                    // asReply can't map throws here. Three provider branches are tried in order
                    // and the first match wins. A link that matches none keeps its parsed fields
                    // and gets the provider name "others".
                    var externalLink = JsonUtils.asReply(response.body(), ExternalLink::class.java)!!
                    val attributesMap = data as Map<String, Any>
                    // The first branch is chosen by the attribute map rather than the body. Its
                    // flag key must be present with a true Boolean, and the provider name is then
                    // set to that same key string.
                    if (attributesMap.containsKey("microsoftstream") && attributesMap["microsoftstream"] as Boolean) {
                        externalLink.type = "video"
                        externalLink.thumbnailUrl = externalLink.thumbnailUrl
                        externalLink.providerName = "microsoftstream"
                        if (externalLink.playbacks != null && externalLink.playbacks.size > 0) {
                            // Each video branch scans every playback and keeps the URL of the last
                            // one whose format equals HLS in any case, because the loop does not
                            // stop at the first match. For formats MP4, HLS and hls, the third URL
                            // wins. A null or empty playback list leaves vBrickVideoUrl as parsed.
                            for (i in externalLink.playbacks.indices) {
                                if (externalLink.playbacks[i].videoFormat != null && externalLink.playbacks[i].videoFormat.equals(
                                        "HLS",
                                        ignoreCase = true
                                    )
                                ) {
                                    externalLink.vBrickVideoUrl = externalLink.playbacks[i].url
                                }
                            }
                        }
                    } else if (AppUtils.isValidString(externalLink.thumbnailUri)) {
                        // A usable relative thumbnailUri marks a video from the second provider,
                        // and its full thumbnail URL is built by putting a fixed host in front of
                        // that relative path.
                        externalLink.type = "video"
                        externalLink.thumbnailUrl =
                            "https://vision.rev.vbrick.com" + externalLink.thumbnailUri
                        externalLink.providerName = "vbrick"
                        if (externalLink.playbacks != null && externalLink.playbacks.size > 0) {
                            for (i in externalLink.playbacks.indices) {
                                if (externalLink.playbacks[i].videoFormat != null && externalLink.playbacks[i].videoFormat.equals(
                                        "HLS",
                                        ignoreCase = true
                                    )
                                ) {
                                    externalLink.vBrickVideoUrl = externalLink.playbacks[i].url
                                }
                            }
                        }
                    } else if (AppUtils.isValidString(externalLink.providerName) && externalLink.providerName.equals(
                            "Panopto",
                            ignoreCase = true
                        )
                    ) {
                        // The third branch matches the provider name in any letter case and
                        // rewrites it with the exact casing of the literal.
                        externalLink.type = "video"
                        externalLink.providerName = "Panopto"
                        externalLink.thumbnailUrl = externalLink.thumbnailUrl
                        if (externalLink.playbacks != null && externalLink.playbacks.size > 0) {
                            for (i in externalLink.playbacks.indices) {
                                if (externalLink.playbacks[i].videoFormat != null && externalLink.playbacks[i].videoFormat.equals(
                                        "HLS",
                                        ignoreCase = true
                                    )
                                ) {
                                    externalLink.vBrickVideoUrl = externalLink.playbacks[i].url
                                }
                            }
                        }
                    } else {
                        externalLink.providerName = "others"
                    }
                    // These request-side values override whatever the body held. url and uniqueId
                    // may end up null, but adapterPosition is cast to a non-null Int and throws if
                    // the key is missing.
                    externalLink.url = attributesMap["url"] as String?
                    externalLink.uniqueId = attributesMap["uniqueId"] as String?
                    externalLink.adapterPosition = attributesMap["adapterPosition"] as Int
                    dataResponseType.data = externalLink
                    (target as ExternalLinkRepository).liveData.postValue(ResponseHolder<Any>(dataResponseType))
                }
            }

            6 -> {
                val liveData = data as MutableLiveData<Any?>
                // Only the transport outcome is checked. A successful reply with no error body
                // posts status "success" whatever the body says, and anything else posts "error"
                // with no further detail.
                if (response != null && response.isSuccessful && response.errorBody() == null) {
                    val signUrlResponse = ApiResponse()
                    signUrlResponse.status = "success"
                    liveData.postValue(signUrlResponse)
                } else {
                    val message = response.raw().message
                    val signUrlResponse = ApiResponse()
                    signUrlResponse.status = "error"
                    liveData.postValue(signUrlResponse)
                }
            }

            7 -> {
                // The people tab's list, or (tagged as such below) its filter values.
                val liveData = if (target is people.PeopleFilterRequest) target.resultLiveData else (target as PeopleListRequest).resultLiveData
                var dataResponse: ResponseHolder<Any>? = null
                var finalDataResponse2: ResponseHolder<Any>? = null
                // The parsed status must be exactly the string "200". "200 OK", a missing status
                // or a failed parse all fall through to the header-only DataResponse below, so
                // this kind never posts an ErrorResponse from a reply.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null) {
                    val model: Any? = JsonUtils.asReply(response.body(), ApiResponseResponse3::class.java)
                    if (model != null) {
                        if (AppUtils.isValidString((model as ApiResponseResponse3).status)) {
                            if (model.status == "200") {
                                val returnModel = StatusDataResponse()
                                returnModel.headers = data as Map<String, String?>?
                                returnModel.data = response
                                dataResponse = ResponseHolder<Any>(returnModel)
                                finalDataResponse2 = dataResponse
                            }
                        }
                    }
                }
                if (finalDataResponse2 == null) {
                    val peopleDataResponse = DataResponse()
                    peopleDataResponse.headers = data as Map<String?, String?>?
                    finalDataResponse2 = ResponseHolder<Any>(peopleDataResponse)
                }
                // Filter responses are tagged PEOPLE_FILTER_FETCH and list responses PEOPLE_FETCH,
                // as onFailure for this kind tags them.
                finalDataResponse2.state = if (target is people.PeopleFilterRequest) PeopleRequestType.PEOPLE_FILTER_FETCH else PeopleRequestType.PEOPLE_FETCH
                // When the request has no LiveData, the result is dropped.
                liveData?.postValue(finalDataResponse2)
            }

            8 -> {
                val liveData = (target as PeopleDetailRequest).liveData
                var dataResponse: ResponseHolder<Any>? = null
                // Unlike kind 7, the status here only needs to start with "200", so "200" and "200
                // OK" both pass. The body is parsed twice and forced non-null each time, so a body
                // that asReply can't map throws instead of reaching the error path.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null) {
                    if (response.body() != null) {
                        if (AppUtils.isValidString(JsonUtils.asReply(response.body(), ApiResponseResponse4::class.java)!!.status)) {
                            if (JsonUtils.asReply(response.body(), ApiResponseResponse4::class.java)!!.status!!.startsWith("200")) {
                                val returnModel = StatusDataResponse()
                                returnModel.headers = data as Map<String?, String?>?
                                returnModel.data = response
                                dataResponse = ResponseHolder<Any>(returnModel)
                            }
                        }
                    }
                }
                // A reply not accepted above becomes an ErrorResponse mapped from the raw
                // response. Both outcomes are tagged PEOPLE_FETCH.
                if (dataResponse == null) {
                    val errorResponse = ErrorResponse(NetworkErrorMapper.mapResponseError(response))
                    dataResponse = ResponseHolder<Any>(errorResponse)
                }
                dataResponse!!.state = PeopleRequestType.PEOPLE_FETCH
                liveData?.postValue(dataResponse)
            }

            9 -> {
                val liveData = (target as FeedLikeRequest).liveData
                var dataResponse: ResponseHolder<Any>? = null
                // No status field is read here. A successful reply with a body is wrapped whole,
                // one without a body yields a header-only DataResponse, and a rejected reply posts
                // null.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null) {
                    if (response.body() != null) {
                        val returnModel = StatusDataResponse()
                        returnModel.headers = data as Map<String?, String?>?
                        returnModel.data = response
                        dataResponse = ResponseHolder<Any>(returnModel)
                    } else {
                        val summaryDataResponse = DataResponse()
                        summaryDataResponse.headers = data as Map<String, String>?
                        dataResponse = ResponseHolder<Any>(summaryDataResponse)
                    }
                }
                liveData?.postValue(dataResponse)
            }

            10 -> {
                val liveData = (target as FavoriteRequest).liveData
                var dataResponse: ResponseHolder<Any>? = null
                // The status is compared through toString, so a numeric 200 and the string "200"
                // both match; the parse is forced non-null. A successful reply that fails the
                // check still posts a header-only DataResponse, while a rejected reply leaves the
                // holder null.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null) {
                    if (response.body() != null) {
                        if (JsonUtils.asReply(response.body(), FavoriteResponse::class.java)!!.status.toString() == "200") {
                            val returnModel = StatusDataResponse()
                            returnModel.headers = data as Map<String?, String?>?
                            returnModel.data = response
                            dataResponse = ResponseHolder<Any>(returnModel)
                        }
                    }
                    if (dataResponse == null) {
                        val summaryDataResponse = DataResponse()
                        summaryDataResponse.headers = data as Map<String?, String?>?
                        dataResponse = ResponseHolder<Any>(summaryDataResponse)
                    }
                }
                // The safe call skips the tag when the holder is null, so a rejected reply posts
                // an untagged null.
                dataResponse?.state = ProfileRequestType.PROFILE_FAVORITE
                liveData!!.postValue(dataResponse)
            }

            11 -> {
                val liveData = (target as FollowRequest).liveData
                var dataResponse: ResponseHolder<Any>? = null
                // Same shape as kind 10, but success needs a status of exactly "success". The body
                // is parsed twice and forced non-null both times.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null) {
                    if (response.body() != null) {
                        if (JsonUtils.asReply(response.body(), FollowResponse::class.java)!!.status != null) {
                            if (JsonUtils.asReply(response.body(), FollowResponse::class.java)!!.status == "success") {
                                val returnModel = StatusDataResponse()
                                returnModel.headers = data as Map<String?, String?>?
                                returnModel.data = response
                                dataResponse = ResponseHolder<Any>(returnModel)
                            }
                        }
                    }
                    if (dataResponse == null) {
                        val summaryDataResponse = DataResponse()
                        summaryDataResponse.headers = data as Map<String?, String?>?
                        dataResponse = ResponseHolder<Any>(summaryDataResponse)
                    }
                }
                // The holder is tagged PROFILE_FOLLOW unless it is null, in which case null is
                // posted untagged.
                dataResponse?.state = ProfileRequestType.PROFILE_FOLLOW
                liveData!!.postValue(dataResponse)
            }

            12 -> {
                val liveData = (target as EndorseRepo).liveData
                var dataResponse: ResponseHolder<Any>? = null
                // Handled like kind 9: a body wraps the whole Response, no body gives a
                // header-only DataResponse, and a rejected reply posts null.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null) {
                    if (response.body() != null) {
                        val returnModel = StatusDataResponse()
                        returnModel.headers = data as Map<String?, String?>?
                        returnModel.data = response
                        dataResponse = ResponseHolder<Any>(returnModel)
                    } else {
                        val summaryDataResponse = DataResponse()
                        summaryDataResponse.headers = data as Map<String, String>?
                        dataResponse = ResponseHolder<Any>(summaryDataResponse)
                    }
                }
                liveData?.postValue(dataResponse)
            }

            13 -> {
                val liveData = (target as ContentListRepo).liveData
                var dataResponse: ResponseHolder<Any>? = null
                // Same handling as kind 9, except that the !! below throws if the repository has
                // no LiveData.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response") &&
                    response.errorBody() == null) {
                    if (response.body() != null) {
                        val returnModel = StatusDataResponse()
                        returnModel.headers = data as Map<String?, String?>?
                        returnModel.data = response
                        dataResponse  = ResponseHolder<Any>(returnModel)
                    } else {
                        val summaryDataResponse = DataResponse()
                        summaryDataResponse.headers = data as Map<String, String>?
                        dataResponse = ResponseHolder<Any>(summaryDataResponse)
                    }
                }
                liveData!!.postValue(dataResponse)
            }

            14, 15, 16, 17, 18, 19 -> {
                val liveData = data as MutableLiveData<Any?>
                // Kinds 14 to 19 share this handling and check nothing but a present body.
                // Retrofit leaves body null for an unsuccessful status, so only successful replies
                // get posted, parsed as the drive ApiResponse. The forced non-null throws on a
                // body that can't be mapped.
                if (response != null && response.body() != null) {
                    val returnModel = StatusDataResponse()
                    returnModel.data = JsonUtils.asReply(response.body(), CommonResponse::class.java)!!
                    val dataResponse = ResponseHolder<Any>(returnModel)
                    liveData.postValue(dataResponse)
                }
            }

            20 -> {
                // The roles are swapped here: data is the repository whose result LiveData
                // receives the post, and target is the header map. A repository without a result
                // LiveData ignores the reply.
                val liveData = (data as BaseRepository).result as MutableLiveData<Any?>?
                if (liveData != null) {
                    val headers = target as Map<String?, String?>
                    var dataResponse: ResponseHolder<Any>? = null
                    // A successful reply with a body posts the raw body, not the whole Response as
                    // most other kinds do. A successful reply without a body posts null, and a
                    // failed one posts a DataResponse with no headers.
                    if (response.isSuccessful && response.errorBody() == null) {
                        if (response.body() != null) {
                            val returnModel = StatusDataResponse()
                            returnModel.data = response.body()
                            returnModel.headers = headers
                            dataResponse = ResponseHolder<Any>(returnModel)
                        }
                    } else {
                        val errorResponse = DataResponse()
                        dataResponse = ResponseHolder<Any>(errorResponse)
                    }
                    liveData.postValue(dataResponse)
                }
            }

            21 -> {
                val liveData = data as MutableLiveData<Any?>
                // An unsuccessful call or missing body posts an error. A null result posts nothing.
                val contentReply = if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) JsonUtils.asReply(response.body(), ContentListResponse::class.java) else null
                if (contentReply == null) {
                    liveData.postValue(ResponseHolder<Any>(ErrorResponse(NetworkErrorMapper.mapResponseError(response))))
                } else if (contentReply.result != null) {
                    val returnModel = StatusDataResponse()
                    // Only contentReply.result is posted, without the reply's status or the
                    // request headers.
                    returnModel.data = contentReply.result
                    val dataResponse = ResponseHolder<Any>(returnModel)
                    liveData.postValue(dataResponse)
                }
            }
            22 -> {
                // The loader's cache is replaced with a fresh list on every reply, before the body
                // is read. The posted list therefore holds only this page, and a failed reply
                // leaves the cache empty.
                val loader = target as FeedListLoader
                loader.cachedItems = ArrayList<Any>()
                val response2 = response.body()
                val liveData = data as MutableLiveData<Any?>

                // A null body, a null result and a null item list each post a mapped ErrorResponse
                // followed by null. postValue keeps only the latest pending value, so if both
                // posts land before the main thread runs, observers see only the null.
                response2?.let {
                    (it as FeedApiResponse).result?.let { result ->
                        if (result.listOfItems != null) {
                            var dataResponse: ResponseHolder<Any>? = null
                            // An empty item list skips this block and posts null.
                            if (result.listOfItems != null && result.listOfItems.size > 0) {
                                for (i in result.listOfItems.indices) {
                                    var feedItem: FeedItem? = null
                                    // Each item is cast to FeedItem and its recent comments are
                                    // visited. A failure on one item is printed and the loop moves
                                    // on to the next.
                                    try {
                                        feedItem = result.listOfItems[i] as FeedItem?
                                        if (feedItem!!.recentComments != null) {
                                            if (feedItem.recentComments.listOfRecentComments != null) {
                                                for (j in feedItem.recentComments.listOfRecentComments.indices) {
                                                    feedItem.recentComments.listOfRecentComments[j].body =
                                                        feedItem.recentComments.listOfRecentComments[j].body
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                // All items go into the cache as received, whether or not their
                                // step in the loop above succeeded.
                                loader.cachedItems.addAll(result.listOfItems)
                                val statusData = StatusDataResponse()
                                // statusCode carries the paging token. It defaults to 0 and is
                                // taken from the first item's recentComments.nextPageToken when
                                // that item has recent comments; later items are not consulted.
                                statusData.statusCode = 0
                                if (result.listOfItems != null && result.listOfItems[0].recentComments != null) {
                                    statusData.statusCode = result.listOfItems[0].recentComments.nextPageToken
                                }
                                statusData.data = loader.cachedItems
                                dataResponse = ResponseHolder<Any>(statusData)
                            }
                            liveData.postValue(dataResponse)
                        } else {
                            liveData.postValue(ResponseHolder<Any>(ErrorResponse(NetworkErrorMapper.mapResponseError(response))))
                            liveData.postValue(null)
                        }
                    } ?: run {
                        liveData.postValue(ResponseHolder<Any>(ErrorResponse(NetworkErrorMapper.mapResponseError(response))))
                        liveData.postValue(null)
                    }
                } ?: run {
                    liveData.postValue(ResponseHolder<Any>(ErrorResponse(NetworkErrorMapper.mapResponseError(response))))
                    liveData.postValue(null)
                }
            }

            23 -> {
                val liveData = (target as ConnectAppRequest).liveData
                var dataResponse: ResponseHolder<Any>? = null
                // Kinds 23, 24 and 25 share this shape. A successful reply with a body is wrapped
                // whole, and every other outcome, a rejected reply included, posts a header-only
                // DataResponse, so these kinds never post null.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null) {
                    if (response.body() != null) {
                        val returnModel = StatusDataResponse()
                        returnModel.headers = data as Map<String?, String?>?
                        returnModel.data = response
                        dataResponse = ResponseHolder<Any>(returnModel)
                    } else {
                        val summaryDataResponse = DataResponse()
                        summaryDataResponse.headers = data as Map<String, String>?
                        dataResponse = ResponseHolder<Any>(summaryDataResponse)
                    }
                } else {
                    val summaryDataResponse = DataResponse()
                    summaryDataResponse.headers = data as Map<String, String>?
                    dataResponse = ResponseHolder<Any>(summaryDataResponse)
                }
                liveData?.postValue(dataResponse)
            }

            24 -> {
                val liveData = (target as LinkedinTokenRequest).liveData
                var dataResponse: ResponseHolder<Any>? = null
                // Same handling as kind 23.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null) {
                    if (response.body() != null) {
                        val returnModel = StatusDataResponse()
                        returnModel.headers = data as Map<String?, String?>?
                        returnModel.data = response
                        dataResponse = ResponseHolder<Any>(returnModel)
                    } else {
                        val summaryDataResponse = DataResponse()
                        summaryDataResponse.headers = data as Map<String, String>?
                        dataResponse = ResponseHolder<Any>(summaryDataResponse)
                    }
                } else {
                    val summaryDataResponse = DataResponse()
                    summaryDataResponse.headers = data as Map<String, String>?
                    dataResponse = ResponseHolder<Any>(summaryDataResponse)
                }
                liveData?.postValue(dataResponse)
            }

            25 -> {
                val liveData = (target as SaveConnectedAppTokenRequest).liveData
                var dataResponse: ResponseHolder<Any>? = null
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response") && response.errorBody() == null) {
                    if (response.body() != null) {
                        val returnModel = StatusDataResponse()
                        returnModel.headers = data as Map<String?, String?>?
                        returnModel.data = response
                        dataResponse = ResponseHolder<Any>(returnModel)
                    } else {
                        val summaryDataResponse = DataResponse()
                        summaryDataResponse.headers = data as Map<String, String>?
                        dataResponse = ResponseHolder<Any>(summaryDataResponse)
                    }
                } else {
                    val summaryDataResponse = DataResponse()
                    summaryDataResponse.headers = data as Map<String, String>?
                    dataResponse = ResponseHolder<Any>(summaryDataResponse)
                }
                // Same handling as kind 23, except that the !! throws when the request carries no
                // LiveData.
                liveData!!.postValue(dataResponse)
            }

            26 -> {
                val liveData = (target as CampaignInfoRequest).liveData
                var dataResponse: ResponseHolder<Any>? = null
                val response2 = response.body()
                // Success here also needs a parsed status other than "error". The parse is forced
                // non-null, so an unmappable body throws, while a null body is stopped earlier by
                // the preceding check.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response") &&
                    response.errorBody() == null &&
                    response2 != null
                    && (JsonUtils.asReply(response2, ApiResponseModel3::class.java)!!).status != "error"
                ) {
                    val returnModel = StatusDataResponse()
                    returnModel.headers = data as Map<String?, String?>?
                    returnModel.data = response
                    dataResponse = ResponseHolder<Any>(returnModel)
                    liveData!!.postValue(dataResponse)
                } else {
                    val summaryDataResponse = DataResponse()
                    // Every other outcome posts a header-only DataResponse, carrying the body's
                    // message when it is a valid string. For a reply with status "error" and
                    // message "quota", the holder's message is "quota".
                    summaryDataResponse.headers = data as Map<String?, String?>?
                    response2?.let {
                        val model = JsonUtils.asReply(it, ApiResponseModel3::class.java)
                        if (AppUtils.isValidString(model?.message)) {
                            model?.let { summaryDataResponse.message = it.message }
                        }
                    }
                    dataResponse = ResponseHolder<Any>(summaryDataResponse)
                    liveData!!.postValue(dataResponse)
                }
            }

            27 -> {
                val liveData = (target as CampaignDataRequest).liveData
                var dataResponse: ResponseHolder<Any>? = null
                // A successful reply with a body is wrapped whole. Anything else becomes an
                // ErrorResponse mapped from the raw response, built only when the request has a
                // LiveData to receive it.
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response") &&
                    response.errorBody() == null
                    && response.body() != null
                ) {
                    val returnModel = StatusDataResponse()
                    returnModel.headers = data as Map<String?, String?>?
                    returnModel.data = response
                    dataResponse = ResponseHolder<Any>(returnModel)
                    liveData?.postValue(dataResponse)
                } else {
                    dataResponse = liveData?.let { ResponseHolder<Any>(
                        ErrorResponse(NetworkErrorMapper.mapResponseError(response))) }
                    liveData?.postValue(dataResponse)
                }
            }

            28 -> {
                // Mirrors kind 0, but with a GetKeyUploadVideo model and NetworkErrorMapper for
                // the error code. The emitted model is also stored in
                // TextViewHelper.lastKeyResponse.
                val vimeoAuthRequest = data as ConnectAuthRequest
                val emitter = target as ObservableEmitter<Any?>
                if (ViewUtils.isResponseSuccessful(call, "call", response, "response")) {
                    val responseModel = JsonUtils.asReply(response.body(), GetKeyUploadVideo::class.java)
                    responseModel?.let {
                        if ("error" == it.status) {
                            val errorCode = it.message ?: "Genric"
                            NetworkErrorMapper.emitErrorCode(emitter, errorCode)
                        } else {
                            val accessToken = it.result?.accessToken
                            if (accessToken?.ks != null) {
                                TextViewHelper.lastKeyResponse = it
                                emitter.onNext(responseModel)
                            }
                        }
                    }
                }
            }

            else -> {
                // Any other kind expects a CompletableFuture in data. A successful status
                // completes it with the body, which may be null, and any other status completes it
                // exceptionally with an e0_2 built from the response.
                if (response.isSuccessful) {
                    (data as CompletableFuture<Any?>).complete(response.body())
                } else {
                    (data as CompletableFuture<Any?>).completeExceptionally(e0_2(response))
                }
            }
        }
    }

    /**
     * Retrofit calls this when no HTTP reply was obtained, such as after a network error, a
     * cancelled call or an exception while building the request or converting the reply. Most
     * kinds post an error or a header-only holder to the same LiveData their onResponse branch
     * uses.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (kind) {
            // Kinds 0 and 28 pass the throwable straight to the emitter's onError, which ends the
            // stream.
            0 -> {
                (target as ObservableEmitter<Any>).onError(t)
            }

            // These kinds wrap the throwable itself in the ErrorResponse, without the mapThrowable
            // step that the other LiveData kinds apply.
            1, 14, 15, 16, 17, 18, 19, 21 -> {
                val liveData = data as MutableLiveData<Any?>
                val errorResponse = ErrorResponse(t)
                val dataResponse: ResponseHolder<Any> = ResponseHolder<Any>(errorResponse)
                liveData.postValue(dataResponse)
                t.printStackTrace()
            }

            2 -> {
                val source = data as MediaDataSource
                val emitter = target as ObservableEmitter<Any>
                // Kind 2 hands the failure to NetworkErrorMapper.emitThrowable rather than calling
                // onError directly as kinds 0 and 28 do.
                NetworkErrorMapper.emitThrowable(emitter, t)
            }

            // Hides the progress bar and shows the no-preview dialog, as for an unsuccessful
            // reply.
            3 -> {
                val activity = target as FilePreviewActivity
                if (activity.progressBar != null) {
                    activity.progressBar!!.visibility = View.GONE
                }
                FilePreviewActivity.showNoPreviewDialog(activity)
            }

            4 -> {
                t.printStackTrace()
                val liveData = (target as AlertLiveDataSource).alertLiveData
                // A mapped error is posted only when alertLiveData exists; there is no !! on this
                // path.
                if (liveData != null) {
                    val errorResponse = ErrorResponse(NetworkErrorMapper.mapThrowable(t))
                    liveData.postValue(ResponseHolder<Any>(errorResponse))
                }
            }

            // Only prints the trace, so observers of this kind receive nothing on failure.
            5 -> {
                t.printStackTrace()
            }

            // Posts the same "error" status that the response path uses for a rejected reply.
            6 -> {
                t.printStackTrace()
                t.message
                val signUrlResponse = ApiResponse()
                signUrlResponse.status = "error"
                (data as MutableLiveData<Any?>).postValue(signUrlResponse)
            }

            // As on the response path, a failure posts a header-only DataResponse rather than an
            // ErrorResponse.
            7 -> {
                t.printStackTrace()
                val returnModel = DataResponse()
                returnModel.headers = data as MutableMap<String, String>
                val dataResponse = ResponseHolder<Any>(returnModel)
                // Tagged as the response path tags it: PEOPLE_FILTER_FETCH for a filter request.
                dataResponse.state = if (target is people.PeopleFilterRequest) PeopleRequestType.PEOPLE_FILTER_FETCH else PeopleRequestType.PEOPLE_FETCH
                (if (target is people.PeopleFilterRequest) target.resultLiveData else (target as PeopleListRequest).resultLiveData)?.postValue(dataResponse)
            }

            // Posts a mapped ErrorResponse tagged PEOPLE_FETCH, the same shape a rejected reply
            // produces.
            8 -> {
                t.printStackTrace()
                val errorResponse = ErrorResponse(NetworkErrorMapper.mapThrowable(t))
                val dataResponse: ResponseHolder<Any> = ResponseHolder<Any>(errorResponse)
                dataResponse.state = PeopleRequestType.PEOPLE_FETCH
                (target as PeopleDetailRequest).liveData?.postValue(dataResponse)
            }

            // Kinds 9, 12, 23, 24 and 25 post an untagged DataResponse carrying only the request
            // headers.
            9 -> {
                t.printStackTrace()
                val returnModel = DataResponse()
                returnModel.headers = data as MutableMap<String, String>
                val dataResponse = ResponseHolder<Any>(returnModel)
                (target as FeedLikeRequest).liveData?.postValue(dataResponse)
            }

            // Kinds 10 and 11 post the same kind of holder but tag it with their profile request
            // type, and their !! throws when the request has no LiveData.
            10 -> {
                t.printStackTrace()
                val returnModel = DataResponse()
                returnModel.headers = data as MutableMap<String, String>
                val dataResponse = ResponseHolder<Any>(returnModel)
                dataResponse.state = ProfileRequestType.PROFILE_FAVORITE
                (target as FavoriteRequest).liveData!!.postValue(dataResponse)
            }

            11 -> {
                t.printStackTrace()
                val returnModel = DataResponse()
                returnModel.headers = data as MutableMap<String, String>
                val dataResponse = ResponseHolder<Any>(returnModel)
                dataResponse.state = ProfileRequestType.PROFILE_FOLLOW
                (target as FollowRequest).liveData!!.postValue(dataResponse)
            }

            12 -> {
                t.printStackTrace()
                val returnModel = DataResponse()
                returnModel.headers = data as MutableMap<String, String>
                val dataResponse = ResponseHolder<Any>(returnModel)
                (target as EndorseRepo).liveData?.postValue(dataResponse)
            }

            // Posts a mapped ErrorResponse, but only when the repository has a LiveData.
            13 -> {
                t.printStackTrace()
                val liveData = (target as ContentListRepo).liveData
                if (liveData != null) {
                    val errorResponse = ErrorResponse(NetworkErrorMapper.mapThrowable(t))
                    val dataResponse: ResponseHolder<Any> = ResponseHolder<Any>(errorResponse)
                    liveData.postValue(dataResponse)
                }
            }

            20 -> {
                // A throwable whose message contains "Canceled" posts nothing. OkHttp reports a
                // cancelled call with an IOException carrying that message, so a cancelled request
                // doesn't reach observers as an error. A null message makes the comparison not
                // true, so the error is still posted.
                if (t.message?.contains("Canceled") != true) {
                    val repository = this.data as BaseRepository
                    val mutableLiveData = repository.result as MutableLiveData<Any?>?
                    if (mutableLiveData != null) {
                        val errorResponse = ErrorResponse(NetworkErrorMapper.mapThrowable(t))
                        val dataResponse: ResponseHolder<Any> = ResponseHolder<Any>(errorResponse)
                        mutableLiveData.postValue(dataResponse)
                    }
                }
            }

            // Posts a mapped ErrorResponse and leaves the loader's cache as the last reply set it.
            22 -> {
                val liveData = data as MutableLiveData<Any?>
                val loader = target as FeedListLoader
                val errorResponse = ErrorResponse(NetworkErrorMapper.mapThrowable(t))
                liveData.postValue(ResponseHolder<Any>(errorResponse))
            }

            23 -> {
                t.printStackTrace()
                val returnModel = DataResponse()
                returnModel.headers = data as MutableMap<String, String>
                val dataResponse = ResponseHolder<Any>(returnModel)
                (target as ConnectAppRequest).liveData?.postValue(dataResponse)
            }

            24 -> {
                t.printStackTrace()
                val returnModel = DataResponse()
                returnModel.headers = data as MutableMap<String, String>
                val dataResponse = ResponseHolder<Any>(returnModel)
                (target as LinkedinTokenRequest).liveData?.postValue(dataResponse)
            }

            25 -> {
                t.printStackTrace()
                val returnModel = DataResponse()
                returnModel.headers = data as MutableMap<String, String>
                val dataResponse = ResponseHolder<Any>(returnModel)
                (target as SaveConnectedAppTokenRequest).liveData!!.postValue(dataResponse)
            }

            // Posts a mapped ErrorResponse when the request has a LiveData.
            26 -> {
                t.printStackTrace()
                val liveData = (target as CampaignInfoRequest).liveData
                if (liveData != null) {
                    val errorResponse = ErrorResponse(NetworkErrorMapper.mapThrowable(t))
                    liveData.postValue(ResponseHolder<Any>(errorResponse))
                }
            }

            // Same as kind 26, except that the !! throws when the request has no LiveData.
            27 -> {
                t.printStackTrace()
                val liveData = (target as CampaignDataRequest).liveData!!
                val errorResponse = ErrorResponse(NetworkErrorMapper.mapThrowable(t))
                liveData.postValue(ResponseHolder<Any>(errorResponse))
            }

            28 -> {
                (target as ObservableEmitter<Any>).onError(t)
            }

            else -> {
                (data as CompletableFuture<Any?>).completeExceptionally(t)
            }
        }
    }
}
