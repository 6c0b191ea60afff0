/*
 * Applies one page of a site list reply to SiteListViewModel. Kind KIND_CATEGORIES merges a
 * CategoriesWrapper into featuredSitesList, and any other kind merges a FollowStatus into
 * latestItems. Each branch settles the old rows first, then appends the page and records the next
 * offset (-1 when paging ends), adding a fresh "progress" row when there is a next page. Last, it
 * posts the result. Whatever the reply type, each branch ends by clearing isRequestInFlight and
 * isLoading.
 */
package app.home.sites

import android.content.Context
import androidx.fragment.app.r_2
import app.common.CommonUtils
import util.AppUtils
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.commons.model.zeus.Category
import com.oblalin.aurora.zeus.model.ErrorResponse
import searchlisting.FollowStatus
import teltavan.CategoriesWrapper

class CategoryResultHandler(
    private val viewModel: SiteListViewModel,
    private val applyPagination: Boolean,
    private val clearOnFirstLoad: Boolean,
    private val context: Context,
    private val kind: Int,
) : Function1<Any, Unit> {

    override fun invoke(response: Any) {
        when (kind) {
            KIND_CATEGORIES -> {
                // Only a CategoriesWrapper reply is merged; any other ErrorResponse skips straight
                // to the flag reset at the end of the branch.
                val data = response as ErrorResponse
                if (data is CategoriesWrapper) {
                    val wrapper = data
                    val result = wrapper.result
                    if (result != null) {
                        val category = result.category
                        if (category != null) {
                            if (category.size > 0) {
                                // Because of the else-if, clearOnFirstLoad applies only when
                                // pagination is off or featuredSitesList is empty. With pagination
                                // on and rows present, the old rows stay, and r_2.B runs only when
                                // the checked element is a "progress" row.
                                if (applyPagination && viewModel.featuredSitesList.size > 0) {
                                    val lastItem = CommonUtils.elementFromEnd(viewModel.featuredSitesList, 1) as Category
                                    if (lastItem.itemType == "progress") {
                                        r_2.B(viewModel.featuredSitesList, 1)
                                    }
                                } else if (clearOnFirstLoad) {
                                    viewModel.featuredSitesList.clear()
                                }
                                viewModel.featuredSitesList.addAll(data.result?.category!!)

                                // Example: a token of 20 sets nextPageOffset to 20 and appends a
                                // placeholder Category with itemType "progress". A token of 0 or
                                // below sets -1.
                                if (AppUtils.isValidString(wrapper.result!!.nextPageToken.toString())) {
                                    if (wrapper.result!!.nextPageToken > 0) {
                                        viewModel.nextPageOffset = wrapper.result!!.nextPageToken
                                        viewModel.featuredSitesList.add(Category().apply {
                                            setItemType("progress")
                                        })
                                    } else {
                                        viewModel.nextPageOffset = -1
                                    }
                                } else {
                                    viewModel.nextPageOffset = -1
                                }

                                // The whole wrapper is posted here, not the merged
                                // featuredSitesList.
                                viewModel.categoryResult.postValue(data)
                            }

                            // An empty category list shows the generic error and leaves
                            // featuredSitesList as it was.
                            if (category.size == 0) {
                                viewModel.showErrorMessage(context, Throwable("Genric"))
                            }
                        }
                    }
                }
                viewModel.isRequestInFlight = false
                viewModel.isLoading.postValue(false)
                viewModel.updateVisibility(false, true)
            }
            else -> {
                val data = response as ErrorResponse
                if (data is FollowStatus) {
                    val followStatus = data
                    val result = followStatus.result
                    if (result != null) {
                        val listOfItems = result.listOfItems
                        if (listOfItems != null) {
                            if (listOfItems.size > 0) {
                                // Unlike the categories branch, r_2.B here runs on any non-empty
                                // latestItems under pagination, without checking for a "progress"
                                // tag.
                                if (applyPagination && viewModel.latestItems.size > 0) {
                                    r_2.B(viewModel.latestItems, 1)
                                } else if (clearOnFirstLoad) {
                                    viewModel.latestItems.clear()
                                }
                                viewModel.latestItems.addAll(followStatus.result?.listOfItems!! as ArrayList<Latest>)

                                // Any nonzero token is stored, so a negative token also becomes
                                // the offset; only 0 ends paging with -1.
                                if (followStatus.result!!.nextPageToken != 0 &&
                                    AppUtils.isValidString(followStatus.result!!.nextPageToken.toString())
                                ) {
                                    viewModel.nextPageOffset = followStatus.result!!.nextPageToken
                                    viewModel.latestItems.add(Latest().apply {
                                        tag = "progress"
                                    })
                                } else {
                                    viewModel.nextPageOffset = -1
                                }

                                // Posts the accumulated latestItems, including any new "progress"
                                // row, rather than the reply itself.
                                viewModel.latestItemsLiveData.postValue(viewModel.latestItems)
                            }

                            if (listOfItems.size == 0) {
                                viewModel.showErrorMessage(context, Throwable("Genric"))
                            }
                        }
                    }
                }
                viewModel.isRequestInFlight = false
                viewModel.isLoading.postValue(false)
                viewModel.updateVisibility(false, true)
            }
        }
    }

    companion object {
        /**
         * Only this value selects the categories branch; every other kind takes the FollowStatus
         * path.
         */
        const val KIND_CATEGORIES = 0
    }
}
