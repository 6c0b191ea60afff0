package app.media

/** A picked video waiting in the upload queue; no bytes have been sent yet. */
object QueuedState : UploadState2() {
    override fun toString(): String = "queued"
}

/** An upload step that has been requested and is waiting for the server to take the next chunk. */
object UploadPending : UploadState() {
    override fun toString(): String = "pending"
}
