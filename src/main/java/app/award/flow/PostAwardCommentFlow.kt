/*
 * Posts a comment on one award through the repository's service, then emits the converted response
 * as a single value to the collector.
 */
package app.award.flow

import app.core.session.ResourceUtils.toEmptyResource
import app.comments.PostCommentRequest
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun PostAwardCommentFlow(collector: FlowCollector<Resource<*>>, repository: AwardRepository,awardID:String,commentRequest: PostCommentRequest)
{
    val response = repository.service.postAwardComment(awardId = awardID,commentRequest)
    collector.emit(toEmptyResource(response))
}
