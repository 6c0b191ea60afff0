package app.content.model

/**
 * Holds the author information of a content item.
 */
data class AuthorItem(
    var id: String? = "",
    var name: String? = ""
)
