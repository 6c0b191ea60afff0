/*
 * Fills the shared map with period and siteId and serialises it right away. Returns the period
 * paired with a cold flow that fetches events and emits an error record on failure.
 */
package app.sitecontent

import app.core.base.AbstractRecord
import app.util.AppUtils
import java.util.WeakHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun fetchPeriodData(
    baseMap: WeakHashMap<String, String?>,
    period: String,
    siteId: String,
    viewModel: SiteContentViewModel
): Pair<String, Flow<AbstractRecord>> {
    // This writes into the caller's map, so each later call overwrites these keys.
    baseMap["period"] = period
    baseMap["siteId"] = siteId
    // The request body is built now, while the shared map holds this period
    val requestBody = AppUtils.mapToJsonString(baseMap)
    // This throws immediately if the repository is null.
    val repository = viewModel.siteContentRepository!!
    val flow = flow<AbstractRecord> {
        // The request runs only when the returned flow is collected.
        fetchEvents(repository, requestBody)
    }.catch { e -> collectError(e) }
    return Pair(period, flow)
}
