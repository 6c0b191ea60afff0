/*
 * Flow body for creating a post: emits Loading, sends the text through the repository's REST
 * service, then emits the Resource built from the reply.
 */
package app.awards2

import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class CreatePostFlow(private val repository: RecognitionRepository,
                     private val postText: String,
) : suspend (FlowCollector<Resource<*>>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Resource<*>>)  {

        flowCollector.emit(
            Resource.Loading(true, "")
        )

        // Exceptions from this call propagate; RecognitionRepository.createPost turns them into an
        // Error through its catch.
        val response: Response<PostCreateResponse> = repository.restService.createPost(postText)
        val resource = BaseRepository.toResourceWithoutList<PostCreateResponse, PostCreateResponse>(repository,response)
        flowCollector.emit(resource)
    }
}
