/*
 * Fetches the membership request for query via the view model's service and writes the mapped
 * result to its resultState.
 */
package approval

import app.base2.BaseModel
import app.base2.ErrorResult
import kotlinx.coroutines.flow.catch
import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.flow

internal class SiteLoader(
  private val viewModel: ApproveRejectViewModel,
  private val query: String
) {

  suspend fun load(){
    flow<BaseModel> {
      emit(
        NetworkErrorMapper.toResult(
          viewModel.repository.restService
            .callMembershipRequestApi(query)
        )
      )
    }.catch {
      // A thrown error becomes an ErrorResult, so failures still reach resultState.
      emit(
        ErrorResult(
          null,
          it.message,
          NetworkErrorMapper.mapThrowable(it)
        )
      )
    }.collect { viewModel.resultState.value = it }
  }

}
