package tordanix

import app.content6.TaggedCollector
import app.content.flow2.FlowErrorHandler
import kotlinx.coroutines.flow.catch

suspend fun loadFilesJob(
    vm: SiteDashboardFileViewModel,
    queryArgs: HashMap<String, String>,
    isFreshBatch: Boolean
) {
    val shareHandler = vm.repository
    // Errors are routed through the handler before reaching the collector.
    val wrapError = FlowErrorHandler(shareHandler, 5)

    // Order: build flow → catch errors → collect results
    directoriesFetchFlow(shareHandler, queryArgs)
        .catch(wrapError)
        .collect(TaggedCollector(13, vm, isFreshBatch))
}
