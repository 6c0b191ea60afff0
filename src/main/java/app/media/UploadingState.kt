/*
 * Wraps a mutable UploadState in an UploadState2 whose text form is tagged as uploading.
 */
package app.media

data class UploadingState(var mediaInterMediateState: UploadState) :
    UploadState2() {
    override fun toString(): String {
        return "uploading(mediaInterMediateState=$mediaInterMediateState)"
    }
}
