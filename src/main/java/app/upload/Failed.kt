/*
 * Wraps an UploadState2 as a failed MediaUploadState, printed lowercase.
 */
package app.upload

data class Failed(
    var mediaInterMediateState: UploadState2
) : MediaUploadState() {
    override fun toString(): String {
        return "failed(mediaInterMediateState=$mediaInterMediateState)"
    }
}
