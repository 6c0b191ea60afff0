package approval

import app.base2.BaseModel
import androidx.lifecycle.ViewModel
import app.base2.UiState
import app.errors2.CoroutineErrorHandler
import kotlinx.coroutines.flow.MutableStateFlow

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

}
