/*
 * Generic envelope that Gson fills from a server reply, carrying status, message, a success flag
 * and an error code beside the typed payload in result.
 */
package com.oblalin.aurora.commons.model.base

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The result field is filled from either a result or a results key, and errorCode keeps 0 when the
 * reply has no error_code.
 */
@Keep
data class BaseResponse<T>(

    @Expose
    @SerializedName("status")
    val status: String? = null,

    @Expose
    @SerializedName(value = "result", alternate = ["results"])
    val result: T? = null,

    @Expose
    @SerializedName("responseTimeStamp")
    private val responseTimeStamp: String? = null,

    @Expose
    @SerializedName("redirectUrl")
    private val redirectUrl: Any? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("i18nmessage")
    private val i18nmessage: String? = null,

    @Expose
    @SerializedName("debugLogs")
    private val debugLogs: List<Any>? = null,

    @Expose
    @SerializedName("error_code")
    var errorCode: Int = 0,

    @Expose
    @SerializedName("success")
    val success: Boolean? = null

)
