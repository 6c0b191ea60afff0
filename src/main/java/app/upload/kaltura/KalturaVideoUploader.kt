/*
 * Uploads one attached video to Kaltura in 20 MB chunks, then turns the upload into a media entry
 * attached to the feed item. start sets the item and asks for an upload token. splitFiles2 copies
 * the source into chunk files and builds one ChunkUploadModel per chunk. uploadChunk sends the
 * chunks in order, each success calling the next, and after the last one createKalturaEntry and
 * addKalturaContent link the token to a new entry before addVideoToFeed fills in the player and
 * thumbnail URLs. Every network or file step runs on the io scheduler and delivers on the ui
 * scheduler, so mediaFileItems, chunkUploadModels, currentChunkIndex and uploadToken are changed
 * from those callbacks.
 */
package app.upload.kaltura

import analytics2.AnalyticsEvent
import android.content.Context
import android.net.Uri
import android.util.Log
import app.core.session.AnalyticsHelper
import app.text.TextViewHelper
import app.upload.ChunkUploadModel
import app.upload.ErrorState
import app.upload.Failed
import app.upload.IdleAction
import app.upload.MediaParams
import app.upload.NoneAction
import app.upload.PauseAction
import app.upload.ResumeAction
import app.upload.StartAction
import app.upload.UploadState
import app.upload.UploadedEntry
import app.upload.Uploading
import app.upload.UploadingMedia
import app.video.upload.VideoFileBody
import com.oblalin.aurora.zeus.helper.BaseSchedulerProvider
import com.oblalin.aurora.zeus.model.feed.AttachedFile
import com.oblalin.aurora.zeus.model.feed.KalturaFileObject
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.ceil
import logging.CrashReporter
import okhttp3.MultipartBody
import org.json.JSONObject
import params.RequestParams
import app.upload.data.MediaRepository
import schedulers.AppSchedulerProvider

/**
 * Holds upload state for one item at a time: the repository makes the Kaltura calls and the
 * scheduler provider chooses the threads.
 */
