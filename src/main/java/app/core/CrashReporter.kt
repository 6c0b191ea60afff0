package app.core

import app.base2.BaseModel
import app.share.NetworkErrorMapper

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

    /**
     * The reply as the result its collectors read (the sentiment flows' handlers): SuccessResult with
     * the body when the call succeeded with one, else ErrorResult with the mapped network error.
     */
    fun toBaseModel(response: Response<*>): BaseModel = NetworkErrorMapper.toResultSimple(response)

    /**
     * The reply as the result the listener-suite flows emit: SuccessResult with the body when the
     * call succeeded with one, else ErrorResult with the mapped network error.
     */
    fun parseResponse(response: Response<*>): BaseModel = NetworkErrorMapper.toResultSimple(response)

    companion object {
        fun mapError(throwable: Throwable?): Throwable = toNetworkError(throwable)

        fun parseResponse(response: Response<*>): AbstractRecord = response.toBaseResponseResult()

        fun <T> toResource(repository: BaseRepository, response: Response<T>): Resource<T?> =
            BaseRepository.toResource(response, true)
    }
}
