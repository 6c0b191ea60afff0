/*
 * Fetches a site's about-dashboard data through the REST service, using a query map built from the
 * given parameters, and emits one state into the caller's FlowCollector.
 */
package app.pushnotify

import app.base.BaseRestRepository
import app.core.base.ErrorState
import app.core.base.SuccessState
import app.core.session.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import java.util.WeakHashMap

class SiteAboutDashboardFlow(
    private val apiProvider: BaseRestRepository,
    private val queryParams: WeakHashMap<String?, String?>,
    private val siteId: String?
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val response = apiProvider.restService
            .getSiteAboutSiteDashboard(app.preview.flow.queryMapOf(queryParams), siteId)

        // A successful status with a null body still goes to the error branch, so SuccessState is
        // only emitted when a body is present.
        if (response.isSuccessful && response.body() != null) {
            collector.emit(SuccessState(response.body(), null))
        } else {
            collector.emit(
                ErrorState(
                    response.body(),
                    response.message(),
                    AppUtils.responseToThrowable(response)
                )
            )
        }
    }
}
