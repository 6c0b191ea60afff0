/*
 * Routes one result to SiteFragment by branch. Branch 0 reports a Throwable, branch 1 shows site
 * items, and any other branch updates one follower state from a UrlState.
 */
package showall.callbacks

import com.oblalin.aurora.zeus.home.model.site.SiteItem
import androidx.lifecycle.Lifecycle
import app.models.UrlState
import app.util.ErrorReporter
import com.oblalin.aurora.sfcore.show_all.fragment.SiteFragment

class SiteFragmentCallback(
    private val fragment: SiteFragment,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val error = p1 as Throwable
                fragment.context?.let { ErrorReporter.getInstance().handleError(it, error) }
            }

            1 -> {
                val settings = p1 as ArrayList<SiteItem>?
                if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    fragment.binding!!.refreshLayout.setRefreshing(false)
                    if (settings != null) fragment.adapter?.setItems(settings)
                }
            }

            else -> {
                val f = p1 as UrlState
                // The second argument is the inverse of loaded: a UrlState with loaded true sends
                // false.
                fragment.adapter?.updateFollowerState(f.url, !f.loaded)
            }
        }
    }
}
