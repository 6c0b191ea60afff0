/*
 * Flow body for saving a recognition: posts it through the repository's JWT service and emits one
 * Resource, the reply text on Success.
 */
package app.awards2

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition.save_recognition.aws.SaveRecognition
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class SaveRecognitionFlow(private val repository: RecognitionRepository,
                          private val recognition: SaveRecognition
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Resource<String>>) {
        val response: Response<ResponseBody> =
            repository.jwtRestService.saveRecognition(recognition)
        // Retrofit's body() is null for an unsuccessful reply, so failures take the Error branch,
        // which carries no cause; string() reads the whole body.
        response.body()?.apply {
            flowCollector.emit(Resource.Success(string()))
        } ?: run {
            flowCollector.emit(Resource.Error(null, "error", null))
        }
    }
}
