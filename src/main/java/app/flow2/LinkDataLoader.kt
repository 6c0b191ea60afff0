package app.flow2

import android.content.Context
import app.core.base.AbstractRecord
import app.core.base.SuccessState
import app.link.LinkData
import app.link.LinkItems
import app.state.LinksViewModel
import app.state.checkLinksEmpty
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Publishes one page of links (the "result" of a successful reply) on [viewModel], as the links
 * collector does: a home tile shows its page alone and gets no "load more" row, a list screen
 * appends the page after the rows it already shows.
 */
class LinkDataLoader(
    private val viewModel: LinksViewModel,
    private val context: Context,
    private val result: AbstractRecord,
    private val homeTile: Boolean,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the record is not a SuccessState.
        val page = ((result as SuccessState).data as BaseResponse<*>?)?.result as LinkData?
        val items: ArrayList<LinkItems> = viewModel.linksLiveData.value ?: ArrayList()
        if (homeTile) items.clear()
        // The trailing loader row of the previous page is dropped before the next page is added.
        if (items.size > 0 && items[items.size - 1].isLoaderUI == true) items.removeAt(items.size - 1)
        page?.listOfItems?.let { items.addAll(it) }
        viewModel.selectedIndex = page?.nextPageToken ?: -1
        if (!homeTile && viewModel.selectedIndex > 0) items.add(LinkItems(isLoaderUI = true))
        viewModel.loaded.postValue(true)
        viewModel.loadingFlag.postValue(false)
        withContext(Dispatchers.Main) { checkLinksEmpty(items, viewModel) }
    }
}
