package app.listing4

/** The request parameters a site page was loaded with; the view model routes a page by their "filter". */
class SiteListParams(val mapData: Map<String, Any?>)

/**
 * One loaded page of sites: the request it answers, its sites, and the token of the next page
 * (null when this page is the last one); [reply] is the server's reply, where a handler reads it whole.
 */
class SiteListPage @JvmOverloads constructor(val params: SiteListParams, val sites: List<Any>, val nextPageToken: String?, val reply: Any? = null)

/** A site list as delivered to the screen: the request it answers and the sites to show. */
class SiteListLoadResult(val params: SiteListParams, val sites: List<Any>)
