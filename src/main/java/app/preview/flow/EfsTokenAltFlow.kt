/*
 * Cold flow that fetches an EFS token with a query built from tokenCache; each collection makes a
 * fresh request and emits one record.
 */
package app.preview.flow

import app.content.flow.BaseRepository
import app.core.base.AbstractRecord
import app.core.session.ResponseUtils
import java.util.WeakHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun EfsTokenAltFlow(owner: BaseRepository, tokenCache: WeakHashMap<*, *>): Flow<AbstractRecord> =
    flow {
        emit(ResponseUtils.toResultSimple(owner.restService.getEFSToken(queryMapOf(tokenCache))))
    }
