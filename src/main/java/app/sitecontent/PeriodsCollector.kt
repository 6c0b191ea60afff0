package app.sitecontent

import androidx.lifecycle.viewModelScope
import app.data.StateCollector
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Builds the four period requests with async and waits for all of them. Each flow is then
 * collected in list order into a StateCollector keyed by its period. Finally finishLoading is
 * scheduled on the main dispatcher.
 */
suspend fun collectPeriods(
    scope: CoroutineScope,
    viewModel: SiteContentViewModel,
    baseMap: WeakHashMap<String, String?>,
    siteId: String
) {
    val periodData = listOf("this_week", "next_week", "this_month", "after_this_month")
        .map { period ->
            scope.async {
                fetchPeriodData(baseMap, period, siteId, viewModel)
            }
        }
        .awaitAll()

    // Collection is sequential, so the network calls run one after another in the listed period
    // order.
    for ((period, flow) in periodData) {

        flow.collect(StateCollector(period, viewModel))
    }

    // finishLoading sets LiveData values and is run on the main dispatcher.
    viewModel.viewModelScope.launch(Dispatchers.Main) {
        finishLoading(viewModel)
    }
    // launch returns at once, so this usually runs before finishLoading executes.
    viewModel.loaded = false
}
