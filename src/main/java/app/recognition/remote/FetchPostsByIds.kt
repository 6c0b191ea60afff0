/*
 * Requests all posts in the given id list in one call and emits the wrapped reply, which the
 * repository marks as success when it has a body.
 */
package app.recognition.remote

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.people.PostIdList
import kotlinx.coroutines.flow.FlowCollector

class FetchPostsByIds(val repository: RecognitionRepository, val postIds : PostIdList) : suspend (FlowCollector<Resource<*>>) -> Unit {
    override suspend fun invoke(posts: FlowCollector<Resource<*>>) {
        posts.emit(repository.handle(repository.restService.getPostsByIds(postIds)))
    }
}
