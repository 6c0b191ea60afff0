/*
 * Holds a video upload record and extends ApiError. Every field is nullable, so a partial response
 * still builds an object.
 */
package app.media

import com.oblalin.aurora.sfcore.model.ApiError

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
    val objectType: String?,
) : ApiError() {

    /**
     * Prints only the twelve fields declared here, in declaration order, so any ApiError state is
     * left out. A null field prints as the text null.
     */
    override fun toString(): String {
        val sb = StringBuilder("UploadVideoFileResponse(")
        sb.append("id=").append(id)
        sb.append(", partnerId=").append(partnerId)
        sb.append(", userId=").append(userId)
        sb.append(", status=").append(status)
        sb.append(", fileName=").append(fileName)
        // fileSize and uploadedFileSize are strings, so they print exactly as held, with no number
        // formatting.
        sb.append(", fileSize=").append(fileSize)
        sb.append(", uploadedFileSize=").append(uploadedFileSize)
        sb.append(", createdAt=").append(createdAt)
        sb.append(", updatedAt=").append(updatedAt)
        sb.append(", uploadUrl=").append(uploadUrl)
        sb.append(", autoFinalize=").append(autoFinalize)
        sb.append(", objectType=").append(objectType)
        sb.append(')')
        return sb.toString()
    }
}
