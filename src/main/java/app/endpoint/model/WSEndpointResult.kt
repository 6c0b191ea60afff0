/*
 * Carries the single url string held in a WSEndpointResponse result.
 */
package app.endpoint.model

data class WSEndpointResult (
        var url: String
)
