/*
 * Models a JSON reply that lists a file's video languages along with status, timestamp and message
 * strings; Gson maps only the fields marked Expose, and the class extends ErrorResponse.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.File

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.oblalin.aurora.zeus.model.ErrorResponse

data class VideoFileDetails(

    @Expose
    @SerializedName("status")
    val status: String,

    @Expose
    @SerializedName("result")
    val result: List<VideoFileLanguages>,

    @Expose
    @SerializedName("responseTimeStamp")
    val responseTimeStamp: String,

    @Expose
    @SerializedName("message")
    val message: String

) : ErrorResponse()
