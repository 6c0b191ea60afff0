/*
 * A suspend function object that fetches one survey by id and emits a single resource: either
 * success carrying the response body, or an error whose throwable depends on the HTTP status.
 */
package survey

import app.share.NetworkErrorMapper
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class GetSurveyDataFlow(
    private val repository: SurveyRepository,
    private val surveyId: String
) : suspend (FlowCollector<Resource<*>>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Resource<*>>) {
        val response = repository.externalRestServiceAws.getSurveyData(surveyId)
        val body = response.body()

        // A success status with a null body still takes the error path; for example, a 204 reply
        // has no body and falls to the mapper branch.
        if (response.isSuccessful && body != null) {
            flowCollector.emit(Resource.Success(body, null))
        } else {
            when (response.code()) {
                // For these codes the server's error body text becomes the error message
                400, 404 -> {
                    // If there is no error body, the throwable's message is null.
                    flowCollector.emit(
                        Resource.Error(
                            data = null,
                            message = "error",
                            throwable = Throwable(response.errorBody()?.string())
                        )
                    )
                }
                else -> {
                    // Any other status, such as 401 or 500, is converted by the shared mapper.
                    // Both branches use the same message text, so callers must inspect the
                    // throwable to tell them apart.
                    flowCollector.emit(
                        Resource.Error(
                            data = null,
                            message = "error",
                            throwable = NetworkErrorMapper.mapResponseError(response)
                        )
                    )
                }
            }
        }
    }
}
