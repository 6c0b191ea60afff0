/*
 * Email verification payload: email and uniqueId are required; logUserProperties defaults to
 * false.
 */
package app.core.ads

data class VerifyEmailModel(
    val email: String,
    val logUserProperties: Boolean = false,
    val uniqueId: String
)
