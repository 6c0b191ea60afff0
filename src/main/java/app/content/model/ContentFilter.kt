package app.content.model

/**
 * Holds the content filter information and its selection state.
 */
data class ContentFilter(
    var tabType: String? = "",
    var label: String? = "",
    var selected : Boolean = false,
    var title: String = "",
    var filterType: String = "",
    var id:String = "",
    var itemType: String = ""
)
