package app.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.flow.TileRepository
import app.core.base.AbstractRecord
import app.core.base.LoadingState
import app.core.base.SuccessState
import app.errors2.CoroutineErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import bindingutils.BindingAdapters
import site.model.PrivateSiteResult
import app.group2.Group2
import com.oblalin.aurora.sfcore.model.base.BaseResponse

/**
 * The repository defaults to a new TileRepository when none is passed in.
 */
class SiteMembershipViewModel(val siteMembershipRequestRepository: TileRepository = TileRepository()):ViewModel() {
    //Membership request

    val membershipState = BindingAdapters.mutableStateFlowOf<AbstractRecord>(LoadingState(true, ""))
    //approval request
    val approvalState = BindingAdapters.mutableStateFlowOf<AbstractRecord>(LoadingState(false, ""))

    /** The answers to an approve or reject sent by [postMembershipAction] (the idle and loading states left out). */
    val membershipSecondaryData: Flow<AbstractRecord> = approvalState.filter { it !is LoadingState }

    /** The site of the loaded membership request, from each successful [membershipState]. */
    val siteDetails: Flow<Group2?> = membershipState.filterIsInstance<SuccessState>()
        .map { ((it.data as BaseResponse<*>?)?.result as PrivateSiteResult?)?.site }

    private val refresher = CoroutineErrorHandler(this)

    /** Loads the membership request named by [params]; its states go to [membershipState]. */
    fun fetchMembershipData(params: Map<String, String>) {
        viewModelScope.launch(refresher) {
            MembershipRequestLauncher(this@SiteMembershipViewModel, params)()
        }
    }

    /**
     * Sends an approve or reject: [params] carry the action, request id and target (entries without
     * a value are not sent), [data] the request's field data; its states go to [approvalState].
     */
    fun postMembershipAction(params: Map<String, String?>, data: String) {
        val query = LinkedHashMap<String, String>()
        params.forEach { (key, value) -> if (value != null) query[key] = value }
        viewModelScope.launch(refresher) {
            ApprovalRequestLauncher(this@SiteMembershipViewModel, query, data)()
        }
    }
}
