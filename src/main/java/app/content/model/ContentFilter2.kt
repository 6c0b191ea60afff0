package app.content.model

/**
 * A site-content filter tab or option as the filter-tab row binds it: its [label], and whether it
 * is [selected]. The site content screens' filters
 * (`sfcore…sites_dashboard.content.model.ContentFilter`, which FilterOptions builds) are these.
 */
interface ContentFilter2 {
    val label: String?
    var selected: Boolean
}
