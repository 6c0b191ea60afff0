/*
 * Logs an upload Throwable with a prefix chosen by kind: 0, used by the temp-file copy, logs it as
 * a file error, and any other value logs it as a video upload error. It changes no upload state.
 */
package app.upload.kaltura

internal class UploadErrorCallback(
    private val kalturaVideoUploader: KalturaVideoUploader,
    private val kind: Int
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        when (kind) {
            0 -> KalturaVideoUploader.logMessage("downloadFile --> error : " + throwable.message)
            else -> KalturaVideoUploader.logMessage("uploadVideo " + throwable.message)
        }
    }
}
