/*
 * Applies the result of a favourite-people page request to a FavouritePeopleViewModel, with index
 * 0 handling a response and any other index handling a Throwable. A PeopleFavoriteListing response
 * has its people appended to the view model's list, or replaces the list when clearExisting is
 * set, with a null entry added after them while nextPageToken is positive. The list, the loading
 * and visibility values and the error texts are then posted to the view model's LiveData, and
 * isLoading is reset in both branches.
 */
package favouritepeople

import android.content.Context
import androidx.fragment.app.r_2
import app.common.CommonUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.model.ErrorResponse
import favorites.people.PeopleFavoriteListing

class FavouritePeopleResultHandler(
    private val viewModel: FavouritePeopleViewModel,
    private val context: Context,
    private val clearExisting: Boolean,
    private val index: Int
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (index) {
            0 -> {
                val response = result as ErrorResponse?
                if (response is PeopleFavoriteListing) {
                    val pageToken = viewModel.nextPageToken
                    val peopleList = viewModel.people
                    // Drops the trailing loading placeholder before the new page is appended
                    if (pageToken > 0 && peopleList.size > 0 && CommonUtils.get(peopleList, -1) == null) {
                        r_2.z(peopleList, -1)
                    }
                    viewModel.progressVisibility.postValue(8)
                    if (clearExisting) {
                        viewModel.people.clear()
                    }
                    val listing = response.result
                    // nextPageToken only changes when the response carries a result, so a missing
                    // result keeps the old token.
                    if (listing != null) {
                        viewModel.nextPageToken = listing.nextPageToken
                    }
                    val listing2 = response.result
                    if (listing2 != null) {
                        val items = listing2.people
                        if (items != null) {
                            viewModel.people.addAll(items)
                            // The null entry follows the new items only while the token is
                            // positive; a token of 0 leaves the list ending on a real person.
                            if (viewModel.nextPageToken > 0) {
                                viewModel.people.add(null)
                            }
                        }
                    }
                    // An empty list after merging posts an error. The fixed message built here
                    // contains none of 400, 403 or 404, so the no-list-item text with a null title
                    // is what gets posted.
                    if (viewModel.people.size == 0) {
                        val throwable = Throwable("Genric")
                        viewModel.progressVisibility.postValue(8)
                        viewModel.loading.postValue(false)
                        viewModel.contentVisibility.postValue(Integer.valueOf(0))
                        val msg = throwable.message
                        if (msg != null && msg.contains("400")) {
                            viewModel.errorMessage.postValue(context.getString(R.string.connection_failed))
                            viewModel.errorTitle.postValue(context.getString(R.string.connection_failed_unable_to_connect))
                        } else {
                            val msg2 = throwable.message
                            if (msg2 != null && (msg2.contains("403") || msg2.contains("404"))) {
                                viewModel.errorMessage.postValue(context.getString(R.string.error_content_detail_not_found))
                                viewModel.errorTitle.postValue(throwable.message)
                            } else {
                                viewModel.errorMessage.postValue(context.getString(R.string.common_no_list_item))
                                viewModel.errorTitle.postValue(null)
                            }
                        }
                    }
                    viewModel.loading.postValue(false)
                    viewModel.peopleLiveData.postValue(viewModel.people)
                }
                viewModel.isLoading = false
            }
            else -> {
                val throwable2 = result as Throwable
                viewModel.progressVisibility.postValue(8)
                val peopleList2 = viewModel.people
                // The last argument is true only when appending to an existing list that has a
                // further page, that is, when clearExisting is false and nextPageToken is above 0.
                viewModel.showErrorMessage(context, throwable2, peopleList2.size, !clearExisting && viewModel.nextPageToken > 0)
                viewModel.isLoading = false
                if (viewModel.nextPageToken > 0 && CommonUtils.getBeforeEnd(peopleList2, 1) == null) {
                    r_2.B(peopleList2, 1)
                }
                viewModel.peopleLiveData.postValue(peopleList2)
            }
        }
    }
}
