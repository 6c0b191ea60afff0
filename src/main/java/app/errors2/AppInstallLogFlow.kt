/*
 * Sends the install log for appInstallId with the given headers and emits one converted result.
 * The request runs again each time the flow is collected.
 */
package app.errors2

import app.content.flow.BaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.base.AbstractRecord

class AppInstallLogFlow(private val repository: BaseRepository, private val appInstallId: String, private val headers: HashMap<String, String>) {



    suspend operator fun invoke(): Flow<AbstractRecord> = flow {

        val response  = repository.restService.sendAppInstallLog(appInstallId, headers)
        emit(repository.toBaseResponseResult(response))
    }
}
