/*
 * Uploads a video attachment in chunks through a chain of requests. An upload token is requested
 * first. The source content is then split into 20 MB files in the app's external files directory,
 * and each chunk is sent in turn with resumable parameters. After that a media entry is created,
 * the uploaded token is attached to it as content, and the result is posted to the feed. Each step
 * runs on the io scheduler and delivers on the ui scheduler, and each success callback starts the
 * next step, so the callbacks fix the order. The fields chunkIndex, chunkUploadModels, uploadToken
 * and entryId carry state between steps and survive a failure, so calling upload again with the
 * same AttachedFile object resumes at the chunk that failed. Each failure path sets a FailedState
 * on the attachment naming the stage reached and reports it through
 * UploadMediaState.uploadFileFailed.
 */
package app.upload2

import android.content.Context
import android.net.Uri
import android.util.Log

import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState

import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker

import app.dispatch.CallbackTask
import app.http.logging.FileUploadBody
import app.media.AddVideoToCategory
import app.media.AddVideoToCategoryResponse
import app.media.AddVideoToCategoryWithSite
import app.media.ChunkUploadModel
import app.media.EntryCreatedState
import app.media.FailedState
import app.media.GetUploadedToken
import app.media.IntermediateUploadState
import app.media.MediaParams
import app.media.PreprocessingFailedState
import app.media.ProcessingState
import app.media.StartedState
import app.media.TokenFailedState
import app.media.UploadStatus
import app.media.UploadVideoFileResponse
import app.media.UploadingMedia
import app.media.UploadingState
import media.getChunkFiles
import app.network.callbacks.MediaAddSubscriber
import app.network.callbacks.VideoRepository
import app.network.callbacks.VideoUploadTask
import util.AppUtils
import json.JsonParser
import params.RequestParams
import streams.FileStreams

import com.google.firebase.crashlytics.internal.common.g_2

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import okhttp3.MultipartBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.a_2

/**
 * The repository serves every request made here, and the scheduler argument becomes the
 * BaseSchedulerProvider used for each subscribeOn and observeOn.
 */
class VideoUploader(private val uploadVideoReprository: VideoRepository, scheduler: a_2) {

    private val scheduler: BaseSchedulerProvider = scheduler
    /** The schedulers this upload runs on, for the steps started from outside (the file copy). */
    val schedulerProvider: BaseSchedulerProvider get() = scheduler
    /**
     * Set from the entry-creation reply; addVideoToFeed2 reads this field, not its own parameter,
     * to choose the request form.
     */
    private var entryId: String? = null
    /**
     * Set only by upload; every other method reads it, so calling any of them before upload throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mediaFileItems: AttachedFile
    /**
     * Index of the next chunk to send. With three chunk models it goes 0, 1, 2 while sending, and
     * becomes 3 (equal to the list size) after the last success, which makes uploadChunk create
     * the entry instead.
     */
    var chunkIndex: Int = 0
    /**
     * Replaced wholesale by the split result in splitFiles3; upload clears it only when a
     * different attachment object arrives.
     */
    var chunkUploadModels = ArrayList<ChunkUploadModel>()
    /**
     * Stored on the first split and preferred over a freshly requested token when a resumed upload
     * continues from chunkIndex greater than 0.
     */
    private var uploadToken: GetUploadedToken? = null
    /**
     * Every subscription made in this class is added here through addDisposable.
     */
    val disposables = CompositeDisposable()

    /**
     * Starts the upload of [file]: a file other than the current one starts from its first chunk,
     * then the upload token is requested. The token request reads the current Kaltura session
     * itself, so [kalturaSession] (empty when the caller has none) is only logged.
     */
    fun upload(file: AttachedFile, context: Context, uploadState: UploadMediaState, kalturaSession: String?) {
        // The check is by reference (!==), so an equal but distinct AttachedFile still restarts
        // from chunk 0. The first call also resets, because the property is not yet initialized.
        if (!::mediaFileItems.isInitialized || mediaFileItems !== file) {
            chunkIndex = 0
            chunkUploadModels.clear()
        }
        mediaFileItems = file
        // Only whether a session was passed is logged, never its value.
        logVideo("upload -> start, session given: ${!kalturaSession.isNullOrEmpty()}")
        requestUploadToken(context, uploadState)
    }

