/*
 * Holds a favorites listing response: its status, messages, debug logs and a SearchResultPage
 * result, on top of ErrorResponse.
 */
package app.favorites2

import com.oblalin.aurora.zeus.model.ErrorResponse

data class FavoriteListing(
    var status: String? = "",
    var result: SearchResultPage? = null,
    var responseTimeStamp: String? = null,
    var message: String? = "",
    var i18nmessage: String? = null,
    var debugLogs: List<String>? = null
) : ErrorResponse() {

    /**
     * Prints only the six constructor properties, none inherited from ErrorResponse.
     */
    override fun toString(): String =
        "FavoriteListing(status=$status, result=$result, responseTimeStamp=$responseTimeStamp, message=$message, i18nmessage=$i18nmessage, debugLogs=$debugLogs)"

}
