/*
 * Applies the outcome of a company-value load to DorlaZaViewModel: if the empty state is wanted
 * and the list is empty it reports a generic error, then it stores the loading flag with the items
 * and clears the pending-action and loading flags.
 */
package app.fentelio

import androidx.lifecycle.viewModelScope

import com.oblalin.aurora.commons.model.company_values.CompanyValueItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PublishStateLambda : suspend (CoroutineScope) -> Unit {
    val items: ArrayList<CompanyValueItem?>?
    val loading: Boolean
    val showEmpty: Boolean
    val viewModel: DorlaZaViewModel

    constructor(viewModel: DorlaZaViewModel, items: ArrayList<CompanyValueItem?>?, showEmpty: Boolean, loading: Boolean) {
        this.showEmpty = showEmpty
        this.items = items
        this.viewModel = viewModel
        this.loading = loading
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (showEmpty && items!!.isEmpty()) {
            // The report is launched on Main and not awaited, so the state below is set without
            // waiting for it.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel.reportError(
                    Throwable("Genric"),
                    viewModel.displayItems.size,
                    viewModel.selectedIndex > 0
                )
            }
        }
        viewModel.loadingState.value = Pair(loading, items)
        viewModel.pendingAction.value = false
        viewModel.isLoading.value = false
    }
}
