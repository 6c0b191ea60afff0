/*
 * Each collection sends one EFS token request through the owner's restService, with its query
 * taken from tokenCache, then emits the ResponseUtils result.
 */
package app.preview.flow

import app.content.flow.BaseRepository
import app.core.base.AbstractRecord
import app.core.session.ResponseUtils
import java.util.WeakHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun EfsTokenRetryFlow(
    owner: BaseRepository,
    tokenCache: WeakHashMap<*, *>
): Flow<AbstractRecord> = flow {
    val result = owner.restService.getEFSToken(queryMapOf(tokenCache))
    val res = ResponseUtils.toResultSimple(result)
    emit(res)
}