    /**
     * The three attributes are fixed values. If a put throws, the exception is logged and the
     * event is still tracked with whatever attributes were set before the failure.
     */
    fun sendErrorResponse(analyticsEvent: AnalyticsEvent) {
        val attributes = JSONObject()
        try {
            attributes.put("status", "no")
            attributes.put("error_message", "no")
            attributes.put("error_code", "no")
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.logException(e)
        }
        AnalyticsTracker.track(analyticsEvent, attributes)
    }


    /** As [sendErrorResponse], with the failing request's message and code. */
    fun sendErrorResponse(analyticsEvent: AnalyticsEvent, errorMessage: String?, errorCode: Int) {
        // With a null errorMessage, JSONObject.put removes the "error_message" key rather than
        // storing a null, so the event is tracked without it.
        val attributes = JSONObject()
        try {
            attributes.put("status", "no")
            attributes.put("error_message", errorMessage)
            attributes.put("error_code", errorCode)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.logException(e)
        }
        AnalyticsTracker.track(analyticsEvent, attributes)
    }

    /** Reads into [buffer] until it is full or the stream ends, and returns the bytes read. */
    private fun readChunk(input: InputStream, buffer: ByteArray): Int {
        // Loops because one read may return fewer bytes than asked. For a 25 MB stream and a 20 MB
        // buffer, the first call returns 20 MB, the second 5 MB, and the third 0 once read reports
        // -1.
        var total = 0
        while (total < buffer.size) {
            val read = input.read(buffer, total, buffer.size - total)
            if (read <= 0) break
            total += read
        }
        return total
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }


