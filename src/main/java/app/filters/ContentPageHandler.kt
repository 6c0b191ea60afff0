/*
 * Merges a successful page into the view model's items and posts the list. currentPage comes from
 * the next-page token and decides whether a null placeholder ends the list for a later load-more.
 */
package app.filters

import android.view.View
import app.base2.BaseModel
import app.base2.SuccessResult
import app.content.model.ContentListData
import app.text.NumberStringUtils
import com.oblalin.aurora.zeus.model.base.BaseResponse

internal fun SiteContentViewModel.handlePage(response: BaseModel, reset: Boolean) {
    val data = (response as SuccessResult<*>).data as BaseResponse<*>?
    val contentListData = data?.result as ContentListData?
    val contentList = items
    if (reset) {
        contentList.clear()
    }
    // take(2) keeps at most two characters, so token "37xyz" is checked as "37"; no token, or a
    // rejected one, sets -1.
    contentListData?.nextPageToken?.take(2)?.let {
        currentPage = if (NumberStringUtils.isNumeric(it)) it.toInt() else -1
    } ?: run {
        currentPage = -1
    }

    contentListData?.listOfItems?.let { listOfItems ->
        contentVisibility.postValue(View.GONE)
        isLoading = false
        if (contentList.isNotEmpty() && contentList.last() == null) contentList.removeAt(contentList.lastIndex)
        for (element in listOfItems) {
            contentList.add(element)
        }

        // a trailing null entry stands for the next page
        if (currentPage > 0) contentList.add(null)
    }
    loading.value = false

    // An empty result, such as a reset with no items, shows the empty view and posts an error.
    if (contentList.isEmpty()) {
        contentVisibility.postValue(View.VISIBLE)
        errorAction.setValue(Throwable("Genric"))
    }
    progressVisibility.value = View.GONE
    itemsLiveData.postValue(contentList)
}
