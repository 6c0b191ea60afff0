/*
 * Finishes a page request of PageListViewModel: clears the busy flag, hides the loading view, then
 * passes the response body to the shared page handler, which stores the next page token and
 * appends rows.
 */
package app.awareness

import android.content.Context
import android.view.View
import app.network.model.ApiResponse

/**
 * Response handler of [PageListViewModel]: ends the loading state and hands the body to
 * [PageListViewModel.handlePageResponse].
 */
class ContentBodyHandler(
    val viewModel: PageListViewModel,
    val context: Context,
    val kind: Int
) : (ApiResponse) -> Unit {

    override fun invoke(body: ApiResponse) {
        when (kind) {
            0 -> {
                // isLoading is cleared before the body is handled, so loadData accepts the next
                // request again; every kind runs the same steps.
                viewModel.isLoading = false
                viewModel.loadingState.postValue(View.GONE)
                PageListViewModel.handlePageResponse(viewModel, body, context)
            }
            else -> {
                viewModel.isLoading = false
                viewModel.loadingState.postValue(View.GONE)
                PageListViewModel.handlePageResponse(viewModel, body, context)
            }
        }
    }
}
