/*
 * Routes one result to the dynamic-links show-all fragment: branch 0 reports an error, and any
 * other branch hands a link list to the adapter.
 */
package showall.callbacks

import androidx.lifecycle.Lifecycle
import app.util.ErrorReporter
import com.oblalin.aurora.sfcore.show_all.fragment.DynamicLinksTileShowAllFragment

class DynamicLinksTileCallback(
    private val fragment: DynamicLinksTileShowAllFragment,
    private val branch: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                throwable(p1)
            }

            else -> { // 1
                link(p1)
            }
        }
    }

    private fun link(p1: Any?) {
        val links = p1 as ArrayList<Any>?
        if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
            fragment.binding!!.refreshLayout.setRefreshing(false)
            if (links != null) fragment.adapter?.setLinks(links)
        }
    }

    private fun throwable(p1: Any?) {
        val error = p1 as Throwable
        fragment.context?.let { ErrorReporter.getInstance().handleError(it, error) }
    }
}
