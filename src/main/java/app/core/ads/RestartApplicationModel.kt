/*
 * Restart event payload: optional logout text and email, plus appUpdate, false by default.
 */
package app.core.ads

data class RestartApplicationModel (
    val logout: String? = null,
    val appUpdate: Boolean = false,
    val salesforceEmail: String? = null
)
