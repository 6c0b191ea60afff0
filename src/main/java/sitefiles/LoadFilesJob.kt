/*
 * Runs one directories request for the view model. Errors thrown by the flow are turned into a
 * BaseModel by FlowErrorHandler, and each result goes to a TaggedCollector along with the view
 * model and the fresh-batch flag.
 */
package sitefiles

import app.content6.TaggedCollector
import app.content.flow2.FlowErrorHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.FlowCollector
import app.base2.BaseModel

suspend fun loadFilesJob(
    vm: SiteDashboardFileViewModel,
    queryArgs: HashMap<String, String>,
    isFreshBatch: Boolean
) {
    val shareHandler = vm.repository
    val wrapError = FlowErrorHandler(5, shareHandler)

    // Order: build flow → catch errors → collect results
    directoriesFetchFlow(shareHandler, queryArgs)
        .catch { e -> wrapError.handleError(FlowCollector { emit(it as BaseModel) }, e) }
        .collect(TaggedCollector(13, vm, isFreshBatch))
}
