/*
 * Routes one result to RalvoNixFragment. Branch 0 sets a non-null list of ContentEntity posts on
 * the adapter, and any other branch reports a Throwable through ErrorReporter.
 */
package showall.callbacks

import app.util.ErrorReporter
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.sfcore.show_all.fragment.RalvoNixFragment

class RalvoNixCallback(
    private val fragment: RalvoNixFragment,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val posts = p1 as ArrayList<ContentEntity>?
                if (null != posts) fragment.adapter?.setItems(posts)
            }

            else -> { // 1
                val error = p1 as Throwable
                // Skipped while the fragment has no context, so an error that arrives after detach
                // is not reported.
                fragment.context?.let { ErrorReporter.getInstance().handleError(it, error) }
            }
        }
    }
}
