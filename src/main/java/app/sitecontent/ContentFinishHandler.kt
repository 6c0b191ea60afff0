/*
 * Ends a period-loading cycle by hiding progress and content and publishing the item list, or by
 * reporting a generic error when nothing arrived.
 */
package app.sitecontent

import android.view.View
import app.core.state.AppPreferences

fun finishLoading(viewModel: SiteContentViewModel){
    viewModel.progressVisibility.value = View.GONE
    viewModel.loading.value = false
    val values = viewModel.items
    if(values.size == 0){
        viewModel.reportError(Throwable("Genric"))
    }
    else{
        // With an empty list the refreshing view keeps its current visibility.
        viewModel.refreshing.value = View.GONE
    }
    viewModel.contentVisibility.value = View.GONE
    viewModel.itemsLiveData.value = values
}
