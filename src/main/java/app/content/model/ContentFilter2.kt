package app.content.model

/**
 * One option of a site-content filter list (an author, a page category, an "all" choice or the
 * trailing "loadMore" row): [name] is the option's key, shown as its tab type, [contentDes] its
 * label, [filterType] the filter tab it belongs to.
 */
data class ContentFilter2(
    var name: String? = "",
    var contentDes: String? = "",
    var selected: Boolean = false,
    var filterType: String = "",
    var id: String = "",
    var itemType: String = ""
) {
    val tabType: String? get() = name
    val label: String? get() = contentDes
}
