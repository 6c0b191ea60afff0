/*
 * Runs one external file search and emits its result into a flow. The fileType picks a fixed
 * request path, the repository's restService sends it with the query, and ResponseUtils wraps the
 * reply before the single emit.
 */
package app.search7

import app.content.flow.BaseRepository
import app.core.base.AbstractRecord
import app.core.session.ResponseUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Because it is a suspend function of a FlowCollector, an instance can be passed straight to a
 * flow builder, and invoke just forwards to collect.
 */
class GlobalSearchFileFlow(private val repository: BaseRepository, private val fileType: String, private val query: String) : suspend (FlowCollector<AbstractRecord>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<AbstractRecord>) = collect(collector)



 suspend fun collect(emitter: FlowCollector<AbstractRecord>) {

  // An unrecognized fileType yields an empty path, and the request is still sent with it.
  val path: String = when (fileType) {
   "SharePointFile" -> {
    "apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=SharePointFile"
   }
   "CrmFile" -> {
    "apex/DataServerRO?target=ExternalSearchDataServer&action=externalSearch&searchForType=CrmFile"
   }
   "GoogleDriveFile" -> {
    "apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=GoogleDriveFile"

   }
   "OneDriveFile" -> {
    "apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=OneDriveFile"

   }
   "DropboxFile" -> {
    "apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=DropboxFile"

   }
   "BoxFile" -> {
    "apex/DataServerRW?target=ExternalSearchDataServer&action=externalSearch&searchForType=BoxFile"
   }
   else -> ""
  }

  val services = repository.restService

  val emit = ResponseUtils.toBaseResponseResult(services.getGlobalSearchFile(path, query))


  emitter.emit(emit)
 }

}
