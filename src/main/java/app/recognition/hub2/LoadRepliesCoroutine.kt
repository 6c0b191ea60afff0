package app.recognition.hub2

import app.core.state.AppPreferences
import com.oblalin.aurora.commons.model.Resource

class LoadRepliesCoroutine(private val viewModel: LoadMoreViewModel) {
    suspend fun run() {
        // The org id is read when run() starts; each Success from the config flow pushes another
        // pair of values.
        viewModel.repository.getCompanyValueConfig(AppPreferences.getOrgIdFromEmail()).collect { resource ->
            if (resource is Resource.Success) {
                val config = resource.data
                viewModel.pendingFirst.value = true
                // A null config queues null rather than false.
                viewModel.pendingSecond.value = config?.isCompanyValueEnabled
            }
        }
    }
}
