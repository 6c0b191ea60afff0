/*
 * Holds the about text, which may be null, inside an about response body.
 */
package app.about

data class AboutBodyResponse(
    val about: String?
)
