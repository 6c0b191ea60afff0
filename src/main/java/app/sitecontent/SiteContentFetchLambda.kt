package app.sitecontent

import app.coroutines.CoroutineLauncher
import java.util.WeakHashMap
import kotlinx.coroutines.h0_2

/**
 * Runs a PeriodsCollector for this view model, parameter map and site inside the coroutine context
 * h0_2.b.
 */
suspend fun fetchSiteContent(
    viewModel: SiteContentViewModel,
    baseParams: WeakHashMap<String, Any>,
    siteId: String,
) {
    CoroutineLauncher.runWithContext(h0_2.b, PeriodsCollector(viewModel, baseParams, siteId))
}
