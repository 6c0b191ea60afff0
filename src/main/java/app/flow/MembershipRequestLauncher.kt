/*
 * Copies each state of the repository's membership-request flow into the view model's
 * membershipState, without setting a loading state first.
 */
package app.flow

class MembershipRequestLauncher(private val viewModel: SiteMembershipViewModel,private val params: Map<String,String>) {
    suspend operator fun invoke(){

        viewModel.siteMembershipRequestRepository.fetchSiteMembershipRequestApi(params).collect {
            viewModel.membershipState.value = it
        }

    }
}
