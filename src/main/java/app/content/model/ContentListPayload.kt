package app.content.model

/**
 * Request filters for one page of content. Null fields stay unset, size defaults to sixteen items,
 * and nextPageToken stays null for the first page.
 */
data class ContentListPayload(
    var filter: String? = null,
    var siteId: String? = null,
    val size: Int = 16,
    val status: String? = null,
    var nextPageToken: Int? = null,
    val sortBy: String? = null,
    val type: String? = null,
    var contentSubType: String? = null,
    var pageCategoryId: String? = null,
    var peopleId: String? = null,
    var publishStartDateSpan: String? = null,
    var groupCategories: Boolean? = null,
    var term: String? = null,
    var q: String? = null,
    var includeTotal: Boolean? = null,
    var limitToSubsegment: Boolean? = null,
    var department: String? = null,
    var location: String? = null,
    /** The people (author) search fields: sort key, start offset, active people only, query text. */
    var firstName: String? = null,
    var offset: Int? = null,
    var isActive: Boolean? = null,
    var query: String? = null,
    /** Set on the site content filter's paging requests (page categories of the filter list). */
    var isFilter: Boolean? = null,
    /** The site content filter's page-category search: page offset, search flag and search text. */
    var currentPage: Int? = null,
    var isSearchContent: Boolean? = null,
    var searchContent: String? = null
)
