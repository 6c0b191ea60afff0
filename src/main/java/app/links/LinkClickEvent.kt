package app.links

/**
 * A tapped link inside content: [type] says what it points at ("category", "site", "people"), the
 * other fields identify the target (a person by [userID]).
 */
data class LinkClickEvent(
    val type: String? = null,
    val id: String? = null,
    val name: String? = null,
    val title: String? = null,
    val userID: String? = null
)
