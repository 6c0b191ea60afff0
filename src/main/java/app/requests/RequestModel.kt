package app.requests

/**
 * The JSON body of a listing request (site content, favourite people): which site and filter, how
 * many rows, the sort order and, after the first page, the token of the next page.
 */
data class RequestModel(
    var siteId: String? = null,
    var filter: String? = null,
    var sortBy: String? = null,
    var size: Int? = null,
    var nextPageToken: String? = null
)
