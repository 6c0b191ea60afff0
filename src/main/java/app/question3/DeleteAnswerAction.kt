package app.question3

import analytics2.AnalyticsEvent
import app.core.state.AppPreferences
import retrofit2.a_2

/**
 * Reports the deletion of an answer, together with the current user's id.
 */
class DeleteAnswerAction(
    private val viewModel: AnswerDetailViewModel,
    private val answerId: String
) {
    /**
     * The user id is read from preferences on each call, so the event carries whichever user is
     * signed in when execute runs.
     */
    suspend fun execute() {
        a_2.P(
            AnalyticsEvent.deleteAnswers,
            userFilter = viewModel.userFilter,
            answerId = answerId,
            sfUserId = AppPreferences.getSfUserId()
        )
    }
}
