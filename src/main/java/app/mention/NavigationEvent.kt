package app.mention

/**
 * Where a tapped link in a post, breadcrumb or carousel leads: type says what id points at
 * ("site", "people", "content", "feed", "category", ...), title is the text that was tapped.
 */
data class NavigationEvent(
    val id: String?,
    val type: String?,
    val siteId: String?,
    val peopleId: String?,
    val feedId: String?,
    val contentType: String?,
    val title: String?,
    val url: String?,
    val siteName: String?
)
