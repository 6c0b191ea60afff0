/*
 * Usable as a suspend lambda over a coroutine scope. Invoke ignores the scope and runs fetch, so
 * launching it and calling fetch directly do the same work.
 */
package app.survey.state

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import survey.GetSurveyDataFlow
import survey.SurveyErrorFlow

/** Fetches the survey with the given id. */
class FetchSurveyCoroutine(
    val viewModel: SurveyViewModel,
    val surveyId: String,
    private val continuation: Any? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fetch()
    }

    /**
     * The flow is cold, so nothing runs until collect. Collect suspends until the flow completes
     * or the catch handler finishes.
     */
    suspend fun fetch() = flow(GetSurveyDataFlow(viewModel.surveyRepo, surveyId))
        .catch(SurveyErrorFlow(viewModel.surveyRepo, null, 1))
        .collect(
            ResourceCollector(viewModel, 0)
        )
}
