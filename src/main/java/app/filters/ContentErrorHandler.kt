package app.filters

import android.view.View
import app.base2.BaseModel
import app.base2.ErrorResult

internal fun SiteContentViewModel.handleError(result: BaseModel) {
    progressVisibility.value = View.GONE
    // A missing throwable falls back to the generic error.
    errorAction.setValue((result as ErrorResult).throwable ?: Throwable("Genric"))
    isLoading = false
    val curPage = currentPage
    val contentList = items
    // drop the trailing null entry that stood for the next page
    if (curPage > 0 && contentList[contentList.size - 1] == null) {
        contentList.removeAt(contentList.size - 1)
    }
    itemsLiveData.postValue(contentList)
}