    /**
     * Resumes when chunkIndex is above 0: there is no new split, and the stored chunk models and
     * stored token are reused. minOf clamps the index to the last model, and if chunkIndex already
     * equals the list size, uploadChunk only creates the entry.
     */
    fun splitFiles3(getUploadedToken: GetUploadedToken, uploadState: UploadMediaState, context: Context) {
        if (chunkIndex > 0) {
            uploadChunk(uploadToken ?: getUploadedToken, chunkUploadModels[minOf(chunkIndex, chunkUploadModels.size - 1)], uploadState)
        } else {
            // Kept so that a later resume sends the remaining chunks under this same token.
            uploadToken = getUploadedToken

            // A missing descriptor gives an empty name and extension and a size of 0.
            val fileName = mediaFileItems.uriFileDescriptor?.fileName ?: ""
            val fileSize = mediaFileItems.uriFileDescriptor?.fileSize ?: 0L
            val fileExtention = mediaFileItems.uriFileDescriptor?.fileExtenstion ?: ""
            val splitFiles: Observable<List<File>?>
            // The split, reading and writing, runs when the observable is subscribed to, so on the
            // io scheduler of subscribeOn below.
            splitFiles = Observable.defer<List<File>?> { try {
                val files: MutableList<File> = ArrayList()
                // the video is split into chunks of 20 MB
                val fileChunk = ByteArray(20 * 1024 * 1024)
                // openInputStream may return null; use accepts a null receiver, and the null check
                // below then leaves the file list empty.
                val inStream = context.contentResolver.openInputStream(Uri.parse(mediaFileItems.attachmentUri))
                inStream.use {
                // A null external files directory also skips the split and leaves the list empty.
                val dir = context.getExternalFilesDir(null)
                if (dir != null) {
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }

                    if (inStream != null) {
                        var i: Int
                        var fileCounter = 1
                        // Each pass fills the 20 MB buffer unless the stream ends, so only the last
                        // chunk may be shorter; a pass that reads nothing ends the loop.
                        while (readChunk(inStream, fileChunk).also { i = it } > 0) {
                            // Chunks are numbered from 1 with three digits, so a source named
                            // clip.mp4 produces clip.mp4.001, clip.mp4.002 and so on.
                            val fileFormat = String.format("%03d", fileCounter)
                            val fileName2 = fileName + "." + fileFormat
                            val file = File(dir, fileName2)
                            val fileOutStream = FileStreams.wrap(FileOutputStream(file), file)
                            // Only the i bytes read in this pass are written, so the shorter last
                            // chunk carries no stale bytes left over from the previous pass in the
                            // buffer.
                            fileOutStream.use { it.write(fileChunk, 0, i) }
                            // Only chunk files with content are kept.
                            if (file.length() > 0) {
                                files.add(file)
                            }
                            fileCounter++
                        }
                    }
                }
                }
                // Any other throwable raised in this block is also caught by defer and reaches the
                // error consumer below, which ends in onPreprocessingFailed.
                Observable.just<List<File>?>(files)
            } catch (e: IOException) {
                e.printStackTrace()
                logVideo("splitFile -> exception : ${e.message}")
                Observable.error<List<File>?>(e)
            } }
            // On the ui thread the chunk files become upload models, and sending starts with
            // chunkIndex, which is 0 on this path.
            val disposable = splitFiles.subscribeOn(scheduler.io()).observeOn(scheduler.ui()).subscribe(
                    {
                        if (it != null) {
                            // The models are built from the chunk files, the token id, the total
                            // size, the extension and the original name.
                            chunkUploadModels = getChunkFiles(it, getUploadedToken.id, fileSize, fileExtention, fileName)
                            uploadChunk(getUploadedToken, chunkUploadModels[chunkIndex], uploadState)
                        } else {
                            logVideo("playStartsWith function fail -> file is null")
                            onPreprocessingFailed(uploadState)
                        }
                    }, {
                logVideo("splitFile -> fail : ${it.message}")
                onPreprocessingFailed(uploadState)
            })
            addDisposable(disposable)
        }
    }

    /**
     * Builds the token request from the attachment's name and size; ks and partnerId fall back to
     * empty strings when absent.
     */
    fun requestUploadToken(context: Context, uploadState: UploadMediaState) {
        val fileName = mediaFileItems.uriFileDescriptor?.fileName ?: ""
        val fileSize = mediaFileItems.uriFileDescriptor?.fileSize ?: 0L

        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["ks"] = g_2.w?.result?.accessToken?.ks ?: ""
        params["format"] = 1
        params["partnerId"] = g_2.w?.result?.partnerId ?: ""
        params["uploadToken:objectType"] = "KalturaUploadToken"
        params["uploadToken:fileName"] = fileName
        params["uploadToken:fileSize"] = fileSize
        // Called before every request built in this class.
        uploadVideoReprository.installRxErrorHandler()
        val disposable = Observable
                .create(CallbackTask(16, uploadVideoReprository, params))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(
                        {
                            // The reply is the upload token itself; a reply without a token id is
                            // reported through onKsFailed. A transport error goes to onTokenFailed
                            // instead.
                            val tokenData = it as? GetUploadedToken
                            // A reply of another type becomes null through the as? cast and takes
                            // the onKsFailed path like a reply with no id.
                            if (tokenData?.id != null) {
                                splitFiles3(tokenData, uploadState, context)
                            }else{
                                logVideo("playStartsWith function fail -> string is null")
                                onKsFailed(mediaFileItems = mediaFileItems, uploadState = uploadState)
                            }

                        },
                        {
                            logVideo("requestUploadToken -> fail ${it.message}")
                            onTokenFailed(mediaFileItems = mediaFileItems, uploadState = uploadState)
                        })
        addDisposable(disposable)
    }

    /**
     * Records the failure at the StartedState stage on the attachment passed in. Each step also
     * uses it for a reply of an unexpected type.
     */
    fun onKsFailed(mediaFileItems: AttachedFile, uploadState: UploadMediaState) {
        mediaFileItems.mediaUploadState = FailedState(StartedState.INSTANCE)
        uploadState.uploadFileFailed(mediaFileItems)
        logVideo("mediaUploaderKSFailed --> ks api failed")
    }


    /**
     * Creates a media entry with an empty name and description and mediaType 1. The reply is read
     * as a GetUploadedToken, and its id becomes the entry id.
     */
    fun addKalturaEntry(uploadState: UploadMediaState, uploadTokenId: String) {
        val params = LinkedHashMap<String, Any>()
        params["ks"] = g_2.w?.result?.accessToken?.ks ?: ""
        params["format"] = 1
        params["partnerId"] = g_2.w?.result?.accessToken?.partnerId ?: ""

        val requestParams = RequestParams();
        val item = RequestParams();
        item.putString("description", "")
        item.putNumber("mediaType", 1)
        item.putString("name", "")
        // The request body nests the item under the key "entry".
        requestParams.putObject(item, "entry")

        uploadVideoReprository.installRxErrorHandler()
        val disposable = Observable.create(MediaAddSubscriber(uploadVideoReprository, params, requestParams, 1))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(
                        {
                            if (it is GetUploadedToken) {
                                entryId = it.id
                                // A null or blank id ends in onAddEntryFailed, so
                                // addKalturaContent always receives a non-blank entry id.
                                if (entryId != null && !entryId!!.isBlank()) {
                                    addKalturaContent(entryId!!, uploadTokenId, uploadState)
                                } else {
                                    onAddEntryFailed(mediaFileItems, uploadState)
                                }
                            }else{
                                logVideo("playStartsWith function fail -> string is null")
                                onKsFailed(mediaFileItems, uploadState)
                            }
                        },
                        {
                            onAddEntryFailed(mediaFileItems, uploadState)
                            logVideo("addKalturaEntry -->  fail : ${it.message}")
                        })

        addDisposable(disposable)
    }

    /**
     * Attaches the fully uploaded token to the entry as a KalturaUploadedFileTokenResource nested
     * under "resource".
     */
    fun addKalturaContent(entryId: String, uploadTokenId: String, uploadState: UploadMediaState) {
        val params = LinkedHashMap<String, Any>()
        params["ks"] = g_2.w?.result?.accessToken?.ks ?: ""
        params["format"] = 1
        params["partnerId"] = g_2.w?.result?.accessToken?.partnerId ?: ""
        params["entryId"] = entryId

        val requestParams = RequestParams();
        val item = RequestParams();
        item.putString("objectType", "KalturaUploadedFileTokenResource")
        item.putString("token", uploadTokenId)
        requestParams.putObject(item, "resource")


        uploadVideoReprository.installRxErrorHandler()
        val disposable = Observable.create(MediaAddSubscriber(uploadVideoReprository, params, requestParams, 0))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(
                        {
                            if (it is MediaParams) {
                                // The entry in this reply (its id set) is what goes to the feed.
                                // The entryId argument passed here is the parameter, not the
                                // field.
                                if (!it.id.isNullOrBlank()) {
                                    addVideoToFeed2(it, uploadState, entryId)
                                } else {
                                    onAddToFeedFailed(mediaFileItems = mediaFileItems, uploadState = uploadState)
                                }
                            }else{
                                logVideo("playStartsWith function fail -> string is null")
                                onKsFailed(mediaFileItems, uploadState)
                            }

                        },
                        {
                            logVideo("addKalturaContent -->  fail : ${it.message}")
                            onAddContentFailed(mediaFileItems = mediaFileItems, uploadState = uploadState)
                        })
        addDisposable(disposable)
    }
    /**
     * Sets the state on the field but reports the parameter; callers here pass the field, so both
     * refer to one object. The stage is ProcessingState.
     */
    fun onAddContentFailed(mediaFileItems: AttachedFile, uploadState: UploadMediaState) {
        this.mediaFileItems.mediaUploadState = FailedState(ProcessingState.INSTANCE)
        uploadState.uploadFileFailed(mediaFileItems)
        logVideo("addContentFailed --> failed")
    }
    /**
     * Same pattern, with the EntryCreatedState stage.
     */
    fun onAddEntryFailed(mediaFileItems: AttachedFile, uploadState: UploadMediaState) {
        this.mediaFileItems.mediaUploadState = FailedState(EntryCreatedState.INSTANCE)
        uploadState.uploadFileFailed(mediaFileItems)
        logVideo("addEntryFailed -->failed")
    }

    /**
     * In the chain here, the field entryId is non-blank by the time this runs, so the
     * AddVideoToCategoryWithSite form is sent; the plain form is chosen only when the field is
     * blank.
     */
    fun addVideoToFeed2(mediaParams: MediaParams, uploadState: UploadMediaState, entryId: String) {
        val request = if (this.entryId.isNullOrBlank()) {
            JsonParser().toJson(AddVideoToCategory(mediaParams))
        } else JsonParser().toJson(AddVideoToCategoryWithSite(this.entryId ?: "", mediaParams))

        uploadVideoReprository.installRxErrorHandler()
        // The feed request carries the JSON built above, and its reply is expected to be an
        // AddVideoToCategoryResponse.
        val disposable = Observable.create(CallbackTask(15, uploadVideoReprository, request))
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe(
                        {
                            if (it is AddVideoToCategoryResponse) {
                                // A "success" status (case ignored) ends the flow with no further
                                // callback here; any other status is an add-to-feed failure.
                                if (!it.status.equals("success", true)) {
                                    onAddToFeedFailed(mediaFileItems, uploadState)
                                }
                            }else{
                                logVideo("playStartsWith function fail -> string is null")
                                onKsFailed(mediaFileItems, uploadState)
                            }

                        },
                        {
                            onAddToFeedFailed(mediaFileItems, uploadState)
                            logVideo("addToFeed --> ${it.message}")
                        })
        addDisposable(disposable)

    }

    /**
     * Sends the chunk at chunkIndex, and on success calls itself for the next one. The end check
     * comes first: when chunkIndex equals the model count and the token has an id, entry creation
     * starts and progress is reported as 100 for this index.
     */
    fun uploadChunk(getUploadedToken: GetUploadedToken, chunkUploadModel: ChunkUploadModel, uploadState: UploadMediaState) {
        val token = getUploadedToken.id
        if (chunkIndex == chunkUploadModels.size && token != null) {
            addKalturaEntry(uploadState, token)
            mediaFileItems.mediaUploadState = UploadingState(UploadingMedia(100f, chunkIndex))
            uploadState.updateMediaProgress(mediaFileItems)
            return
        }
        val params = HashMap<String, Any?>()

        params["ks"] = g_2.w?.result?.accessToken?.ks ?: ""
        params["partnerId"] = g_2.w?.result?.accessToken?.partnerId ?: ""
        params["uploadTokenId"] = getUploadedToken.id ?: ""
        params["format"] = 1
        params["resumableChunkNumber"] = chunkUploadModel.resumableChunkNumber
        params["resumableChunkSize"] = chunkUploadModel.resumableChunkSize
        params["resumableCurrentChunkSize"] = chunkUploadModel.resumableCurrentChunkSize
        params["resumableTotalSize"] = chunkUploadModel.resumableTotalSize
        params["resumableType"] = chunkUploadModel.resumableType
        // Built from the total size and the chunk filename with its dots removed. A total of
        // 52428800 with clip.mp4.001 gives 52428800-clipmp4001.
        params["resumableIdentifier"] = "${chunkUploadModel.resumableTotalSize}-${chunkUploadModel.resumableFilename.replace(".", "")}"
        params["resumableFilename"] = chunkUploadModel.resumableFilename
        params["resumableRelativePath"] = chunkUploadModel.resumableRelativePath
        params["resumableTotalChunks"] = chunkUploadModel.resumableTotalChunks
        params["resume"] = chunkUploadModel.resume
        params["resumeAt"] = chunkUploadModel.resumeAt
        params["finalChunk"] = chunkUploadModel.finalChunk

        val file = chunkUploadModel.file

        // A chunk file that is missing or empty, for example one deleted after a successful send,
        // is a preprocessing failure rather than an upload failure.
        if (file.exists() && file.length() > 0) {
            val fileName = mediaFileItems.uriFileDescriptor?.fileName ?: ""
            val filePath = mediaFileItems.uriFileDescriptor?.filePath ?: ""
            val progressRequestBody = FileUploadBody(file, "video/*")
            // The form part is named with the original file name, not the chunk file's name.
            val multipartBodyPart = MultipartBody.Part.createFormData("fileData", fileName, progressRequestBody)
            logVideo("uploadVideo -> chunk $chunkIndex  and file Name : $fileName and file path : $filePath")
            val observable = progressRequestBody.progress
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.ui())
            val disposable = observable.subscribe(
                    {
                        // Progress is relative to this chunk only. Treating the emitted value as
                        // bytes sent, 10485760 of a 20971520-byte chunk gives 50, reported with
                        // the current chunkIndex.
                        val success = 100 * it / file.length()
                        mediaFileItems.mediaUploadState = UploadingState(UploadingMedia(success.toFloat(), chunkIndex))
                        uploadState.updateMediaProgress(mediaFileItems)
                    },
                    {
                        logVideo("uploadChunk -> progress update error ${it.message}")
                    })
            addDisposable(disposable)
            uploadVideoReprository.installRxErrorHandler()
            // The chunk is posted to the upload token service with the resumable params and the
            // multipart file part.
            val response = Observable.create(VideoUploadTask(0, uploadVideoReprository, "https://www.kaltura.com/api_v3/service/uploadtoken/action/upload?status=success", params, multipartBodyPart))
                    .subscribeOn(scheduler.io())
                    .observeOn(scheduler.ui())
                    .subscribe(
                            {
                                // The reply is the upload token with this chunk added; one
                                // without a token id is a failed chunk.
                                if (it is UploadVideoFileResponse && it.id != null) {
                                    // The sent chunk's local file is removed before the index
                                    // advances, so only unsent chunks stay on disk for a resume.
                                    chunkUploadModels[chunkIndex].file.delete()
                                    chunkIndex += 1
                                    // After the last chunk, chunkIndex equals the count and uploadChunk
                                    // only creates the entry; the model passed then is not read.
                                    uploadChunk(getUploadedToken, chunkUploadModels[minOf(chunkIndex, chunkUploadModels.size - 1)], uploadState)
                                } else {
                                    logVideo("uploadChunk -> failed")
                                    // chunkIndex is not advanced, so a later resume through upload
                                    // retries this same chunk.
                                    onChunkUploadFailed(chunkIndex = chunkIndex, state = uploadState)
                                }
                            },
                            {
                                logVideo("uploadChunk -> fail ${it.message}")
                                onChunkUploadFailed(chunkIndex = chunkIndex, state = uploadState)
                            })
            addDisposable(response)
        } else {
            logVideo("chunk file not exist ${file.name}")
            onPreprocessingFailed(uploadState)
        }

    }

    /**
     * Covers a failed split, an empty split result and a missing chunk file.
     */
    fun onPreprocessingFailed(uploadMediaState: UploadMediaState) {
        mediaFileItems.mediaUploadState = FailedState(PreprocessingFailedState)
        uploadMediaState.uploadFileFailed(mediaFileItems)
        logVideo("uploadfilePreprocessingFail -> failed")
    }

    /**
     * Only a transport error on the token request reaches this; a reply without a token id goes to
     * onKsFailed instead.
     */
    fun onTokenFailed(mediaFileItems: AttachedFile, uploadState: UploadMediaState) {
        mediaFileItems.mediaUploadState = FailedState(TokenFailedState)
        uploadState.uploadFileFailed(mediaFileItems)
        logVideo("mediaUploaderTokenFailed -> upload token failed")
    }

    fun onChunkUploadFailed(chunkIndex: Int, state: UploadMediaState) {
        // Callers pass the field's own value, so the model marked as failed is the one at the
        // current index.
        chunkUploadModels[chunkIndex].chunkUploadStatus = UploadStatus.FAILED.ordinal
        // The failure carries the failing chunk's index with progress 0.
        mediaFileItems.mediaUploadState = FailedState(UploadingMedia(0F, this.chunkIndex))
        state.uploadFileFailed(mediaFileItems)
        logVideo("uploadChunkFailed -> failed index : ${this.chunkIndex}")
    }
    /**
     * The IntermediateUploadState stage covers both a non-success status from the feed request and
     * a failure of that request.
     */
    fun onAddToFeedFailed(mediaFileItems: AttachedFile, uploadState: UploadMediaState) {
        this.mediaFileItems.mediaUploadState = FailedState(IntermediateUploadState.INSTANCE)
        uploadState.uploadFileFailed(mediaFileItems)
        logVideo("addToFeedFailed --> failed")
    }
    companion object {
        /**
         * Writes each message both to logcat under VideoLog and through AppUtils.logInfo.
         */
        fun logVideo(message: String) {
            Log.d("VideoLog", "VideoLog$message")
            AppUtils.logInfo("videoLog", message)
        }
    }
}
