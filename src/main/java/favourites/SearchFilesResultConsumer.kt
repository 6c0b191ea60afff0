/*
 * Turns the outcome of a favourite-files request into updates on FavoriteFileViewModel's shared
 * list. Variant 1 treats its argument as a failure, reports it through onLoadFailed and strips the
 * loading row. Every other variant casts it to ErrorResponse and merges a FavoriteListing page in
 * onResult. Variant 0 appends the files themselves and pages by nextPageTokenFile, while the
 * remaining variants append each file's item and page by totalrecords. Each path resets
 * isFetching, and the list is posted whenever a page was merged or a failure handled.
 */
package favourites

import android.content.Context
import android.view.View

import com.oblalin.aurora.zeus.model.ErrorResponse

import app.favorites2.FavoriteListing

class SearchFilesResultConsumer(
    @JvmField val viewModel: FavoriteFileViewModel,
    @JvmField val context: Context?,
    @JvmField val refresh: Boolean,
    // 0 and 2 handle a loaded page, 1 handles a failed request.
    @JvmField val variant: Int
) : Function1<Any?, Unit> {

    /**
     * A refresh clears earlier pages after the placeholder check, so the new page replaces the
     * list rather than extending it.
     */
    fun onResult(response: ErrorResponse?) {
        val fileList = viewModel.fileList
        when (variant) {
            0 -> {
                if (response is FavoriteListing) {
                    // Drop the trailing loading placeholder before adding the next page.
                    if (viewModel.pageOffset > 0 && fileList[fileList.size - 1] == null) {
                        fileList.removeAt(fileList.size - 1)
                    }
                    viewModel.progressVisibility.postValue(View.GONE)
                    if (refresh) {
                        fileList.clear()
                    }
                    val result = response.result
                    if (result != null) {
                        val nextPageTokenFile = result.nextPageTokenFile
                        val offset = viewModel.pageOffset
                        // For example, offset 20, nextPageTokenFile 45 and 25 files give
                        // pageOffset 45; the following page, with offset 45, sets it to 0, so no
                        // loading row is added.
                        if (offset >= nextPageTokenFile) {
                            viewModel.pageOffset = 0
                        } else {
                            viewModel.pageOffset = response.result!!.files.size + offset
                        }
                    }
                    val files = response.result?.files
                    if (files != null) {
                        fileList.addAll(files)

                        // A trailing null marks a loading row for the next page; it is removed
                        // again before that page is merged.
                        if (viewModel.pageOffset > 0) {
                            fileList.add(null)
                        }
                    }

                    // An empty list after the merge shows the generic error state, yet the empty
                    // list is still posted below.
                    if (fileList.size == 0) {
                        viewModel.showLoadError(context, Throwable("Genric"))
                    }
                    viewModel.loading.postValue(false)

                    viewModel.fileListLiveData.postValue(fileList)
                }
                // Cleared even when the response is not a FavoriteListing, so a new fetch can start.
                viewModel.isFetching = false
            }
            else -> {
                if (response is FavoriteListing) {
                    // Drop the trailing loading placeholder before adding the next page.
                    if (viewModel.pageOffset > 0 && fileList[fileList.size - 1] == null) {
                        fileList.removeAt(fileList.size - 1)
                    }
                    viewModel.progressVisibility.postValue(View.GONE)
                    if (refresh) {
                        fileList.clear()
                    }
                    val result = response.result
                    if (result != null) {
                        val totalrecords = result.totalrecords
                        val offset = viewModel.pageOffset
                        // -1 marks the end here; since it is not above zero, it suppresses the
                        // loading row and the placeholder checks.
                        if (offset >= totalrecords) {
                            viewModel.pageOffset = -1
                        } else {
                            viewModel.pageOffset = response.result!!.files.size + offset
                        }
                    }
                    val files = response.result?.files
                    if (files != null) {
                        for (file in files) {
                            // Only each entry's item is kept, unlike variant 0, which adds the
                            // files as returned.
                            fileList.add(file.item)
                        }

                        if (viewModel.pageOffset > 0) {
                            fileList.add(null)
                        }
                    }

                    if (fileList.size == 0) {
                        viewModel.showLoadError(context, Throwable("Genric"))
                    }
                    viewModel.loading.postValue(false)

                    viewModel.fileListLiveData.postValue(fileList)
                }
                viewModel.isFetching = false
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (variant) {
            1 -> {
                val throwable = p1 as Throwable
                viewModel.progressVisibility.postValue(View.GONE)
                val fileList = viewModel.fileList
                val size = fileList.size
                // A failure counts as a next page only when appending to earlier pages; a refresh
                // or first load hands the error to showLoadError.
                val isNextPage = !refresh && viewModel.pageOffset > 0
                viewModel.onLoadFailed(context, throwable, size, isNextPage)
                viewModel.isFetching = false
                // Remove the loading placeholder left at the end of the list.
                if (fileList.size > 0 && viewModel.pageOffset > 0 && fileList[fileList.size - 1] == null) {
                    fileList.removeAt(fileList.size - 1)
                }
                viewModel.fileListLiveData.postValue(fileList)
            }
            else -> onResult(p1 as ErrorResponse?)
        }
    }
}
