package app.flow3

import app.core.session.BaseRepository
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.question.QuestionListRequest
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/**
 * Exposes the injected service directly so flows can call it through restService.
 */
class AnswerRepository(jwtRestService: IRestAwsEnvService) : BaseRepository() {
    val restService = jwtRestService

    fun deleteAnswer(answerId: String): Flow<Any?> =
        flow<Any?> { DeleteAnswerFlow(this@AnswerRepository, answerId)(this) }.catchAsError()

    fun deleteQuestion(questionId: String): Flow<Any?> =
        flow<Any?> { DeleteQuestionFlow(this@AnswerRepository, questionId)(this) }.catchAsError()

    /** [upvote] is the answer's vote state after the tap: true sends an upvote, false a downvote. */
    fun voteAnswer(answerId: String, upvote: Boolean): Flow<Any?> =
        flow<Any?> { VoteAnswerFlow(upvote, this@AnswerRepository, answerId)(this) }.catchAsError()

    /** One page of answers; a failed request comes as a Resource.Error. */
    fun getAnswerList(request: QuestionListRequest): Flow<Resource<*>> =
        AnswerListFlow(this, request).toFlow().filterNotNull().catch<Resource<*>> { cause -> emit(errorOf(cause)) }

    /** One question's full detail; a failed request comes as a Resource.Error. */
    fun getQuestionDetail(questionId: String): Flow<Resource<*>> =
        QuestionDetailFlow(this, questionId).toFlow().filterNotNull().catch<Resource<*>> { cause -> emit(errorOf(cause)) }

    /** A failed request reaches the collector as one error value instead of ending the flow with it. */
    private fun Flow<Any?>.catchAsError(): Flow<Any?> = catch { cause -> emit(errorOf(cause)) }

    private fun errorOf(cause: Throwable): Resource<Any?> =
        Resource.Error(data = null, message = cause.message, throwable = BaseRepository.toNetworkError(cause))
}
