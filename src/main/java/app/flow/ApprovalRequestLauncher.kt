/*
 * Runs one approval call through the view model's repository and copies each emitted state into
 * its approvalState.
 */
package app.flow

import app.core.base.LoadingState

class ApprovalRequestLauncher(private val viewModel: SiteMembershipViewModel,private val params: Map<String,String>,private val  approvalId:String) {

    suspend operator fun invoke(){

        // Set to loading before the call; collect suspends until the repository flow ends.
        viewModel.approvalState.value = LoadingState(true,"")

        viewModel.siteMembershipRequestRepository.fetchSitePendingRequestApprovalApi(params,approvalId).collect {
            viewModel.approvalState.value = it
        }
    }

}
