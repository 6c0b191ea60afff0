/*
 * Gson model of a response envelope whose "result" holds FileDetails, beside status, message and
 * timestamp strings. Extending ApiError lets it be used wherever that type is expected.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.File

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.sfcore.model.ApiError

data class VideoFileDetails (
    @SerializedName("status") @Expose val status: String,
    @SerializedName("result") @Expose val result: FileDetails,
    @SerializedName("responseTimeStamp") @Expose val responseTimeStamp: String,
    @SerializedName("message") @Expose val message: String
)  : ApiError()
