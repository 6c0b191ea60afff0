/*
 * Fetches the awards for one person as a flow and pushes every emitted result into the view model
 * through StateFlowCollector.
 */
package app.recognition3

import androidx.databinding.StateFlowCollector
import app.recognition.remote.AwardsErrorHandler
import app.recognition.remote.FetchAwardsForPeople
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PeopleLoader(
    private val viewModel: RecognitionViewModel,
    private val peopleId: String
) {
    suspend fun load() {
        val flow = flow(FetchAwardsForPeople(viewModel.repository, peopleId))
        // Exceptions thrown upstream go to AwardsErrorHandler instead of escaping from collect.
        val wrapped = flow.catch(AwardsErrorHandler(viewModel.repository))
        // Each emitted result is collected by StateFlowCollector with code 23.
        wrapped.collect(StateFlowCollector(viewModel, 23))
    }
}
