/*
 * Applies results of the token and profile flows to the shared GarlanixViewModel, with branch
 * choosing the handling: 0 for token responses, any other value for profile responses. A
 * successful token response publishes the token, records the org id and saves the token in
 * preferences. A failed one calls GarlanixViewModel.refreshToken while retryCount is above zero. A
 * successful profile response stores the email and signals emailSource.
 */
package app.garlanix

import android.content.Context
import base.AppContext
import app.core.state.AppPreferences
import app.config.AppConfigStore
import app.database.queries.DatabaseCache
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.garlanix.GarlanixTokenResponse
import customfields.UserProfile
import kotlinx.coroutines.flow.FlowCollector

class GarlanixTokenCollector(
    val viewModel: GarlanixViewModel,
    val branch: Int
) : FlowCollector<Resource<*>> {

    override suspend fun emit(result: Resource<*>) {
        handleResource(result)
    }

    suspend fun handleResource(resource: Resource<*>) {
        when (branch) {
            0 -> {
                // Only a BaseResponse whose result is non-null is applied; any other success data
                // is dropped without effect.
                if (resource is Resource.Success) {
                    (resource.data as? BaseResponse<*>)
                        ?.takeIf { it.result != null }
                        ?.run {
                            // If result is not a GarlanixTokenResponse, body is null, and null is
                            // still written below as the token and the org id.
                            val body = (result as? GarlanixTokenResponse)?.body
                            viewModel.tokenSource.value = body?.token

                            AppConfigStore.garlanixOrgId = body?.organizationId
                            // The config store always gets the org id, but the database cache only
                            // gets it for a logged-in user.
                            if (AppPreferences.isUserLoggedIn()) {
                                DatabaseCache.getInstance().updateValues(
                                    "garlanixOrgId",
                                    body?.organizationId
                                )
                            }
                            // This is the same preferences file that EndpointConfig.prefs reads.
                            AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE).edit().apply {
                                putString("garlanix_token", body?.token)
                                apply()
                            }
                        }
                } else if (resource is Resource.Error) {
                    // Example: a retry limit of 2 gives counts 2, 1, 0 across failures, so three
                    // requests run before retryExhausted is set. refreshToken sets retryCount back
                    // to the already decremented value it is passed.
                    if (viewModel.retryCount > 0) {
                        viewModel.retryCount--
                        GarlanixViewModel.refreshToken(viewModel, viewModel.retryCount)
                    } else {
                        viewModel.retryExhausted.value = true
                    }
                }
            }
            else -> {
                if (resource is Resource.Success) {
                    (resource.data as? BaseResponse<*>)
                        ?.takeIf { it.result != null }
                        ?.run {
                            AppPreferences.getInstance().setUserEmail((result as? UserProfile)?.email)
                            viewModel.emailSource.value = true
                        }
                } else if (resource is Resource.Error) {
                    // Errors of the profile request are ignored.
                }
            }
        }
    }
}
