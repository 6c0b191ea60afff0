package app.questions.filter

import app.util.ErrorReporter
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.SiteDashboardFileFragment

class SiteFilesCallback(
    private val fragment: SiteDashboardFileFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    private var pagingListener: SiteFilesScrollListener? = null

    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a List and kind 1 a Throwable; any other payload type throws
                // ClassCastException.
                val files = data as List<*>
                if (files.isNotEmpty()) {
                    // The paging listener is attached only when the list has items, so an empty
                    // result never triggers further loads; it replaces the one an earlier load
                    // added.
                    pagingListener?.let { fragment.mBinding.recyclerView.removeOnScrollListener(it) }
                    pagingListener = SiteFilesScrollListener(fragment, 0).also { fragment.mBinding.recyclerView.addOnScrollListener(it) }
                }
                fragment.mBinding.refreshLayout.isRefreshing = false
            }
            else -> {
                val error = data as Throwable
                fragment.context?.let { ErrorReporter.getInstance().handleError(it, error) }
            }
        }
    }
}
