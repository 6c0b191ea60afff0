/*
 * Holds one favorites-listing response on top of ErrorResponse: status and message strings, an
 * optional HomeFeedPage result, and debug logs. toString prints every field under the name
 * ContentFavoriteListing.
 */
package model

import app.favorites.HomeFeedPage
import com.oblalin.aurora.zeus.model.ErrorResponse

data class FavoriteListing(
    var status: String? = "",
    var result: HomeFeedPage? = null,
    var responseTimeStamp: String? = null,
    var message: String? = "",
    var i18nmessage: String? = null,
    var debugLogs: List<String>? = null
) : ErrorResponse() {
    override fun toString(): String {
        return "ContentFavoriteListing(status=$status, result=$result, responseTimeStamp=$responseTimeStamp, message=$message, i18nmessage=$i18nmessage, debugLogs=$debugLogs)"
    }
}
