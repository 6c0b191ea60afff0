/*
 * Performs one content-file-list request with the given query, maps the response through the
 * source's toBaseModel, and emits that single model; invoking the object runs the same fetch.
 */
package app.search.provider

import app.api.QueryParams
import app.base2.BaseModel
import kotlinx.coroutines.flow.FlowCollector

class ContentFileListFetch(
    private val source: FileRemoteSource,
    private val request: QueryParams,
) : suspend (FlowCollector<BaseModel>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseModel>) = fetch(collector)

    suspend fun fetch(pendingCollector: FlowCollector<BaseModel>) {
        val response = source
            .apiService
            .getContentFileList(request)
        // The mapped model is emitted once, after the request returns.
        val mapped = source.toBaseModel(response)

        pendingCollector.emit(mapped)
    }
}
