/*
 * A data class that extends ErrorResponse and adds a status, a message and a WSEndpointResult.
 */
package app.endpoint.model

import com.oblalin.aurora.zeus.model.ErrorResponse

data class WSEndpointResponse (
    var status: String, var result: WSEndpointResult,

    var message: String
    ):ErrorResponse()
