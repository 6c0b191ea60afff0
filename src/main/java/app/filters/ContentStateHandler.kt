package app.filters

import app.util.UiHelper

import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.content.SiteDashboardContentFragment

class ContentStateHandler(
    private val fragment: SiteDashboardContentFragment,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects a List and mode 1 a Throwable; any other type throws
                // ClassCastException.
                val list = obj as List<*>
                if (list.isNotEmpty()) {
                    UiHelper.showView(fragment.mBinding.recyclerView)
                    // A new scroll listener is added on every non-empty result; each one removes
                    // itself once no next page remains.
                    fragment.mBinding.recyclerView.addOnScrollListener(ContentScrollListener(fragment, 0))
                }
                fragment.mBinding.refreshLayout.isRefreshing = false
            }
            else -> {
                val error = obj as Throwable
                UiHelper.hideView(fragment.mBinding.recyclerView)
                fragment.showErrorView(error, 0, fragment.mBinding.rLayoutNodataAvailable, fragment.mBinding.noresultstextview, fragment.mBinding.noresultstextviewText)
            }
        }
    }
}
