/*
 * Performs the site-content events request with a JSON body and emits the converted response as
 * one record into the enclosing flow.
 */
package app.sitecontent

import app.core.base.AbstractRecord
import app.core.session.SimpplrUtils
import app.loader.AttachmentSearchLoader
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<AbstractRecord>.fetchEvents(repository: AttachmentSearchLoader, requestBody: String){
    val service = repository.restService
    val response = service.getSiteContentEvents(requestBody)
    emit(SimpplrUtils.toBaseResponseResult(response))
}
