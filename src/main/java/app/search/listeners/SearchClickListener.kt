/*
 * One click listener serves the search screen, and kind selects the action: 1 leaves search mode,
 * 0 clears the query, and any other value hides alerts through the hosting BaseActivity.
 */
package app.search.listeners

import android.view.View
import app.core.base.NoDataState
import app.util.AppUtils
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.BaseActivity
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment

class SearchClickListener(
    private val fragment: AutoCompleteSearchFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                // Search mode is turned off and the query, state, results and pull-to-refresh are
                // reset before the fragment is popped, so nothing stale remains if it is shown
                // again.
                fragment.mActivity?.setSearchMode(false)
                AppUtils.hideKeyboard(fragment.mSearchEditText)
                fragment.mSearchEditText?.text?.clear()
                fragment.viewModel.searchState.value = NoDataState()
                fragment.viewModel.filteredApps.value = arrayListOf()
                fragment.mPullRefreshLayout.isRefreshing = false
                fragment.mPullRefreshLayout.isEnabled = false
                fragment.mActivity?.popAndResetFragment(fragment)
            }

            0 -> {
                fragment.mSearchEditText?.text?.clear()
                fragment.viewModel.filteredApps.value = emptyList()
            }

            else -> {
                // A host activity that is not a BaseActivity makes this cast throw; a null
                // activity skips the call.
                val activity = fragment.activity as BaseActivity?
                activity?.showAlerts(false)
            }
        }
    }
}
