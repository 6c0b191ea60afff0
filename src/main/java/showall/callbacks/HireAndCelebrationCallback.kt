/*
 * Routes one result to HireAndCelebrationFragment. Branch 0 reports the Throwable when the
 * fragment has a context, and any other branch resets its scroll listener when the value is true.
 */
package showall.callbacks

import app.util.ErrorReporter
import com.oblalin.aurora.sfcore.show_all.fragment.HireAndCelebrationFragment

class HireAndCelebrationCallback(
    private val fragment: HireAndCelebrationFragment,
    private val branch: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val error = p1 as Throwable
                fragment.context?.let { ErrorReporter.getInstance().handleError(it, error) }
            }

            else -> { // 1
                // False, null or non-Boolean values do nothing.
                if (p1 == true) {
                    fragment.scrollListener?.reset()
                }
            }
        }
    }
}
