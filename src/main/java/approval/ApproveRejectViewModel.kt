package approval

import app.base2.BaseModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base2.ErrorResult
import app.base2.UiState
import app.errors2.CoroutineErrorHandler
import androidx.lifecycle.viewModelScope
import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The repository defaults to a new SiteDashboardBase when none is supplied.
 */
class ApproveRejectViewModel(
  approveRejectSiteRepository: SiteDashboardBase = SiteDashboardBase()
) : ViewModel() {
  val repository = approveRejectSiteRepository
  val loadingState = MutableStateFlow(UiState(false, ""))
  /**
   * Holds a UiState, a loaded result or an ErrorResult.
   */
  val resultState = MutableStateFlow<BaseModel>(UiState(true, ""))
  /**
   * Error handler bound to this view model.
   */
  val actions = CoroutineErrorHandler(this)

  /**
   * Loads the membership request [siteRequestId]: loadingState shows loading, then holds the
   * request's result (or, through [actions], the failure) for the details collector.
   */
  fun getSiteRequest(siteRequestId: String) {
    viewModelScope.launch(actions) {
      loadingState.value = UiState(true, "")
      flow<BaseModel> {
        emit(NetworkErrorMapper.toResult(repository.restService.callMembershipRequestApi(siteRequestId)))
      }.collect { loadingState.value = it as UiState }
    }
  }

  /**
   * Sends the approve/deny [payLoad] for the site [siteRequestId]; resultState shows loading, then
   * the outcome for the approve/reject collector.
   */
  fun postApproval(siteRequestId: String, payLoad: Map<String, String?>) {
    viewModelScope.launch(actions) {
      resultState.value = UiState(true, "")
      flow<BaseModel> {
        requestApprovalFetchCoroutine(repository, siteRequestId, payLoad)
      }.collect { resultState.value = it }
    }
  }

}
