package launchpad2

import androidx.lifecycle.viewModelScope
import app.analytics3.LaunchpadAnalyticsRequest
import app.core.state.AppPreferences
import app.factory.LaunchpadApiRepository
import app.factory.SaveAnalyticsFlow
import error.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import logging.ErrorLogger

/**
 * Passes null to ErrorViewModel, so no repository state is shared with it.
 */
class LaunchpadRepoViewModel (val repository:LaunchpadApiRepository) :ErrorViewModel(null) {

    /**
     * Saves a tap on a launchpad app or link ([type]) named [name] at row [position] to the
     * launchpad analytics of this user's organisation. The reply is not used.
     */
    fun trackLaunchpadItem(position: Int, type: String, name: String) {
        val request = LaunchpadAnalyticsRequest(
            AppPreferences.getOrgIdFromEmail(),
            name,
            type,
            position,
            AppPreferences.getPeopleId()
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                SaveAnalyticsFlow(repository, request).collect(FlowCollector { })
            } catch (e: Exception) {
                ErrorLogger.logException(e)
            }
        }
    }
}
