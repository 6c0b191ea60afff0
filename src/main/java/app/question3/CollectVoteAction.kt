package app.question3

import app.data.StateCollector
import com.oblalin.aurora.commons.model.question.Answer

/**
 * Sends a vote on an answer through the repository and hands the results to the view model.
 */
class CollectVoteAction(
    private val viewModel: AnswerDetailViewModel,
    private val answer: Answer?
) {
    suspend fun execute() {
        // A null answer still sends a request, with an empty id and vote flag false; the collector
        // receives the answer, possibly null.
        viewModel.questionDetailRepo.voteAnswer(answer?.id ?: "", answer?.isVoted ?: false)
            .collect(StateCollector(7, viewModel, answer))
    }
}
