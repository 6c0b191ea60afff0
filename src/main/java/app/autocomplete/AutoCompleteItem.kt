package app.autocomplete

/**
 * One autocomplete hit (a person, site or content item), as parsed from the search reply. Which
 * fields are set depends on the hit's type; all may be absent.
 */
data class AutoCompleteItem(
    val id: String? = null,
    val name: String? = null,
    val title: String? = null,
    val type: String? = null,
    val access: String? = null,
    val img: String? = null,
    val imgLandscape: String? = null,
    val profileImageUrlOriginal: String? = null,
    val startsAt: String? = null,
    val site: AutoCompleteSite? = null,
    val location: String? = null,
    val department: String? = null,
    val isFavorited: Boolean = false
)
