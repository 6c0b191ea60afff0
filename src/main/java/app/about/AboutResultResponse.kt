/*
 * Wraps the optional about body inside the about response's result field.
 */
package app.about

data class AboutResultResponse(
    val body : AboutBodyResponse?
)
