/*
 * Likes or unlikes an award comment through the repository's service, chosen by the like flag, and
 * emits one converted result to the collector.
 */
package app.award.flow

import app.core.session.ResourceUtils.toEmptyResource
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

suspend fun LikeAwardCommentFlow(collector: FlowCollector<Resource<*>>,like:Boolean, repository: AwardRepository, awardId: String, commentId: String)
{
    // A false like flag calls unlike, and true calls like.
    val response = if (like.not()) {
        repository.service.unlikeAwardComment(
            awardId = awardId,
            commentId = commentId,
        )
    } else {
        repository.service.likeAwardComment(
            awardId = awardId,
            commentId = commentId,
        )
    }
    collector.emit(toEmptyResource(response))
}
