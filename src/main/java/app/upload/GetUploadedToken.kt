/*
 * Describes an uploaded file's token record as a data class extending ErrorResponse, with
 * identifiers, status, file details, timestamps and URLs.
 */
package app.upload

import com.oblalin.aurora.zeus.model.ErrorResponse

/**
 * Every field is nullable, so callers must handle any missing value.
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
) : ErrorResponse()
