package app.sitecontent

import java.util.WeakHashMap
import kotlinx.coroutines.h0_2
import kotlinx.coroutines.withContext

/**
 * Collects the periods for this view model, parameter map and site inside the coroutine context
 * h0_2.b.
 */
suspend fun fetchSiteContent(
    viewModel: SiteContentViewModel,
    baseParams: WeakHashMap<String, String?>,
    siteId: String,
) {
    withContext(h0_2.b) { collectPeriods(this, viewModel, baseParams, siteId) }
}
