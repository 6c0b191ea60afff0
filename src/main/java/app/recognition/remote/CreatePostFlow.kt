/*
 * Emits a loading resource, then creates the given post through the service and emits the reply.
 */
package app.recognition.remote

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition.post_zeus.RecognitionPost
import kotlinx.coroutines.flow.FlowCollector

class CreatePostFlow(val repository: RecognitionRepository, val post: RecognitionPost) {
    suspend operator fun invoke(postResult: FlowCollector<Resource<*>>) {
        postResult.emit(Resource.Loading(true, ""))
        // Unlike the fetch flows, this reply goes through handlePostResponse, which also fails on
        // an "error" base-response status.
        postResult.emit(repository.handlePostResponse(repository.restService.createPost(post)))
    }
}
