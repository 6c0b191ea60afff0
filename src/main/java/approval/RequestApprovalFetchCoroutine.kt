/*
 * Calls the request-approval API for a site, passing an empty map when params is null, and emits
 * the response after NetworkErrorMapper.toResult maps it.
 */
package approval

import app.base2.BaseModel
import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseModel>.requestApprovalFetchCoroutine(
    repository: SiteDashboardBase,
    siteId: String,
    params: Map<String, String?>?,
) {
    val response = repository.restService
        .callRequestApprovalApi(
        siteId,
        params ?: emptyMap()
    )
    emit(NetworkErrorMapper.toResult(
        response))

}
