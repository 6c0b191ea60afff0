package app.state

import app.core.base.AbstractRecord
import app.core.base.ErrorState

inline fun handleLinksError(
    viewModel: LinksViewModel,
    result: AbstractRecord,
    items: java.util.ArrayList<BaseResponseItemModel>
) {
    // A generic throwable stands in when the error state carries none.
    val error = (result as ErrorState).throwable ?: Throwable("Genric")
    // Any index above zero counts as an active filter; the default is -1.
    val hasFilter = viewModel.selectedIndex > 0
    viewModel.reportError(error, items.size, hasFilter)
}
