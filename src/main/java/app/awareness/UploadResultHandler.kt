/*
 * Handles the results of the video upload chain as one function object whose branch number picks
 * the work. The secondary constructor sets up branch 1: when the Kaltura entry reports status 2,
 * it posts the entry id and status to the update video status api and subscribes a new handler
 * with branch 0 to the reply. Branch 0 then marks the inline video status 2 and asks the view
 * model to prepare the inline videos. Any other branch takes the session key result and picks the
 * next upload step for an attached file. If the file's path does not exist, it first copies the
 * file from its content uri into a temporary file.
 */
package app.awareness

import android.content.Context
import android.net.Uri
import analytics2.AnalyticsEvent
import app.common.CommonUtils
import app.core.session.AppUtils
import app.kaltura.KalturaEntryStatus
import app.media.FailedState
import app.media.StartedState
import app.media.UploadedState
import app.media.UploadingState
import app.upload2.FileDownloadHandler
import app.upload2.UploadFailureHandler
import app.upload2.VideoUploader
import com.oblalin.aurora.sfcore.model.ApiError
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.InlineVideo
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.uploadvideo.listner.UploadMediaState
import io.reactivex.Observable
import org.json.JSONObject
import player.model.KeyUploadVideo
import site.UpdateResponse
import bindingutils.BindingAdapters
import java.io.File

/**
 * Result callback whose work depends on [branch]: 0 handles the update video status response,
 * 1 the Kaltura entry status response and any other value the Kaltura session key result.
 */
