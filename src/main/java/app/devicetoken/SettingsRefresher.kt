/*
 * Requests user details with both flags true, sending emissions to the USER_DETAILS collector.
 */
package app.devicetoken

import app.data.ActionCollector

class SettingsRefresher(private val viewModel: MobileContentViewModel) {
    suspend fun refresh() {
        viewModel.repository.getUserDetails(true, true)
            .collect(ActionCollector.USER_DETAILS)
    }
}
