/*
 * Logs an exception's message and nothing more, prefixed for the file download when caseIndex is 0
 * and for the video upload otherwise.
 */
package app.upload2

class UploadFailureHandler(private val caseIndex: Int, private val uploader: VideoUploader) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        logError(p1)
    }

    fun logError(e: Throwable) {
        when (caseIndex) {
            0 -> VideoUploader.logVideo("downloadFile --> error : ${e.message}")
            else -> VideoUploader.logVideo("uploadVideo ${e.message}")
        }
    }
}
