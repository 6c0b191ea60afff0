/*
 * Holds header style strings, each nullable, so any may be absent.
 */
package app.branding

data class Header(
    val preset: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val iconColor: String?,
    val notificationBubble: String?
)
