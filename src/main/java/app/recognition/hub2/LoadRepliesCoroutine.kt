/*
 * Fetches the company value config for the org id taken from the signed-in email. It copies the
 * config's mode and expertise flag into LoadMoreViewModel's pending values.
 */
package app.recognition.hub2

import app.core.state.AppPreferences
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition.DorlaZaAndExpertiseConfigResponse

class LoadRepliesCoroutine(private val viewModel: LoadMoreViewModel) {
    suspend fun run() {
        viewModel.repository.getCompanyValueConfig(AppPreferences.getOrgIdFromEmail()).collect { resource ->
            if (resource is Resource.Success) {
                // Only Success is used. A null payload sets both pending values to null, while
                // Loading and Error leave them untouched.
                val config = resource.data as DorlaZaAndExpertiseConfigResponse?
                viewModel.pendingFirst.value = config?.companyValueMode
                viewModel.pendingSecond.value = config?.isExpertiseEnabled
            }
        }
    }
}
