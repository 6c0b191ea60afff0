/*
 * Pairs a status and message with a FileResultResponse, using property names as JSON keys.
 */
package app.model.upload

data class FileUploadResponse(
    val status: String,
    val result: FileResultResponse,
    val message: String
)
