/*
 * Wraps a mutable UploadState in an UploadState2 whose text form is tagged as failed.
 */
package app.media

data class FailedState(var mediaInterMediateState: UploadState) :
    UploadState2() {
    override fun toString(): String {
        return "failed(mediaInterMediateState=$mediaInterMediateState)"
    }
}
