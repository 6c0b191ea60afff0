package app.sitecontent

import app.core.base.AbstractRecord
import app.core.session.SimpplrUtils
import app.loader.AttachmentSearchLoader
import kotlinx.coroutines.flow.FlowCollector

/**
 * Posts [data] to the content search [url] chosen for the content type and emits the response as a
 * single record; any exception is left to the caller's catch.
 */
suspend fun fetchContent(
    collector: FlowCollector<AbstractRecord>,
    repository: AttachmentSearchLoader,
    url: String,
    data: String
) {
    val response = repository.restService.getContentInSite(url, data)
    collector.emit(SimpplrUtils.toBaseResponseResult(response))
}
