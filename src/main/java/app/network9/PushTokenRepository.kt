/*
 * Builds a cold flow that sends the given pairs through the rest service and emits the converted
 * reply. Any failure in that chain, including during the copy, is caught and emitted as an
 * ErrorState record.
 */
package app.network9

import java.util.WeakHashMap

import app.base.BaseRestRepository
import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.session.toNetworkError
import app.core.session.toResultSimple
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PushTokenRepository : BaseRestRepository() {
    /**
     * Nothing is sent until the returned flow is collected, and each collection sends the request
     * again.
     */
    fun sendGcmToken(hashMap: WeakHashMap<String?, String?>): Flow<AbstractRecord> {
        return flow {
            // Query parameters cannot be null, so entries without a key or value are left out.
            val params = HashMap<String, String>()
            hashMap.forEach { (key, value) -> if (key != null && value != null) params[key] = value }
            emit(restService.sendGCMToken(params).toResultSimple())
        }.catch { e ->
            emit(ErrorState(null, "error", e.toNetworkError()))
        }
    }
}
