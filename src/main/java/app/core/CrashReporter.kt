package app.core

import app.core.base.AbstractRecord
import app.core.session.BaseRepository
import app.core.session.toBaseResponseResult
import app.core.session.toNetworkError
import com.oblalin.aurora.commons.model.Resource
import retrofit2.Response

/**
 * Repository base whose helpers map failures to the error keys the screens show and replies to
 * result records, so the flows built on it never see a raw exception or response.
 */
open class CrashReporter : BaseRepository() {
    companion object {
        fun mapError(throwable: Throwable?): Throwable = toNetworkError(throwable)

        fun parseResponse(response: Response<*>): AbstractRecord = response.toBaseResponseResult()

        fun <T> toResource(repository: BaseRepository, response: Response<T>): Resource<T?> =
            BaseRepository.toResource(response, true)
    }
}
