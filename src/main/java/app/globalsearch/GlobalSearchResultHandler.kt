/*
 * Acts as a one-argument callback tied to a fragment, with the mode fixed at construction choosing
 * the branch each time it is invoked. Results go to the fragment's binding and adapter, and
 * failures go to the shared ErrorReporter instance.
 */
package app.globalsearch

import app.util.ErrorReporter
import com.oblalin.aurora.sfcore.globalsearchfiles.files.GlobalSearchFilesCommonFragment
import kotlin.jvm.internal.Lambda
import java.util.ArrayList

// Mode 0 shows a loaded result list (or the empty state); any other mode reports an error.
class GlobalSearchResultHandler(
    val fragment: GlobalSearchFilesCommonFragment,
    val mode: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // A null list and an empty list both take the first branch and set the binding's
                // refreshing flag to true; the adapter only gets items when the list has at least
                // one element.
                val list = p1 as ArrayList<Any>?
                if (list.isNullOrEmpty()) {
                    fragment.mBinding.setRefreshing(true)
                } else {
                    fragment.mBinding.setRefreshing(false)
                    fragment.mAdapter.setItems(list)
                }
                // Runs after either branch, so the refresh layout's spinner ends up stopped
                // whatever the list held.
                fragment.mBinding.refreshLayout.setRefreshing(false)
            }
            else -> {
                // Nothing is reported if the fragment has no context, such as when it is detached.
                val e = p1 as Throwable?
                fragment.context?.let { ErrorReporter.getInstance().report(it, e) }
            }
        }
    }
}
