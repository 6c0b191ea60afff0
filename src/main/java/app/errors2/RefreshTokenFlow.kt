/*
 * Requests a refresh token for loginId and emits exactly one record, either success or error.
 */
package app.errors2

import app.content.flow.BaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.base.SuccessState
import app.core.session.ResponseUtils

class RefreshTokenFlow(private val repository: BaseRepository, private val loginId:String, private val headers: HashMap<String, String>) {
    suspend operator fun invoke(): Flow<AbstractRecord> = flow {

        val result= repository.restService.getRefreshTokenAtLogin(loginId,headers).run {
            // A successful status with a null body still counts as failure. For example, a 200
            // with no body yields an ErrorState that carries the raw HTTP message.
            if(isSuccessful && body()!=null) SuccessState(body(), null) else ErrorState(body(), this.raw().message, ResponseUtils.responseToThrowable(this))
        }

        emit(result)
    }
}
