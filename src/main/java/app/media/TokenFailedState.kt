package app.media

/** The server did not hand out the upload token, so no chunk could be sent. */
object TokenFailedState : UploadState() {
    override fun toString(): String = "tokenFailed"
}
