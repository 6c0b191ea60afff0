/*
 * Handles one content-load result for the fragment. In mode 0 the argument is the loaded list, and
 * a non-empty list shows the RecyclerView and attaches a fresh mode-0 ContentScrollListener. In
 * any other mode the argument is an error, so the list is hidden and the fragment's no-data error
 * view shows it.
 */
package app.filters

import app.util.UiHelper

import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.content.SiteDashboardContentFragment

class ContentStateHandler(
    private val fragment: SiteDashboardContentFragment,
    private val mode: Int,
) : (Any?) -> Unit {
    private var scrollListener: ContentScrollListener? = null

    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> {
                // The cast requires a List in mode 0; any other argument type throws
                // ClassCastException.
                val list = obj as List<*>
                if (list.isNotEmpty()) {
                    UiHelper.showView(fragment.mBinding.recyclerView)
                    // The scroll listener is replaced on every non-empty result; it removes
                    // itself once no next page remains.
                    scrollListener?.let { fragment.mBinding.recyclerView.removeOnScrollListener(it) }
                    val listener = ContentScrollListener(fragment, 0)
                    scrollListener = listener
                    fragment.mBinding.recyclerView.addOnScrollListener(listener)
                }
                // The refresh spinner stops for empty and non-empty lists alike; an empty list
                // leaves the view and the current listener as they were.
                fragment.mBinding.refreshLayout.isRefreshing = false
            }
            else -> {
                // Outside mode 0 the argument must be a Throwable, or the cast throws.
                val error = obj as Throwable
                UiHelper.hideView(fragment.mBinding.recyclerView)
                fragment.showErrorView(error, 0, fragment.mBinding.rLayoutNodataAvailable, fragment.mBinding.noresultstextview, fragment.mBinding.noresultstextviewText)
            }
        }
    }
}
