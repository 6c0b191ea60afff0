package app.media

/** The picked video could not be prepared (read or split into chunks) before its upload began. */
object PreprocessingFailedState : UploadState() {
    override fun toString(): String = "preprocessingFailed"
}
