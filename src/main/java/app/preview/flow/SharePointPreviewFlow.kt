/*
 * Asks the repository's external REST service for a SharePoint preview of one file on one site,
 * sending the access token as a Bearer authorization value. It emits the reply to the collector as
 * a single record, after converting it with CommonUtils.toResultSimple.
 */
package app.preview.flow

import app.content.flow.BaseRepository
import app.core.base.AbstractRecord
import app.core.session.CommonUtils
import kotlinx.coroutines.flow.FlowCollector

class SharePointPreviewFlow(
    private val apiProvider: BaseRepository,
    private val siteId: String,
    private val fileId: String,
    private val accessToken: String
) {
    suspend fun collect(collector: FlowCollector<AbstractRecord>) {
        // A missing reply fails the flow as the service being unavailable.
        val response = apiProvider.externalRestService.getSharePointPreview(
            siteId,
            fileId,
            "Bearer " + accessToken
        ) ?: throw IllegalStateException("ERROR_SERVICE_NOT_AVAILABLE")
        collector.emit(CommonUtils.toResultSimple(response))
    }
}
