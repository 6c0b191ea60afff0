/*
 * Sends an up or down vote for one answer and emits the converted reply once.
 */
package app.flow3

import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.base.BaseResponse
import kotlinx.coroutines.flow.FlowCollector

class VoteAnswerFlow(val upvote : Boolean, private val repository: AnswerRepository, private val answerId : String)  {
    suspend operator fun invoke(collector: FlowCollector<Any?>)  {
        // A true value maps to "upvote" and false to "downvote". The chosen string is sent as the
        // vote type with the answer id.
        val type = if (upvote) "upvote" else "downvote"
        val result = repository.restService.upvoteAndDownVoteAnswer(answerId,type)
        collector.emit(BaseRepository.toResourceWithoutList<BaseResponse<String>, BaseResponse<String>>(repository,result))
    }

}
