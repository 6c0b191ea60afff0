package app.flow2

import android.content.Context
import app.core.base.AbstractRecord
import app.link.LinkItems
import app.state.LinksViewModel
import app.state.checkLinksEmpty
import app.state.handleLinksError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reports a failed links load on [viewModel] (as the links error handler does) and republishes
 * the rows already shown, so the screen leaves its loading state; a home tile keeps no rows.
 */
class LinkLoadErrorHandler(
    private val viewModel: LinksViewModel,
    private val result: AbstractRecord,
    private val context: Context,
    private val homeTile: Boolean,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val items: ArrayList<LinkItems> = viewModel.linksLiveData.value ?: ArrayList()
        if (homeTile) items.clear()
        viewModel.loaded.postValue(true)
        viewModel.loadingFlag.postValue(false)
        withContext(Dispatchers.Main) {
            handleLinksError(viewModel, result, items)
            checkLinksEmpty(items, viewModel)
        }
    }
}
