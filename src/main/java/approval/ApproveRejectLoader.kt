/*
 * Fetches content for query and filters, sending null filters as an empty map, through the view
 * model's repository, and publishes the result, or an ErrorResult built from any thrown error, to
 * resultState.
 */
package approval

import app.base2.BaseModel
import app.base2.ErrorResult
import app.base2.UiState
import kotlinx.coroutines.flow.catch
import app.share.NetworkErrorMapper
import kotlinx.coroutines.flow.flow

private class ApproveRejectLoader(
  private val viewModel: ApproveRejectViewModel,
  private val query: String,
  private val filters: Map<String, Pair<String, Any?>>?
) {

  suspend fun load(){
    // Nothing here resets loadingState afterwards.
    viewModel.loadingState.value = UiState(true, "")

    flow<BaseModel> {
      emit(
        viewModel.repository.getContent(query, filters ?: HashMap())
      )
    }.catch {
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
