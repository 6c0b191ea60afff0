/*
 * Callback run with a files result for the site files screen: kind 0 is success with a file list,
 * and any other kind is an error passed as a Throwable.
 */
package sitefiles

import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.SiteDashboardFileFragment
import app.util2.FeedDialogHelper

class FileDataCallback(private val fragment: SiteDashboardFileFragment, private val kind: Int) :
    Function1<Any, Unit> {

    override fun invoke(param: Any) {
        if (kind != 0) {
            // Error case
            (fragment.context)?.let {
                FeedDialogHelper.getInstance().showConnectionErrorDialog(it, param as Throwable)
            }
            // The error path returns here, so the refresh indicator is left as it is; the dialog
            // above is shown only if the fragment still has a context.
            return
        }

        // Success case
        val fileList = param as List<*>

        // Paging is attached only when some files came back. Each call replaces the previous listener.
        if (fileList.isNotEmpty()) {
            fragment.mBinding.let {
                it.itemsRecyclerView.clearOnScrollListeners()
                it.itemsRecyclerView.addOnScrollListener(
                    FileListScrollListener(fragment, 0)
                )
            }
        }

        fragment.mBinding.let {
            it.pullRefreshLayout.isRefreshing = false
        }
    }
}
