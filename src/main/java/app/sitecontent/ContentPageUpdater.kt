package app.sitecontent

import android.view.View
import app.core.base.AbstractRecord
import app.core.base.SuccessState
import app.text.NumberStringUtils
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentResult

fun updatePage(viewModel: SiteContentViewModel, result : AbstractRecord, processRefresh : Boolean){
    val baseResponseResult = (result as SuccessState<*>).data as BaseResponse<*>?
    val siteContentResult = baseResponseResult?.result as ContentResult?
    when {
        siteContentResult?.nextPageToken != null -> {
            // Only the first two characters of the token are parsed, so "12abc" gives page 12 and
            // "a1" gives -1.
            val s = siteContentResult.nextPageToken!!.take(2)
            viewModel.nextPageToken = if (NumberStringUtils.isNumeric(s)) s.toInt() else -1
        }
        else -> {
            viewModel.nextPageToken = -1
        }
    }
    // A refresh empties the shared list before new items arrive; otherwise results are appended to
    // earlier pages.
    val values = viewModel.items
    if (processRefresh) {
        values.clear()
    }
    if(siteContentResult?.listOfItems != null){
        viewModel.refreshing.value = View.GONE
        viewModel.loaded = false
        for(siteContentData in siteContentResult.listOfItems!!){
            values.add(siteContentData)
        }
        // A trailing null entry stands for the "load more" footer
        if (viewModel.nextPageToken > 0) {
            values.add(null)
        }
    }
    viewModel.loading.value = false
    // An empty list after the update is reported as a generic error with position 0.
    if(values.size == 0){
        viewModel.refreshing.value = View.VISIBLE
        viewModel.reportError(Throwable("Genric"), 0, false)
    }
    viewModel.contentVisibility.value = View.GONE
    viewModel.itemsLiveData.value = values
}

/** The launchable form of [updatePage]: applies [result] to [viewModel], emptying it first on a refresh. */
class ContentPageUpdater(
    private val viewModel: SiteContentViewModel,
    private val result: AbstractRecord,
    private val processRefresh: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        updatePage(viewModel, result, processRefresh)
    }
}
