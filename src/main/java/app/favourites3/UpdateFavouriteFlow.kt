/*
 * Sends a favourite update through the repository's REST service and emits exactly one record.
 * That record is either a SuccessState carrying the response body, or an ErrorState with the body
 * (possibly null), the HTTP message and a throwable built from the response.
 */
package app.favourites3

import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.base.SuccessState
import app.core.session.ResponseUtils
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

class UpdateFavouriteFlow(
    private val repository: SiteMembershipRepository,
    private val params: Map<String, Any>
) {

    suspend fun invoke(
        collector: FlowCollector<AbstractRecord>
    ) {
        val service = repository.restService

        // Every parameter value is sent as its toString() text.
        val response = service.updateFavrioute(params.mapValues { it.value.toString() })
        response.raw()

        val result: BaseResponse<Any>? = response.body()
        val status = result?.status
        // Only a body with a status other than "error" counts as success
        val isSuccess = if (result != null && status != null) {
            // Example: a status of "ERROR" or "error" fails and "ok" succeeds; a missing body or a
            // missing status also fails.
            !status.equals("error", ignoreCase = true)
        } else {
            false
        }

        if (isSuccess) {
            collector.emit(
                SuccessState(result, null)
            )
        } else {
            collector.emit(
                ErrorState(
                    result,
                    response.message(),
                    ResponseUtils.responseToThrowable(response)
                )
            )
        }
    }
}
