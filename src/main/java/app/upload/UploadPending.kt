package app.upload

/** An upload whose chunks are queued and waiting for the server to take the first one. */
object UploadPending : UploadState2() {
    override fun toString(): String = "pending"
}
