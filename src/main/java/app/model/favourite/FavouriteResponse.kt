/*
 * Holds a response's status, timestamp, redirect, message, i18nmessage and debug logs as mutable,
 * nullable fields, and extends ApiError so it can be passed wherever ApiError is expected.
 */
package app.model.favourite

import com.oblalin.aurora.sfcore.model.ApiError

data class FavouriteResponse(var status: String? = "",
                             var responseTimeStamp: String? = null,
                             var redirectUrl: Any? = null,
                             var message: String? = "",
                             var i18nmessage: String? = null,
                             var debugLogs: List<String>? = null) : ApiError() {

    /**
     * Built by hand under the label Favrioute and prints only these six properties.
     */
    override fun toString(): String {
        return "Favrioute(" +
                "status=$status, " +
                "responseTimeStamp=$responseTimeStamp, " +
                "redirectUrl=$redirectUrl, " +
                "message=$message, " +
                "i18nmessage=$i18nmessage, " +
                "debugLogs=$debugLogs" +
                ")"
    }
}
