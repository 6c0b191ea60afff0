/*
 * Holds the fields of a video-file upload reply, each of them nullable; file sizes are typed as
 * String while timestamps and partnerId are Long, and extending ErrorResponse lets the same object
 * stand wherever that type is expected.
 */
package app.upload

import com.oblalin.aurora.zeus.model.ErrorResponse

data class UploadVideoFileResponse(
    val id: String?,
    val partnerId: Long?,
    val userId: String?,
    val status: Int?,
    val fileName: String?,
    val fileSize: String?,
    val uploadedFileSize: String?,
    val createdAt: Long?,
    val updatedAt: Long?,
    val uploadUrl: String?,
    val autoFinalize: Boolean?,
    val objectType: String?
) : ErrorResponse() {
    /**
     * Prints all twelve constructor fields in declaration order and leaves out anything inherited
     * from ErrorResponse.
     */
    override fun toString(): String {
        return "UploadVideoFileResponse(" +
                "id=$id, " +
                "partnerId=$partnerId, " +
                "userId=$userId, " +
                "status=$status, " +
                "fileName=$fileName, " +
                "fileSize=$fileSize, " +
                "uploadedFileSize=$uploadedFileSize, " +
                "createdAt=$createdAt, " +
                "updatedAt=$updatedAt, " +
                "uploadUrl=$uploadUrl, " +
                "autoFinalize=$autoFinalize, " +
                "objectType=$objectType" +
                ")"
    }
}
