package app.flow

import androidx.lifecycle.ViewModel
import app.content.flow.TileRepository
import app.core.base.LoadingState
import app.errors2.CoroutineErrorHandler
import v3.BindingAdapters

/**
 * The repository defaults to a new TileRepository when none is passed in.
 */
class SiteMembershipViewModel(val siteMembershipRequestRepository: TileRepository = TileRepository()):ViewModel() {
    //Membership request

    val membershipState = BindingAdapters.mutableStateFlowOf(LoadingState(true, ""))
    //approval request
    val approvalState = BindingAdapters.mutableStateFlowOf(LoadingState(false, ""))

    private val refresher = CoroutineErrorHandler(this)

}