class UploadResultHandler(
    val branch: Int,
    val target: Any?,
    val source: Any?,
    val key: Any?,
    val extra: Any?
) :
    ((Any?) -> Unit) {

    /**
     * Handles the Kaltura entry status response. Once the entry is ready it is reported to the
     * update video status api, and the inline video is marked as ready when that succeeds
     */
    constructor(
        viewModel: ContentDetailViewModel?,
        target: InlineVideo?,
        key: String?,
        position: Int?
    ) : this(1, target, viewModel, key, position)

    /**
     * The meaning of target, source, key and extra is fixed by branch, and each is cast to the
     * type that branch needs, so a mismatched or null argument where a non-null cast is used
     * throws.
     */
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val updateResponse = value as UpdateResponse?
                AppUtils.logInfo(
                    "videoLog",
                    "native_video contentdetail video  update video status api response $updateResponse"
                )
                // A null response, or any status other than the string success, is only logged and
                // changes nothing.
                if (updateResponse != null) {
                    // On success the inline video's status becomes 2, and the view model refreshes
                    // with the key and position that branch 1 passed down.
                    if (updateResponse.status == "success") {
                        (target as InlineVideo).status = 2
                        (source as ContentDetailViewModel).prepareInlineVideos(key as String?, extra as Int?)
                    }
                }
            }
            1 -> {
                val response = value as KalturaEntryStatus?
                AppUtils.logInfo(
                    "videoLog",
                    "native_video contentdetail video playable status 1 kalturastatus api response $response"
                )
                // Only entry status 2 triggers the update; a null response or any other status is
                // logged and dropped, so no update request is sent.
                if (response != null && response.status == 2) {
                    // The map becomes the JSON request body, for example an entry with id abc at
                    // status 2 gives an object with entryId abc and status 2.
                    val params = mutableMapOf<String?, Any?>()
                    params["entryId"] = response.id
                    params["status"] = response.status

                    AppUtils.logInfo(
                        "videoLog",
                        "native_video contentdetail video  update video status api request $params"
                    )
                    val viewModel = source as ContentDetailViewModel
                    // The request runs on the io scheduler and its reply is handled on the ui
                    // scheduler by a branch 0 handler built from this handler's own target, key
                    // and extra.
                    val disposable = viewModel.repository.apiService.updateVideoStatus(
                        JSONObject(params).toString()
                    )
                        .subscribeOn(viewModel.schedulerProvider.io())
                        .observeOn(viewModel.schedulerProvider.ui())
                        .subscribe(
                            UploadResultHandler(0, target as InlineVideo?, viewModel, key as String?, extra as Int?),
                            {
                                // A failed update is only logged, so the inline video keeps its
                                // earlier status.
                                AppUtils.logInfo(
                                    "videoLog",
                                    "contentKalturaId update video status api failure" + it.message
                                )
                            })
                    // The subscription is handed to the view model through addToDisposable rather
                    // than kept here.
                    viewModel.addToDisposable(disposable)
                }
            }
            else -> {
                // Here value must be a non-null ApiError; a KeyUploadVideo means the session key
                // was obtained, and any other ApiError is treated as failure.
                val error = value as ApiError
                if (error is KeyUploadVideo) {
                    // In this branch target is the uploader, source the attached file, key the
                    // Android context and extra the progress listener.
                    val videoUploader = target as VideoUploader
                    VideoUploader.logVideo("getKalturaKey --> sucess")
                    val mediaFile = source as AttachedFile
                    val context = key as Context
                    val listener = extra as UploadMediaState
                    // When the local file exists, the next step follows from what the file already
                    // holds.
                    if (File(mediaFile.filePath).exists()) {
                        VideoUploader.logVideo("inside ks file path " + mediaFile.filePath)
                        // A file with an entry id whose failed state records that the upload
                        // itself had finished only needs to be added to the feed with its params.
                        if (mediaFile.entryId != null && mediaFile.mediaUploadState is FailedState && (mediaFile.mediaUploadState as FailedState)
                                .mediaInterMediateState is UploadedState
                        ) {
                            videoUploader.addVideoToFeed2(mediaFile.mediaParams, listener, mediaFile.entryId)
                        } else if (mediaFile.entryId != null) {
                            // With an entry id but no finished upload, the content is added using
                            // the uploaded token's id, or an empty string when that id is null.
                            videoUploader.addKalturaContent(
                                mediaFile.entryId, mediaFile.getUploadedToken.id ?: "", listener
                            )
                        } else if (videoUploader.chunkIndex > 0) {
                            // With no entry id but a chunk index above zero, splitFiles3 is called
                            // with the token the file already has.
                            videoUploader.splitFiles3(
                                mediaFile.getUploadedToken, listener, context
                            )
                        } else {
                            // Otherwise the upload starts over: the state is set to uploading,
                            // started, before a new upload token is requested.
                            mediaFile.mediaUploadState = UploadingState(StartedState.INSTANCE)
                            videoUploader.requestUploadToken(context, listener)
                        }
                    } else {
                        // When the path is missing, the attachment uri is read instead, and its
                        // extension names the temporary copy.
                        val videoUri = Uri.parse(mediaFile.attachmentUri)
                        val extension: String = BindingAdapters.getFileExtension(context, videoUri)
                        // getExternalFilesDir returns null when shared storage is unavailable;
                        // that case becomes an error emission below.
                        val cacheDir = context.getExternalFilesDir(null)
                        // Each subscription repeats the whole directory check and copy.
                        val subscribeObservable = Observable.defer<File> {
                            if (cacheDir != null) {
                                // The directory is created when missing, together with any
                                // missing parent directories.
                                if (!cacheDir.exists()) {
                                    cacheDir.mkdirs()
                                }
                                // Every copy uses the name built from temp. and the extension in
                                // this directory, so copies with the same extension target the
                                // same file.
                                val cacheFile = File(cacheDir, CommonUtils.concatTwo("temp.", extension))
                                val cacheUri = Uri.fromFile(cacheFile)
                                // The copy runs when the observable is subscribed to, so on the io
                                // scheduler. If either stream cannot be opened, an error is
                                // emitted instead.
                                context.contentResolver.openInputStream(videoUri)?.use { input ->
                                    context.contentResolver.openOutputStream(cacheUri)?.use { output ->
                                        val buf = ByteArray(1024)
                                        // Bytes are copied up to 1024 at a time until read returns
                                        // -1 at end of stream, for example a 2500 byte file goes
                                        // as 1024, 1024 and 452 bytes.
                                        while (true) {
                                            val len = input.read(buf)
                                            if (len <= 0) break
                                            output.write(buf, 0, len)
                                        }
                                    } ?: return@use Observable.error<File>(IllegalStateException("copyFile --> output stream is null"))
                                    VideoUploader.logVideo("copyFile --> new file : ${cacheFile.absoluteFile}")
                                    // Both streams are closed by use before this file reaches a
                                    // subscriber.
                                    Observable.just<File>(cacheFile)
                                } ?: Observable.error<File>(IllegalStateException("copyFile --> input stream is null"))
                            } else {
                                VideoUploader.logVideo("copyFile --> dir is null")
                                Observable.error<File>(IllegalStateException("copyFile --> dir is null"))
                            }
                        }

                        // A copied file goes to FileDownloadHandler with branch 0, the uploader,
                        // the context and the listener.
                        val disposable = subscribeObservable
                            .subscribeOn(videoUploader.schedulerProvider.io())
                            .observeOn(videoUploader.schedulerProvider.ui())
                            .subscribe(FileDownloadHandler(0, videoUploader, context, listener), { error ->
                                // A failed copy is logged and marks the upload failed, as a null file does.
                                UploadFailureHandler(0, videoUploader)(error)
                                // The uploader is told the token step failed for this file only
                                // after the failure handler has run.
                                videoUploader.onTokenFailed(mediaFile, listener)
                            })
                        // The uploader keeps the subscription through addDisposable.
                        videoUploader.addDisposable(disposable)
                    }

                    // Progress is reported right after the next step is called or the copy is
                    // scheduled, without waiting for the copy to finish.
                    listener.updateMediaProgress(mediaFile)
                } else {
                    // Any other ApiError marks the key request failed for the attached file and
                    // sends a video status analytics event with the error's message and code.
                    val videoUploader = target as VideoUploader
                    VideoUploader.logVideo("getKalturaKey --> exception $error")
                    videoUploader.onKsFailed(source as AttachedFile, extra as UploadMediaState)
                    videoUploader.sendErrorResponse(
                        AnalyticsEvent.videoStatus,
                        error.errorMessage,
                        error.code
                    )
                }
            }
        }
    }
}
