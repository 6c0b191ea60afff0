/*
 * Loads one page of nominee users for an instance and user. The repository, page number and page
 * size (maxSelections) are read from the view model. The flow body is NomineeUserListFlow, its
 * failures go to EmitErrorLambda, and TaggedCollector receives the results along with the refresh
 * flag.
 */
package app.recognition.hub2

import app.award.flow.EmitErrorLambda
import app.award.flow.NomineeUserListFlow
import app.content6.TaggedCollector
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class FetchNominationsLambda(
        private val viewModel: NominationsViewModel,
        private val nominationInstanceId: String,
        private val userId: String,
        private val refresh: Boolean,
) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        val instanceId = nominationInstanceId
        val userId = userId
        val page = viewModel.pageNumber
        val pageSize = viewModel.maxSelections
        flow<Resource<*>> { NomineeUserListFlow(this, repository, instanceId, userId, page, pageSize) }.catch(EmitErrorLambda(repository))
                .collect(TaggedCollector(10, viewModel, refresh))
    }
}
