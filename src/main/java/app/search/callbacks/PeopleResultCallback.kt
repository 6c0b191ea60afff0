/*
 * Acts as a one-argument callback for a people search fragment: mode 0 treats the value as a
 * result list to show, and any other mode treats it as an error to report.
 */
package app.search.callbacks

import app.util.ErrorReporter
import app.util.UiHelper
import com.oblalin.aurora.sfcore.globalsearchfiles.people.GlobalSearchPeopleFragment

class PeopleResultCallback(
    val fragment: GlobalSearchPeopleFragment,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as ArrayList<Any>?
                if (items != null) {
                    UiHelper.hideView(fragment.mBinding.skeletonPeople.skeletonLayout)
                    fragment.mAdapter.setItems(items)
                    fragment.mBinding.refreshLayout.isEnabled = true
                    fragment.mBinding.refreshLayout.isRefreshing = false
                }
            }
            else -> {
                // error callback
                val throwable = value as Throwable?
                fragment.context?.let {
                    ErrorReporter.getInstance().report(it, throwable)
                }
            }
        }
    }
}
