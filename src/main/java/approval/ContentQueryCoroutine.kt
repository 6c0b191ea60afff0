package approval

import app.base2.BaseModel
import app.share.NetworkErrorMapper
import java.util.WeakHashMap

/**
 * Content of the sites list endpoint for the search [query]; each filter adds its value (the pair's
 * second) under its key, and filters without a value are left out. The reply becomes a BaseModel
 * through toResult, as in requestApprovalFetchCoroutine.
 */
internal suspend fun SiteDashboardBase.getContent(
    query: String,
    filters: Map<String, Pair<String, Any?>>,
): BaseModel {
    val body = HashMap<String, Any>()
    body["term"] = query
    for ((key, filter) in filters) {
        filter.second?.let { body[key] = it }
    }
    return NetworkErrorMapper.toResult(restService.getLatestPopularContent(body))
}
