/*
 * Response model with status, result, timestamp and message fields that extends ApiError.
 */
package app.analytics3

import com.oblalin.aurora.sfcore.model.ApiError

data class LaunchpadData(
    var status: String? = null,
    var result: LinkAppResult? = null,
    var responseTimeStamp: String? = null,
    var message: String? = null
) : ApiError()
