/*
 * Handles the outcome of a paged feed request for NorneToViewModel, with caseId 0 for a loaded
 * page and any other caseId for a failure. Both paths clear isLoading and post the view model's
 * shared items list. The success path first merges the page and updates nextPageToken. The failure
 * path passes the Throwable to showErrorMessage.
 */
package com.oblalin.aurora.zeus.norneto.viewmodel

import android.content.Context
import android.view.View
import androidx.fragment.app.r_2
import com.oblalin.aurora.zeus.model.ErrorResponse
import app.common.CommonUtils
import app.content3.ContentItem
import app.content3.ApiResponse
import app.listing4.SortComparator
import java.util.Collections

/**
 * isPageTokenZero marks a first-page request, so success clears items before merging and failure
 * never sets the further-page flag.
 */
class NorneToPageCallback(
    val viewModel: NorneToViewModel,
    val context: Context,
    val isPageTokenZero: Boolean,
    val caseId: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (caseId) {

            0 -> {

                viewModel.isLoading = false

                value as ErrorResponse?
                // The page arrives as the API wrapper whose result is the feed.
                if (value is ApiResponse) {
                    val sourceType = viewModel.nextPageToken
                    val tempSourceType: ArrayList<ContentItem?> = viewModel.items

                    if (sourceType > 0 && CommonUtils.elementAtOffset(
                            tempSourceType,
                            -1
                        ) == null
                    ) {
                        r_2.z(tempSourceType, -1)
                    }

                    viewModel.itemsLiveData.postValue(tempSourceType)

                    viewModel.progressVisibility.postValue(View.GONE)

                    // A first-page response replaces the list instead of appending to it.
                    if (isPageTokenZero)
                        tempSourceType.clear()

                    val mContentFeed = value.result
                    if (mContentFeed != null)
                        // A null result keeps the previous token.
                        viewModel.nextPageToken = mContentFeed.nextPageToken

                    mContentFeed?.listOfItem?.let {
                        tempSourceType.addAll(it)
                        // A null entry trails the items while more pages remain; for example 10
                        // new items with token 2 give 11 entries ending in null.
                        if (viewModel.nextPageToken > 0) {
                            tempSourceType.add(null)
                        }
                    }

                    Collections.sort(tempSourceType, SortComparator(6))

                    viewModel.itemsLiveData.postValue(tempSourceType)

                    // An empty list after merging and sorting shows a generic error.
                    if (tempSourceType.size == 0) {
                        viewModel.showErrorMessage(
                            context,
                            Throwable("Genric")
                        )
                    }
                    viewModel.loading.postValue(false)
                }
            }
            else -> {
                val sourceTypeList = viewModel.items
                value as Throwable
                viewModel.isLoading = false
                val sourceType = viewModel.nextPageToken

                if (sourceType > 0 && CommonUtils.elementFromEnd(
                        sourceTypeList,
                        1
                    ) == null
                ) {
                    r_2.B(sourceTypeList, 1)
                }

                viewModel.itemsLiveData.postValue(sourceTypeList)

                // The last argument is true only for a page after the first when the token is
                // still above zero.
                viewModel.showErrorMessage(
                    context, value, sourceTypeList.size,
                    !(isPageTokenZero) && viewModel.nextPageToken > 0
                )

            }
        }
    }
}