class KalturaVideoUploader(
    uploadVideoReprository: MediaRepository,
    scheduler: BaseSchedulerProvider
) {

    private val repository: MediaRepository = uploadVideoReprository
    val schedulerProvider: BaseSchedulerProvider = scheduler
    /**
     * One model per chunk file, in upload order. splitFiles2 fills it, uploadChunk and
     * handleChunkUploadFailed read it, and it is cleared when a different item starts or the
     * content step succeeds.
     */
    var chunkUploadModels = ArrayList<ChunkUploadModel>()
    /**
     * Token from the last fresh split. splitFiles2 reuses it when resuming, so the remaining
     * chunks go to the same token the earlier ones did.
     */
    private var uploadToken: UploadedEntry? = null
    /**
     * Every subscription made here is added through addDisposable, so disposing it stops any step
     * still in flight.
     */
    val disposables = CompositeDisposable()
    /**
     * Zero-based index of the chunk being sent. It equals chunkUploadModels.size once every chunk
     * has gone, and that equality is what makes uploadChunk create the entry.
     */
    var currentChunkIndex: Int = 0

    /**
     * The item being uploaded. start must set it before any other method runs, otherwise reading
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var mediaFileItems: AttachedFile

    /**
     * Called when the content step fails: the field's state becomes Failed with NoneAction and the
     * argument is reported as failed. In addKalturaContent the field and the argument are the same
     * object.
     */
    fun handleAddContentFailure(mediaFileItems: AttachedFile, uploadState: UploadMediaState) {
        this.mediaFileItems.mediaUploadState = Failed(NoneAction.INSTANCE)
        uploadState.uploadFileFailed(mediaFileItems)
        logMessage("addContentFailed --> failed")
    }

    /**
     * Same pattern with IdleAction, the failure state that createKalturaEntry also sets inline.
     */
    fun handleAddEntryFailure(mediaFileItems: AttachedFile, uploadState: UploadMediaState) {
        this.mediaFileItems.mediaUploadState = Failed(IdleAction.INSTANCE)
        uploadState.uploadFileFailed(mediaFileItems)
        logMessage("addEntryFailed -->failed")
    }

    /**
     * Final step: the item gets a KalturaFileObject, provider and thumbnail built from the entry
     * id and the cached Kaltura config, then is reported as uploaded. Missing config or descriptor
     * values become empty strings or 0, so the URLs are still built from whatever is present.
     */
    fun addVideoToFeed(mediaParams: MediaParams, uploadState: UploadMediaState, entryId: String) {
        val uriFileDescriptor = mediaFileItems.uriFileDescriptor
        val fileName = uriFileDescriptor?.fileName ?: ""
        val fileSize = uriFileDescriptor?.fileSize ?: 0L
        val fileExtenstion = uriFileDescriptor?.fileExtenstion ?: ""
        val config = TextViewHelper.kalturaConfig
        val partnerId = config?.result?.accessToken?.partnerId ?: ""
        val playerId = config?.result?.playerId ?: ""
        val subPartnerId = config?.result?.subPartnerId ?: ""
        val uiConfId = config?.result?.uiconfId ?: ""
        // The player URL puts partnerId in twice, together with subPartnerId, the uiconf id, the
        // player id and the entry id. streamerType is fixed to auto.
        val url =
            "https://cdnapisec.kaltura.com/p/$partnerId/sp/$subPartnerId/embedIframeJs/uiconf_id/$uiConfId/partner_id/$partnerId?iframeembed=true&playerId=$playerId&entry_id=$entryId&flashvars[streamerType]=${"auto"}"
        val kalturaFileObject = KalturaFileObject(
            fileName,
            fileSize,
            fileExtenstion,
            "native_video",
            url,
            entryId
        )
        mediaFileItems.kalturaFileObject = kalturaFileObject
        mediaFileItems.provider = "native_video"
        // The thumbnail path carries the partner id, the entry id and a fixed 550 by 480 size.
        mediaFileItems.thumbnail =
            "https://cdnapisec.kaltura.com/p/$partnerId/thumbnail/entry_id/$entryId/width/550/height/480"
        // The state is set to ErrorState.INSTANCE before the item goes to uploadedFileSucessfully,
        // so listeners see that object on success.
        mediaFileItems.mediaUploadState = ErrorState.INSTANCE
        uploadState.uploadedFileSucessfully(mediaFileItems)
        logMessage("addVideoToFeed --> sucess")

        // A videoStatus analytics event with status yes marks success. A failure while building
        // the JSON is only logged, and the event is still sent.
        val updatePostVideoAttachEventProperty = JSONObject()
        try {
            updatePostVideoAttachEventProperty.put("status", "yes")
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.logException(e)
        }
        AnalyticsHelper.logAnalyticsEvent(
            AnalyticsEvent.videoStatus,
            updatePostVideoAttachEventProperty
        )
    }

    /**
     * Links the uploaded token to the created entry. The body carries ks, format 1, partnerId and
     * entryId, and the resource is a KalturaUploadedFileTokenResource holding the token id.
     */
    fun addKalturaContent(entryId: String, uploadTokenId: String, uploadState: UploadMediaState) {
        val postBody = linkedMapOf<String, Any>()
        val config = TextViewHelper.kalturaConfig
        postBody["ks"] = config?.result?.accessToken?.ks ?: ""
        postBody["format"] = 1
        postBody["partnerId"] = config?.result?.accessToken?.partnerId ?: ""
        postBody["entryId"] = entryId
        val resource = RequestParams()
        val resourceValue = RequestParams()
        resourceValue.putString("objectType", "KalturaUploadedFileTokenResource")
        resourceValue.putString("token", uploadTokenId)
        resource.putObject(resourceValue, "resource")
        // Stream errors go to ErrorCallback with 0. The other steps pass 1 (entry), 2 (token), 3
        // (split) and 4 (chunk).
        addDisposable(repository.addContent(postBody, resource)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe(Consumer { entry ->
                if (entry.error != null) {
                    // A server error object counts as failure even if a result is present as well.
                    logMessage("addContent -> " + entry.error.toString())
                    handleAddContentFailure(mediaFileItems, uploadState)
                } else {
                    // Success is judged by a non-null result code. Chunk bookkeeping is then
                    // reset, so the next start on this uploader does not try to resume.
                    if (entry?.result?.code != null) {
                        currentChunkIndex = 0
                        chunkUploadModels.clear()
                        // Progress is reported at 0 before the item is marked as uploaded.
                        mediaFileItems.mediaUploadState = Uploading(UploadingMedia(0.0f, 0))
                        uploadState.updateMediaProgress(mediaFileItems)
                        val mediaParams: MediaParams = entry.result
                        addVideoToFeed(mediaParams, uploadState, entryId)
                    } else {
                        handleAddContentFailure(mediaFileItems, uploadState)
                        logMessage("addContent -> failed")
                    }
                }
            }, ErrorCallback(0, uploadState, this)))
    }

    /**
     * Creates an entry with mediaType 1 and an empty name and description. When the response has
     * an id, it passes that id and the token id to addKalturaContent; an error object or a missing
     * id fails the item with IdleAction.
     */
    fun createKalturaEntry(uploadState: UploadMediaState, uploadTokenId: String) {
        val postBody = linkedMapOf<String, Any>()
        val config = TextViewHelper.kalturaConfig
        postBody["ks"] = config?.result?.accessToken?.ks ?: ""
        postBody["format"] = 1
        postBody["partnerId"] = config?.result?.accessToken?.partnerId ?: ""
        val resource = RequestParams()
        val resourceValue = RequestParams()
        resourceValue.putString("description", "")
        resourceValue.putNumber("mediaType", 1)
        resourceValue.putString("name", "")
        resource.putObject(resourceValue, "entry")
        addDisposable(repository.createEntry(postBody, resource)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe(Consumer { createEntry ->
                if (createEntry.error != null) {
                    logMessage("addContent -> " + createEntry.error.toString())
                    mediaFileItems.mediaUploadState = Failed(IdleAction.INSTANCE)
                    uploadState.uploadFileFailed(mediaFileItems)

                } else {
                    if (createEntry?.result?.id != null) {
                        addKalturaContent(createEntry.result.id, uploadTokenId, uploadState)
                        logMessage("createKalturaEntry -> sucess")
                    } else {
                        mediaFileItems.mediaUploadState = Failed(IdleAction.INSTANCE)
                        uploadState.uploadFileFailed(mediaFileItems)
                        logMessage("createKalturaEntry -> failed")
                    }
                }
            }, ErrorCallback(1, uploadState, this)))
    }

    /**
     * Asks for an upload token using the file name and size from the item's descriptor; a missing
     * descriptor sends an empty name and size 0. Unlike the other calls, partnerId is read from
     * result.partnerId rather than from the access token.
     */
    fun requestUploadToken(context: Context, uploadState: UploadMediaState) {
        val uriFileDescriptor = mediaFileItems.uriFileDescriptor
        val fileName = uriFileDescriptor?.fileName ?: ""
        val fileSize = uriFileDescriptor?.fileSize ?: 0L
        val config = TextViewHelper.kalturaConfig
        val postBody = linkedMapOf<String, Any>()
        postBody["ks"] = config?.result?.accessToken?.ks ?: ""
        postBody["format"] = 1
        postBody["partnerId"] = config?.result?.partnerId ?: ""
        postBody["uploadToken:objectType"] = "KalturaUploadToken"
        postBody["uploadToken:fileName"] = fileName
        postBody["uploadToken:fileSize"] = fileSize
        addDisposable(repository.requestKalturaUploadToken(postBody)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe(Consumer { uploadToken ->
                if (uploadToken.error != null) {
                    handleTokenFailure(mediaFileItems, uploadState)
                    logMessage("uploadToken -> " + uploadToken.error.toString())
                } else {
                    // Only a token with an id goes on to splitFiles2. An error object or a missing
                    // id fails the item with PauseAction.
                    if (uploadToken?.result?.id != null) {
                        splitFiles2(uploadToken.result, uploadState, context)
                    } else {
                        logMessage("uploadToken -> failed")
                        handleTokenFailure(mediaFileItems, uploadState)
                    }
                }
            }, ErrorCallback(2, uploadState, this)))
    }

    fun splitFiles2(getUploadedToken: UploadedEntry, uploadState: UploadMediaState, context: Context) {
        // A non-zero index means chunk models from an earlier attempt are still in memory. Upload
        // resumes at that chunk, with the token the earlier chunks went to, instead of splitting
        // the file again; once every chunk is sent, only the entry is created.
        if (currentChunkIndex > 0) {
            // minOf keeps the list access in range when the index equals the chunk count; for
            // example, 3 of 3 picks model 2 as a placeholder. The freshly requested token is used
            // only if no earlier token was stored.
            uploadChunk(uploadToken ?: getUploadedToken, chunkUploadModels[minOf(currentChunkIndex, chunkUploadModels.size - 1)], uploadState)
        } else {
            // Stored so that later resumes send to this same token.
            uploadToken = getUploadedToken
            val uriFileDescriptor = mediaFileItems.uriFileDescriptor
            val fileName = uriFileDescriptor?.fileName ?: ""
            val fileSize = uriFileDescriptor?.fileSize ?: 0L
            val fileExtenstion = uriFileDescriptor?.fileExtenstion ?: ""

            // Copies the attachment into numbered 20 MB chunk files in the external files directory
            val chunkFilesObservable: Observable<ArrayList<File>?> = Observable.defer<ArrayList<File>?> { try {
                val listFiles = ArrayList<File>()
                // One 20 MiB buffer is reused for every chunk, so each write takes only the first
                // length bytes.
                val buffer = ByteArray(20 * 1024 * 1024)
                // attachmentUri is parsed as a URI for the content resolver. If openInputStream
                // returns null, no chunk file is written.
                val inputStream: InputStream? = context.contentResolver.openInputStream(Uri.parse(mediaFileItems.attachmentUri))
                // The app's external files directory holds the chunk files. If it is unavailable
                // (null), nothing is written either.
                val folderPath = context.getExternalFilesDir(null)
                inputStream.use { if (folderPath != null) {
                    if (!folderPath.exists()) {
                        folderPath.mkdirs()
                    }
                    if (inputStream != null) {
                        var chunkIndex = 1
                        while (true) {
                            // The buffer is filled until it is full or the stream ends, so only
                            // the last chunk can be shorter. The loop stops once nothing more is
                            // read.
                            val length = readChunk(inputStream, buffer)
                            if (length <= 0) {
                                break
                            }
                            // Suffixes are zero-padded to three digits, so clip.mp4 yields
                            // clip.mp4.001, clip.mp4.002 and so on.
                            val validChunk = String.format("%03d", chunkIndex)
                            val chunkFileName = "$fileName.$validChunk"
                            val output = File(folderPath, chunkFileName)
                            // A chunk file left from an earlier split with the same name is
                            // overwritten.
                            FileOutputStream(output).use { it.write(buffer, 0, length) }
                            chunkIndex++
                            if (output.length() > 0) listFiles.add(output)
                        }
                    }
                } }
                Observable.just<ArrayList<File>?>(listFiles)
            } catch (e: IOException) {
                e.printStackTrace()
                logMessage("splitFile -> exception : " + e.message)
                Observable.just<ArrayList<File>?>(null)
            } }
            // The chunk files are written when this subscription starts. Observable.defer builds
            // the list on subscription, so the copying runs on the io scheduler.
            addDisposable(chunkFilesObservable.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe(Consumer { chunkFiles ->
                    if (chunkFiles == null) {
                        // A null list means the copy failed, and handlePreprocessingFailure fails
                        // the item with ResumeAction.
                        logMessage("SplitFile -> chunkfiles are null")
                        handlePreprocessingFailure(uploadState)
                    } else {
                        // Models from any earlier split are dropped before the new ones are built.
                        chunkUploadModels.clear()
                        var index = 0
                        for (file in chunkFiles) {
                            // The total comes from the descriptor's size, not from the number of
                            // files. A 45 MiB file gives ceil(2.25) = 3 chunks of 20, 20 and 5
                            // MiB, with resumeAt 0, 20971520 and 41943040, and finalChunk 1 only
                            // on the third.
                            val chunkCount = ceil(fileSize / (20 * 1024 * 1024).toDouble()).toDouble()
                            val resumableTotalChunks = (chunkCount).toInt()
                            val chunkUploadModel = ChunkUploadModel(
                                resumableChunkNumber = index + 1,
                                resumableChunkSize = 20 * 1024 * 1024,
                                resumableCurrentChunkSize = file.length(),
                                resumableTotalSize = fileSize.toLong(),
                                resumableType = "$fileExtenstion/$fileExtenstion",
                                resumableIdentifier = file.name,
                                resumableFilename = fileName,
                                resumableRelativePath = fileName,
                                resumableTotalChunks = resumableTotalChunks,
                                // As the chunk splitter does: every chunk after the first resumes
                                // at its offset, and the last one is marked final.
                                resume = if (index > 0) 1 else 0,
                                resumeAt = index * 20L * 1024 * 1024,
                                finalChunk = if (index + 1 == chunkFiles.size) 1 else 0,
                                file = file,
                                chunkUploadStatus = UploadState.NOT_STARTED.ordinal
                            )
                            chunkUploadModels.add(chunkUploadModel)
                            index += 1
                        }
                        // A fresh split always starts at the first chunk with the token just
                        // received.
                        currentChunkIndex = 0
                        uploadChunk(getUploadedToken, chunkUploadModels[currentChunkIndex], uploadState)
                    }
                }, ErrorCallback(3, uploadState, this)))
        }

    }

    /**
     * Sends one chunk and, on success, calls itself for the next, so chunks go strictly in order.
     * The entry step runs only when currentChunkIndex has reached the chunk count and the token
     * has an id.
     */
    fun uploadChunk(getUploadedToken: UploadedEntry, chunkUploadModel: ChunkUploadModel, uploadState: UploadMediaState) {
        val uploadTokenId = getUploadedToken.id
        if (currentChunkIndex == chunkUploadModels.size && uploadTokenId != null) {
            createKalturaEntry(uploadState, uploadTokenId)
            // While the entry request is in flight, progress is reported as 100 with the chunk
            // count as the index.
            mediaFileItems.mediaUploadState = Uploading(UploadingMedia(100f, currentChunkIndex))
            uploadState.updateMediaProgress(mediaFileItems)
            return
        }

        val config = TextViewHelper.kalturaConfig
        val data = HashMap<String, Any>()
        data["ks"] = config?.result?.accessToken?.ks ?: ""
        data["partnerId"] = config?.result?.accessToken?.partnerId ?: ""
        // ks, partnerId and format match the other calls. The resumable fields come straight from
        // the model.
        data["uploadTokenId"] = getUploadedToken.id ?: ""
        data["format"] = 1
        data["resumableChunkNumber"] = chunkUploadModel.resumableChunkNumber
        data["resumableChunkSize"] = chunkUploadModel.resumableChunkSize
        data["resumableCurrentChunkSize"] = chunkUploadModel.resumableCurrentChunkSize
        data["resumableTotalSize"] = chunkUploadModel.resumableTotalSize
        data["resumableType"] = chunkUploadModel.resumableType
        // The identifier sent is built from the total size and the file name with dots removed,
        // not from the model's chunk file name, so every chunk of one file shares it. For example,
        // 47185920 bytes and clip.mp4 give 47185920-clipmp4.
        data["resumableIdentifier"] = chunkUploadModel.resumableTotalSize.toString() + "-" + chunkUploadModel.resumableFilename.replace(".", "")
        data["resumableFilename"] = chunkUploadModel.resumableFilename
        data["resumableRelativePath"] = chunkUploadModel.resumableRelativePath
        data["resumableTotalChunks"] = chunkUploadModel.resumableTotalChunks
        data["resume"] = chunkUploadModel.resume
        data["resumeAt"] = chunkUploadModel.resumeAt
        data["finalChunk"] = chunkUploadModel.finalChunk
        val file = chunkUploadModel.file
        // A chunk file that is missing or empty fails the item with ResumeAction, and no part is
        // sent.
        if (file.exists() && file.length() > 0) {
            val uriFileDescriptor = mediaFileItems.uriFileDescriptor
            val fileName = uriFileDescriptor?.fileName ?: ""
            val filePath = uriFileDescriptor?.filePath ?: ""
            val fileBody = VideoFileBody(file)
            // The form part is named fileData and carries the source file's name rather than the
            // chunk file name.
            val filePart = MultipartBody.Part.createFormData("fileData", fileName, fileBody)
            logMessage("uploadVideo -> chunk " + currentChunkIndex + "  and file Name : " + fileName + " and file path : " + filePath)
            // VideoFileBody publishes progress for this chunk as it is written. Each value
            // replaces the item's state with Uploading for the current chunk index.
            addDisposable(fileBody.progressSubject.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe(Consumer { progress ->
                    mediaFileItems.mediaUploadState = Uploading(UploadingMedia(progress.toFloat(), currentChunkIndex))
                    uploadState.updateMediaProgress(mediaFileItems)
                }, UploadErrorCallback(this, 1)))

            // status=success is part of the fixed query string of the upload endpoint.
            val postURL = "https://www.kaltura.com/api_v3/service/uploadtoken/action/upload?status=success"
            addDisposable(repository.uploadChunk(postURL, data, filePart)
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .subscribe(Consumer { uploadChunkResult ->
                if (uploadChunkResult.id != null) {
                    if (currentChunkIndex == chunkUploadModels.size) {
                        currentChunkIndex = 0
                        chunkUploadModels.clear()
                        mediaFileItems.mediaUploadState = Uploading(UploadingMedia(0f, currentChunkIndex))
                        uploadState.updateMediaProgress(mediaFileItems)
                        createKalturaEntry(uploadState, getUploadedToken.id!!)
                        logMessage("uploadChunk ->")
                    } else {
                        // The state is reset to 0 percent with the index of the chunk just sent,
                        // and then the index advances.
                        mediaFileItems.mediaUploadState = Uploading(UploadingMedia(0f, currentChunkIndex))
                        uploadState.updateMediaProgress(mediaFileItems)
                        // After the last chunk the index equals the count, so getOrElse hands back
                        // the current model as a placeholder and the recursive call goes straight
                        // to createKalturaEntry. For example, with 3 chunks, index 2 succeeds,
                        // becomes 3, and the entry is created.
                        currentChunkIndex++
                        uploadChunk(getUploadedToken, chunkUploadModels.getOrElse(currentChunkIndex) { chunkUploadModel }, uploadState)
                    }
                } else {
                    // A result without an id fails the item at this index. The index and the
                    // models are kept, so a later start with the same item resumes from this
                    // chunk.
                    handleChunkUploadFailed(currentChunkIndex, uploadState, this)
                    logMessage("uploadChunk -> failed")
                }
            }, ErrorCallback(4, uploadState, this)))
        } else {
            logMessage("chunk file not exist " + file.name)
            handlePreprocessingFailure(uploadState)
        }
    }

    /**
     * Reads until the buffer is full or read returns 0 or -1, because a single read may return
     * fewer bytes than asked. The return value is the byte count, where 0 means the stream was
     * already at its end.
     */
    private fun readChunk(input: InputStream, buffer: ByteArray): Int {
        var total = 0
        while (total < buffer.size) {
            val read = input.read(buffer, total, buffer.size - total)
            if (read <= 0) break
            total += read
        }
        return total
    }

    /**
     * Used when chunk files cannot be produced or found; the item fails with ResumeAction.
     */
    fun handlePreprocessingFailure(state: UploadMediaState) {
        mediaFileItems.mediaUploadState = Failed(ResumeAction.INSTANCE)
        state.uploadFileFailed(mediaFileItems)
        logMessage("uploadfilePreprocessingFail -> failed")
    }

    /**
     * Starts (or resumes) the upload of one queued item: chunk bookkeeping from an earlier item is
     * dropped, then the upload token is requested with the application context.
     */
    fun start(file: AttachedFile, uploadState: UploadMediaState) {
        // Bookkeeping is kept only when the same instance is passed again (identity, not
        // equality), which is what lets a failed item resume at its chunk.
        if (!::mediaFileItems.isInitialized || mediaFileItems !== file) {
            currentChunkIndex = 0
            chunkUploadModels.clear()
        }
        mediaFileItems = file
        logMessage("upload -> start")
        // A fresh token is requested on every start, resumes included, and splitFiles2 decides
        // whether it is used.
        requestUploadToken(base.AppContext.instance, uploadState)
    }

    /**
     * Every subscription in the class goes through here.
     */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }


    companion object {
        /**
         * Fails the given item with StartAction and logs the failure.
         */
        fun handleKsFailure(mediaFileItems: AttachedFile, uploadState: UploadMediaState) {
            mediaFileItems.mediaUploadState = Failed(StartAction.INSTANCE)
            uploadState.uploadFileFailed(mediaFileItems)
            logMessage("mediaUploaderKSFailed --> ks api failed")
        }

        /**
         * Fails the item with PauseAction. requestUploadToken calls it on an error object or a
         * missing token id.
         */
        fun handleTokenFailure(mediaFileItems: AttachedFile, uploadState: UploadMediaState) {
            mediaFileItems.mediaUploadState = Failed(PauseAction.INSTANCE)
            uploadState.uploadFileFailed(mediaFileItems)
            logMessage("mediaUploaderTokenFailed -> upload token failed")
        }

        /**
         * Marks the chunk at index as FAILED, stored as the enum ordinal, and fails the item with
         * UploadingMedia at 0 percent for the current index, so the listener sees which chunk
         * stopped. index must lie within chunkUploadModels.
         */
        fun handleChunkUploadFailed(index: Int, state: UploadMediaState, uploader: KalturaVideoUploader) {
            uploader.chunkUploadModels[index].chunkUploadStatus = UploadState.FAILED.ordinal
            uploader.mediaFileItems.mediaUploadState = Failed(UploadingMedia(0f, uploader.currentChunkIndex))
            state.uploadFileFailed(uploader.mediaFileItems)
            logMessage("uploadChunkFailed -> failed index : " + uploader.currentChunkIndex)
        }

        /**
         * Writes to logcat under the VideoLog tag with the message prefixed by VideoLog, and
         * records the same text with CrashReporter under videoLog.
         */
        fun logMessage(message: String) {
            Log.d("VideoLog", "VideoLog$message")
            CrashReporter.log("videoLog", message)
        }

        /** A failure event that carries the error's own message (and code, when the server sent one). */
        fun sendFailedStatus(uploader: KalturaVideoUploader, event: AnalyticsEvent, errorMessage: String?, errorCode: Any? = null) {
            val properties = JSONObject()
            try {
                properties.put("status", "no")
                // A null message or code is sent as the string no, matching the overload without
                // details.
                properties.put("error_message", errorMessage ?: "no")
                properties.put("error_code", errorCode ?: "no")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                CrashReporter.logException(e)
            }
            AnalyticsHelper.logAnalyticsEvent(event, properties)
        }

        /**
         * Sends the failure event with every field set to no, for errors that carry no details.
         */
        fun sendFailedStatus(uploader: KalturaVideoUploader, event: AnalyticsEvent) {
            val updatePostVideoAttachEventProperty = JSONObject()
            try {
                updatePostVideoAttachEventProperty.put("status", "no")
                updatePostVideoAttachEventProperty.put("error_message", "no")
                updatePostVideoAttachEventProperty.put("error_code", "no")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                CrashReporter.logException(e)
            }
            AnalyticsHelper.logAnalyticsEvent(
                event,
                updatePostVideoAttachEventProperty
            )
        }

    }
}
