/*
 * Generic Gson envelope that wraps a payload of type T with status, message and error code; the
 * timestamp, redirect, localized message and debug logs are parsed but private.
 */
package com.oblalin.aurora.sfcore.model.base

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All constructor parameters have defaults: errorCode starts at 0 and every other field starts at
 * null.
 */
@Keep
data class BaseResponse<T>(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("result")
    @Expose
    val result: T? = null,

    @SerializedName("responseTimeStamp")
    @Expose
    private val responseTimeStamp: String? = null,

    @SerializedName("redirectUrl")
    @Expose
    private val redirectUrl: Any? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("i18nmessage")
    @Expose
    private val i18nmessage: String? = null,

    @SerializedName("debugLogs")
    @Expose
    private val debugLogs: List<Any>? = null,

    @SerializedName("error_code")
    @Expose
    var errorCode: Int = 0,
)
