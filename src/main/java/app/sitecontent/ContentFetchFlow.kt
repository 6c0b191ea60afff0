package app.sitecontent

import app.core.base.AbstractRecord
import app.core.session.AppUtils
import app.loader.AttachmentSearchLoader
import kotlinx.coroutines.flow.FlowCollector

class ContentFetchFlow(
    private val repository: AttachmentSearchLoader,
    private val siteId: String,
    private val contentType: String
) {

    // Fetches the site content and emits the response converted to a result state
    suspend fun fetch(collector: FlowCollector<AbstractRecord>) {
        // Single request per call; the raw response is converted to a loading-result state before
        // emission.
        val responseBaseResponse = repository.restService.getContentInSite(siteId, contentType)
        collector.emit(AppUtils.toResultState(responseBaseResponse))
    }
}
