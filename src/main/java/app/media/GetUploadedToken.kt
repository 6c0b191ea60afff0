/*
 * Describes an uploaded file's record: identifiers, status, name, size, timestamps and URLs, with
 * every field nullable so any may be absent.
 */
package app.media

import com.oblalin.aurora.sfcore.model.ApiError

/**
 * fileSize is kept as text, unlike the Long timestamps.
 */
data class GetUploadedToken(
    val id: String?,
    val partnerId: Long?,
    val userId: String?,
    val status: Int?,
    val fileName: String?,
    val fileSize: String?,
    val createdAt: Long?,
    val updatedAt: Long?,
    val uploadUrl: String?,
    val autoFinalize: Boolean?,
    val objectType: String?,
    val rootEntryId: String?,
    val dataUrl: String?,
    val downloadUrl: String?,
    val thumbnailUrl: String?
) : ApiError()
