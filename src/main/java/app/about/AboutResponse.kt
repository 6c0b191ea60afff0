/*
 * Top-level about response with nullable status and message, plus a result wrapper that is never
 * null.
 */
package app.about

data class AboutResponse(
    val status : Int?,
    val message : String?,
    val result : AboutResultResponse
)
