/*
 * Fetches one page of site files as a flow: SiteFilesFetchCollector calls the repository with
 * requestCache as query parameters plus the request JSON, catch hands failures to
 * CatchErrorLambda, and TaggedCollector delivers each record to the view model along with the
 * refresh flag.
 */
package app.questions.filter

import app.content6.TaggedCollector
import app.core.base.AbstractRecord
import app.deeplink.CatchErrorLambda
import java.util.WeakHashMap
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SiteFilesLoader(
    private val viewModel: SiteDashboardFilesViewModel,
    private val requestCache: WeakHashMap<String, String>,
    private val requestJson: String,
    private val refresh: Boolean,
) {
    suspend operator fun invoke() {
        val source = viewModel.siteDashboardFileRepository
        // Fetch failures are routed through the catch operator to the error lambda instead of
        // escaping collect.
        flow<Any?> { SiteFilesFetchCollector(source, requestCache, requestJson)(this) }
            .catch { error -> CatchErrorLambda(source, 16).invoke(this, error) }
            .collect(TaggedCollector(7, viewModel, refresh))
    }
}
