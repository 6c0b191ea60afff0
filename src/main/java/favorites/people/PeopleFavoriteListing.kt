/*
 * Mutable response model with status, result, timestamp, messages and debug logs that extends
 * ErrorResponse; every field has a default.
 */
package favorites.people

import com.oblalin.aurora.zeus.model.ErrorResponse

data class PeopleFavoriteListing(

    var status: String? = "",

    var result: ListingResult? = null,

    var responseTimeStamp: String? = null,

    var message: String? = "",

    var i18nmessage: String? = null,

    var debugLogs: List<String>? = null

) : ErrorResponse()
