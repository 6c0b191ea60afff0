/*
 * Routes one result to a ContentFragment by branch. Branch 0 treats the value as a list of content
 * rows for the adapter, and any other branch treats it as an error for ErrorReporter.
 */
package showall.callbacks

import app.util.ErrorReporter
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.sfcore.show_all.fragment.ContentFragment

class ContentFragmentCallback(
    private val fragment: ContentFragment,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                // A null list is skipped, which leaves the adapter's current items in place; a
                // null adapter also drops the list.
                val items = p1 as ArrayList<ContentEntity>?
                if (null != items) fragment.adapter?.setItems(items)
            }

            else -> { // 1
                val error = p1 as Throwable
                fragment.context?.let { ErrorReporter.getInstance().handleError(it, error) }
            }
        }
    }
}
