/*
 * Gson fills this object with one file's upload metadata, reading each property from the JSON key
 * named in its SerializedName.
 */
package app.model.upload

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also creates a no-argument constructor; Gson can then
 * start from the defaults, leaving fileSize 0, isImage false and isLocal true when those keys are
 * absent.
 */
data class FileResultResponse(
    @SerializedName("file_id")
    var file_id: String?=  null,
    @SerializedName("upload_url")
    var upload_url: String?=  null,
    @SerializedName("fileName")
    var fileName: String? = null,
    @SerializedName("fileTitle")
    var fileTitle: String? = null,
    @SerializedName("fileSize")
    var fileSize: Long = 0,
    @SerializedName("fileType")
    var fileType: String? = null,
    @SerializedName("isImage")
    var isImage : Boolean = false,
    @SerializedName("fileExtension")
    var fileExtension: String? = null,
    @SerializedName("fileUrl")
    var fileUrl: String? = null,
    @SerializedName("uniqueId")
    var uniqueId: String? = null,
    @SerializedName("isLocal")
    var isLocal: Boolean = true,
    @SerializedName("filePath")
    var filePath: String? = null
)
