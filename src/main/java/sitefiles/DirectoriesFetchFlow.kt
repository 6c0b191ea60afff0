/*
 * Cold flow: each collection makes one directories request with the query copied into a
 * HashMap<String, Any>, then emits the result mapped by NetworkErrorMapper.
 */
package sitefiles

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.base2.BaseModel
import app.share.NetworkErrorMapper
import app.share.ShareContentHandler

fun directoriesFetchFlow(
    handler: ShareContentHandler,
    map: HashMap<String, String>
): Flow<BaseModel> = flow {
    val rawResp = handler.restService.getDirectoriesInSiteFiles(HashMap<String, Any>(map))
    val mapped = NetworkErrorMapper.toResult(rawResp)
    emit(mapped)
}
