/*
 * Handles the session-key reply, which starts or resumes a video upload. Kind 0 gets the reply
 * object and any other kind gets a Throwable. On success it resumes from the furthest step
 * recorded on the item and the uploader: adding to the feed, adding content, continuing chunk
 * upload, or requesting a fresh upload token. If the local file is gone, it first copies the
 * attachment into app storage on the io scheduler and hands the copied file to
 * GetUploadTokenCallback. Failures record a key failure and may send a failed-status analytics
 * event.
 */
package app.upload.kaltura

import android.annotation.SuppressLint
import android.net.Uri
import com.oblalin.aurora.zeus.model.feed.AttachedFile
import app.upload.Failed
import com.oblalin.aurora.zeus.uploadvideo.listner.UploadMediaState
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.io.File
import java.io.IOException
import app.upload.StopAction
import app.upload.Uploading
import app.upload.StartAction
import analytics2.AnalyticsEvent
import base.AppContext
import com.oblalin.aurora.zeus.model.ErrorResponse
import app.common.CommonUtils
import app.album2.Function1Consumer
import app.core.ads.NetworkState
import app.io.FileUtils

internal class KeyResultCallback(
    private val kalturaVideoUploader: KalturaVideoUploader,
    private val mediaFileItems: AttachedFile,
    private val uploadState: UploadMediaState,
    private val value: Int
) :
    (Any) -> Unit {

    @SuppressLint("CheckResult")
    @Throws(IOException::class)
    override fun invoke(response: Any) {
        when (value) {
            0 -> {
                // Kind 0 requires an ErrorResponse; a reply that is also a NetworkState counts as
                // success, and any other reply goes to the failure branch below.
                val ksResponse = response as ErrorResponse
                if (ksResponse is NetworkState) {
                    KalturaVideoUploader.logMessage("getKalturaKey --> sucess")
                    val applicationContext = AppContext.instance

                    val currentMediaFile = File(mediaFileItems.filePath)

                    // The resume checks run only when the media file still exists at its stored
                    // path; otherwise the attachment is copied again.
                    if (currentMediaFile.exists()) {
                        KalturaVideoUploader.logMessage("inside ks file path " + mediaFileItems.filePath)

                        val mediaState = mediaFileItems.mediaUploadState
                        // An entry that exists and stopped in Failed with StopAction has finished
                        // the upload and content steps, so only the feed step is repeated, using
                        // the stored media params.
                        if (mediaFileItems.entryId != null && mediaState is Failed &&
                            (mediaState as Failed).mediaInterMediateState is StopAction
                        ) {
                            kalturaVideoUploader.addVideoToFeed(
                                mediaFileItems.mediaParams,
                                uploadState,
                                mediaFileItems.entryId
                            )
                        } else if (mediaFileItems.entryId != null) {
                            // With an entry id but no stopped failure, the content step is redone;
                            // a missing token id is passed as an empty string.
                            kalturaVideoUploader.addKalturaContent(
                                mediaFileItems.entryId, mediaFileItems.getUploadedToken.id ?: "",
                                uploadState
                            )
                        } else if (kalturaVideoUploader.currentChunkIndex > 0) {
                            //Chunk upload interrupted
                            val uploadedToken = mediaFileItems.getUploadedToken
                            // Without an entry, a chunk index above zero means chunks were already
                            // sent; for example, index 3 resumes splitting with the stored token
                            // rather than asking for a new one.
                            kalturaVideoUploader.splitFiles2(
                                uploadedToken,
                                uploadState,
                                applicationContext
                            )
                        } else {
                            // No entry and index 0 means nothing was uploaded, so the item is
                            // marked started and a new token is requested.
                            mediaFileItems.setMediaUploadState(Uploading(StartAction.INSTANCE))
                            kalturaVideoUploader.requestUploadToken(
                                applicationContext,
                                uploadState
                            )
                        }
                    } else {
                        val file = Uri.parse(mediaFileItems.attachmentUri)
                        // The extension is taken from the attachment URI and later names the copy,
                        // as in "temp." followed by the extension.
                        val extension = FileUtils.getExtension(applicationContext, file)
                        Observable.fromCallable<File> {
                            run {
                                val externalFileDir =
                                    applicationContext.getExternalFilesDir(null)
                                if (externalFileDir == null) {
                                    KalturaVideoUploader.logMessage("copyFile --> dir is null")
                                    // A null result ends the stream with an error, which is
                                    // logged and marks the upload failed, as a null file does.
                                    return@run null
                                } else {
                                    // Both calls create the directory if it is missing; their
                                    // results are not checked, and a failed create surfaces later
                                    // when the output stream is opened.
                                    if (!externalFileDir.exists()) {
                                        externalFileDir.mkdirs()
                                        externalFileDir.mkdir()
                                    }
                                    // The name is fixed per extension, so each copy overwrites any
                                    // earlier temp file with the same extension.
                                    val pathFile = File(externalFileDir, CommonUtils.concatTwo("temp.", extension))
                                    val outputFile = Uri.fromFile(pathFile)
                                    // use closes both streams when the block ends, including on
                                    // the early null returns.
                                    applicationContext.contentResolver.openInputStream(file)
                                        .use { `in` ->
                                            if (`in` == null) {
                                                return@run null
                                            } else {
                                                applicationContext.contentResolver.openOutputStream(
                                                    outputFile
                                                ).use { out ->

                                                    if (out == null) {
                                                        return@run null
                                                    } else {
                                                        // Transfer bytes from in to out
                                                        val buf = ByteArray(1024)
                                                        var len: Int
                                                        // Copies in blocks of up to 1024 bytes until read
                                                        // returns 0 or -1; for example, a 2500-byte file is
                                                        // written as 1024, 1024 and 452 bytes.
                                                        While@ while (true) {
                                                            len = `in`.read(buf)
                                                            if (len <= 0) {
                                                                break@While
                                                            }
                                                            out.write(buf, 0, len)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    // Reached only when both streams opened, so the returned file
                                    // holds the copied bytes.
                                    KalturaVideoUploader.logMessage("copyFile --> new file : " + pathFile.absoluteFile)
                                    return@run pathFile
                                }
                            } }.subscribeOn(kalturaVideoUploader.schedulerProvider.io())
                            .observeOn(kalturaVideoUploader.schedulerProvider.ui())
                            .subscribe(
                                Function1Consumer(
                                    5,
                                    GetUploadTokenCallback(
                                        kalturaVideoUploader,
                                        applicationContext,
                                        uploadState
                                    )
                                ),
                                Consumer<Throwable> { error ->
                                    UploadErrorCallback(kalturaVideoUploader, 0)(error)
                                    // After logging, the error records a token failure on the
                                    // uploader's mediaFileItems, which stops the upload as a null
                                    // file does in GetUploadTokenCallback.
                                    KalturaVideoUploader.handleTokenFailure(kalturaVideoUploader.mediaFileItems, uploadState)
                                }
                            ).also { kalturaVideoUploader.addDisposable(it) }
                    }
                    // Progress is reported right after starting the resume or the copy, before any
                    // async work they start has finished.
                    uploadState.updateMediaProgress(mediaFileItems)
                } else {
                    KalturaVideoUploader.logMessage("getKalturaKey --> exception $response")
                    // A reply that is not NetworkState records a key failure and sends its error
                    // message and code as a failed status.
                    KalturaVideoUploader.handleKsFailure(mediaFileItems, uploadState)
                    KalturaVideoUploader.sendFailedStatus(
                        kalturaVideoUploader, AnalyticsEvent.videoStatus,
                        ksResponse.errorMessage, ksResponse.code
                    )
                }
            }
            else -> {
                //Throwable
                KalturaVideoUploader.logMessage("getKalturaKey --> exception " + (response as Throwable).message)
                // A Throwable records the same key failure; the failed status is sent only when
                // the throwable has a message.
                KalturaVideoUploader.handleKsFailure(mediaFileItems, uploadState)
                if (response.message != null) {
                    KalturaVideoUploader.sendFailedStatus(kalturaVideoUploader, AnalyticsEvent.videoStatus)
                }
            }
        }
    }

}
