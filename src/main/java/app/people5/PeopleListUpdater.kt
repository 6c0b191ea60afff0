/*
 * Handles the outcome of one people list load: type 0 treats the argument as a loaded page, and
 * any other type as a Throwable. Both paths edit viewModel.people in place, keep its trailing null
 * page placeholder in step with nextPageToken and clear isLoading. The failure path always posts
 * the list to peopleLiveData, while the success path posts only when the result is a
 * FavoriteListing. All shared state lives in the view model; the updater keeps only its four
 * constructor values.
 */
package app.people5

import android.content.Context
import android.view.View
import androidx.fragment.app.r_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.model.ErrorResponse
import app.common.CommonUtils
import app.favorites.FavoriteListing

class PeopleListUpdater(
    private val viewModel: PeopleViewModel,
    private val context: Context,
    private val isPullToRefreshInvoked: Boolean,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(prev: Any?) {
        when (type) {
            0 -> {
                val similarResult = prev as ErrorResponse?
                if (similarResult is FavoriteListing) {

                    // A positive token means another page exists; -1 and 0 both mean none.
                    val morePages = viewModel.nextPageToken > 0
                    // Runs only when more pages are expected and the element elementAtOffset
                    // returns for offset -1 is null, as a placeholder left by the previous load
                    // would be.
                    if (morePages && viewModel.people.isNotEmpty()
                        && CommonUtils.elementAtOffset(viewModel.people, -1) == null
                    ) {
                        r_2.z(viewModel.people, -1)
                    }

                    val result = similarResult
                    viewModel.contentVisibility.postValue(View.GONE)
                    // Pull to refresh drops the old rows so the new page replaces them instead of
                    // being appended.
                    if (isPullToRefreshInvoked) {
                        viewModel.people.clear()
                    }

                    // The token is updated before the placeholder check below, so the placeholder
                    // reflects the page just loaded.
                    result.result?.let { res ->
                        viewModel.nextPageToken = res.nextPageTokenPeople
                    }

                    result.result?.people?.let { contentBlocks ->
                        viewModel.people.addAll(contentBlocks)
                        // a trailing null entry stands for the next page still to load
                        if (viewModel.nextPageToken > 0) {
                            viewModel.people.add(null)
                        }
                    }

                    // A list that is still empty after merging hides the content and shows the
                    // error view with a message.
                    val isEmpty = viewModel.people.size == 0
                    val networkLoading = viewModel.loading
                    if (isEmpty) {
                        val exception = Throwable("Genric")
                        viewModel.contentVisibility.postValue(View.GONE)
                        networkLoading.postValue(false)
                        viewModel.errorVisibility.postValue(View.VISIBLE)
                        if (exception.message.orEmpty().contains("403") ||
                            exception.message.orEmpty().contains("404")
                        ) {
                            viewModel.errorMessage.postValue(context.getString(R.string.error_content_detail_not_found))
                            viewModel.errorTitle.postValue(exception.message)
                        } else {
                            viewModel.errorMessage.postValue(context.getString(R.string.common_no_list_item))
                            viewModel.errorTitle.postValue(null)
                        }
                    }
                    networkLoading.postValue(false)
                    viewModel.peopleLiveData.postValue(viewModel.people)
                }
                // Cleared even when the result isn't a FavoriteListing.
                viewModel.isLoading = false
            }

            else -> {
                val error = prev as Throwable
                viewModel.contentVisibility.postValue(View.GONE)
                // showError gets the current row count and a flag that is true only for a paging
                // load, not a pull to refresh, while further pages exist.
                viewModel.showError(
                    context, error, viewModel.people.size,
                    !isPullToRefreshInvoked && viewModel.nextPageToken > 0
                )
                viewModel.isLoading = false
                if (viewModel.nextPageToken > 0 && CommonUtils.elementFromEnd(viewModel.people, 1) == null) {
                    r_2.B(viewModel.people, 1)
                }
                viewModel.peopleLiveData.postValue(viewModel.people)
            }
        }
    }
}
