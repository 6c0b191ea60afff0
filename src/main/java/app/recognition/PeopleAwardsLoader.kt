/*
 * Fetches awards for one people id, sends upstream errors through ErrorResourceFlow, and lets mode
 * 0 of ResourceStateCollector update loading and award items.
 */
package app.recognition

import app.awards2.AwardsForPeopleFlow
import app.awards2.ErrorResourceFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PeopleAwardsLoader(private val viewModel: AwardRecognitionViewModel, private val peopleId: String) {
    suspend fun run() {
        val repository = viewModel.repository
        flow(AwardsForPeopleFlow(repository, peopleId))
            .catch(ErrorResourceFlow(repository))
            .collect(ResourceStateCollector(viewModel, 0))
    }
}
