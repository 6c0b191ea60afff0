/*
 * Shows the spinner only when neither apps nor tabs have loaded yet, and hides the content area on
 * every call.
 */
package launchpad

import android.view.View

class CheckEmptyLaunchpad(
    private val viewModel: LaunchpadViewModel
) {

    suspend operator fun invoke() {
        if (viewModel.appsResult.value == null && viewModel.tabs.value == null) {
            viewModel.progressVisibility.setValue(View.VISIBLE)
        }
        viewModel.contentVisibility.setValue(View.GONE)
    }
}
