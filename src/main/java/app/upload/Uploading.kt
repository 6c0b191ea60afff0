/*
 * Wraps an UploadState2 as an uploading MediaUploadState; toString prints it lowercase.
 */
package app.upload

data class Uploading(
    var mediaInterMediateState: UploadState2
) : MediaUploadState() {
    override fun toString(): String {
        return "uploading(mediaInterMediateState=$mediaInterMediateState)"
    }
}
