/*
 * Routes one result to SiteCategoryFragment: branch 0 submits a non-null list to the adapter, and
 * any other branch reports the value as a Throwable.
 */
package showall.callbacks

import app.util.ErrorReporter
import com.oblalin.aurora.sfcore.show_all.fragment.SiteCategoryFragment

class SiteCategoryCallback(
    private val fragment: SiteCategoryFragment,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val items = p1 as ArrayList<*>?
                if (null != items) fragment.adapter?.submitList(items)
            }

            else -> { // 1
                // A value that is not a Throwable makes this cast throw.
                val error = p1 as Throwable
                fragment.context?.let { ErrorReporter.getInstance().handleError(it, error) }
            }
        }
    }
}
