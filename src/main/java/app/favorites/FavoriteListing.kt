/*
 * Holds a favorites response: status, messages, timestamp, debug logs and a home feed page, as an
 * ErrorResponse.
 */
package app.favorites

import com.oblalin.aurora.zeus.model.ErrorResponse

data class FavoriteListing(
    var status: String? = "",
    var `result`: HomeFeedPage? = null,
    var responseTimeStamp: String? = null,
    var message: String? = "",
    var i18nmessage: String? = null,
    var debugLogs: List<String>? = null
) : ErrorResponse()
