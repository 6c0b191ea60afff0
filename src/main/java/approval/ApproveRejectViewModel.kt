package approval

import app.base2.BaseModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base2.ErrorResult
import app.base2.UiState
import app.errors2.CoroutineErrorHandler
import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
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
   * Loads the private-site membership request with this id; the result (or an ErrorResult) is
   * published on resultState.
   */
  fun getSiteRequest(requestId: String) {
    viewModelScope.launch { SiteLoader(this@ApproveRejectViewModel, requestId).load() }
  }

  /**
   * Sends the approve/deny action (payLoad holds "action" and "request_id") for the site's
   * request. resultState shows loading first, then the result or an ErrorResult.
   */
  fun postApproval(siteRequestId: String, payLoad: Map<String, String?>) {
    viewModelScope.launch {
      resultState.value = UiState(true, "")
      flow<BaseModel> { requestApprovalFetchCoroutine(repository, siteRequestId, payLoad) }
        .catch { emit(ErrorResult(null, it.message, NetworkErrorMapper.mapThrowable(it))) }
        .collect { resultState.value = it }
    }
  }

}
