package app.sitecontent

import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collects the periods for this view model, parameter map and site inside the coroutine context
 * Dispatchers.IO.
 */
suspend fun fetchSiteContent(
    viewModel: SiteContentViewModel,
    baseParams: WeakHashMap<String, String?>,
    siteId: String,
) {
    withContext(Dispatchers.IO) { collectPeriods(this, viewModel, baseParams, siteId) }
}
