/*
 * Routes one result to the page-category show-all fragment. Branch 0 submits a non-null list to
 * the adapter, and any other branch reports the value, which must then be a Throwable, through
 * ErrorReporter.
 */
package showall.callbacks

import app.util.ErrorReporter
import com.oblalin.aurora.sfcore.show_all.fragment.PageCategoryShowAllFragment

class PageCategoryCallback(
    private val fragment: PageCategoryShowAllFragment,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val categories = p1 as ArrayList<*>?
                if (null != categories) fragment.adapter?.submitList(categories)
            }

            else -> { // 1
                val error = p1 as Throwable
                fragment.context?.let { ErrorReporter.getInstance().handleError(it, error) }
            }
        }
    }
}
