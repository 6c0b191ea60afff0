/*
 * Flow body behind RecognitionRepository.saveRecognitionV2: posts the hub payload with the JWT
 * service and emits one Resource, the reply text or an Error.
 */
package app.awards2

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition.save_recognition_hub.aws.SaveRecognitionHub
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class SaveRecognitionHubFlow(private val repository: RecognitionRepository,
                             private val hub: SaveRecognitionHub
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Resource<String>>) {
        val response: Response<ResponseBody> =
            repository.jwtRestService.postRecognitionHub(hub)
        // A null body, which Retrofit gives for a failed status, emits an Error with no cause;
        // request exceptions propagate to the repository's catch.
        response.body()?.apply {
            flowCollector.emit(Resource.Success(string()))
        } ?: run {
            flowCollector.emit(Resource.Error(null, "error", null))
        }
    }
}
