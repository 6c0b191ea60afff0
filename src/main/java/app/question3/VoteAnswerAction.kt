/*
 * Reports an analytics event for a vote on an answer, with the view model's user filter, the
 * answer's id and its vote flag.
 */
package app.question3

import analytics2.AnalyticsEvent
import com.oblalin.aurora.commons.model.question.Answer
import retrofit2.a_2

/**
 * Reports a vote on an answer.
 */
class VoteAnswerAction(
    private val viewModel: AnswerDetailViewModel,
    private val answer: Answer?
) {
    suspend fun execute() {
        // A null answer still sends the event, with a null answer id and like set to false.
        a_2.P(
            AnalyticsEvent.voteOnAnswers,
            userFilter = viewModel.userFilter,
            answerId = answer?.id,
            like = answer?.isVoted ?: false
        )
    }
}
