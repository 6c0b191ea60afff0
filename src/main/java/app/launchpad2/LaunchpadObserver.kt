/*
 * Applies launchpad LiveData emissions to a LaunchpadFragment, reading each value by the type
 * fixed at construction. For tab updates it reads and writes the fragment's view model
 * (currentTitle, appsTabHidden, linksTabHidden), so that state persists across emissions and
 * across observers sharing that view model. The other case reads a View visibility constant and
 * drives the skeleton shimmer from the fragment's binding.
 */
package app.launchpad2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.launchpad.view.AppsLaunchpadFragment
import com.oblalin.aurora.zeus.launchpad.view.LaunchpadFragment
import com.oblalin.aurora.zeus.launchpad.view.LinksLaunchpadFragment
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.commons.views.CustomTabLayout

// Type 0 updates the launchpad tabs and title; any other type toggles the loading shimmer.
class LaunchpadObserver(
    private val fragment: LaunchpadFragment,
    private val type: Int,
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // The cast is unchecked, so a list of another element type fails only once its
                // elements are read in the loop.
                @Suppress("UNCHECKED_CAST")
                val tabsData = t as ArrayList<Pair<Fragment, String>>
                // Defaults the title to Apps; only a lone Links tab in Home_BaseActivity replaces
                // it below.
                fragment.viewModel.currentTitle = fragment.getString(R.string.navigation_apps)
                // Pairs whose fragment is neither an Apps nor a Links fragment add no tab but
                // still count in the size checks below.
                tabsData.forEach {
                    // The appsTabHidden and linksTabHidden flags (tab already shown) stop repeated emissions from
                    // adding the same tab twice.
                    if (it.first is AppsLaunchpadFragment && !fragment.viewModel.appsTabHidden) {
                        val layout = fragment.findCachedViewById(R.id.tabs) as CustomTabLayout
                        val tab =
                            (fragment.findCachedViewById(R.id.tabs) as CustomTabLayout).newTab()
                                .also { tab ->
                                    tab.text = fragment.getString(R.string.navigation_apps)
                                }
                        // A tab is selected only when the strip is empty, so the first tab added
                        // wins: Apps then Links selects Apps.
                        layout.addTab(tab, layout.tabCount == 0)
                        fragment.viewModel.appsTabHidden = true
                    } else if (it.first is LinksLaunchpadFragment && !fragment.viewModel.linksTabHidden) {
                        val layout = fragment.findCachedViewById(R.id.tabs) as CustomTabLayout
                        val tab =
                            (fragment.findCachedViewById(R.id.tabs) as CustomTabLayout).newTab()
                                .also { tab ->
                                    tab.text = fragment.getString(R.string.navigation_links)
                                }
                        layout.addTab(tab, layout.tabCount == 0)
                        fragment.viewModel.linksTabHidden = true
                    }
                }
                // A lone tab hides the strip only inside Home_BaseActivity; one Links tab there
                // gives title Links and no strip, while the same list in another activity falls to
                // the last branch and shows the strip.
                if (tabsData.size == 1 && fragment.activity is Home_BaseActivity) {
                    if (tabsData[0].first is LinksLaunchpadFragment) {
                        fragment.viewModel.currentTitle = fragment.getString(R.string.navigation_links)
                    }
                    (fragment.findCachedViewById(R.id.tabs) as CustomTabLayout).visibility = View.GONE
                } else if (tabsData.size == 0) {
                    (fragment.findCachedViewById(R.id.tabs) as CustomTabLayout).visibility = View.GONE
                } else {
                    (fragment.findCachedViewById(R.id.tabs) as CustomTabLayout).visibility = View.VISIBLE
                }
                // currentTitle was set at the start of this branch, so this block runs on every type
                // 0 update.
                fragment.viewModel.currentTitle?.let {
                    // Only the first variant's home has this title (as the fragment's onResume checks).
                    (fragment.activity as? Home_BaseActivity)
                        ?.setToolbarTitle(it)
                }
            }
            else -> {
                // Null or any value other than View.VISIBLE hides and stops the shimmer; a non-Int
                // value throws here.
                val isProgress = t as Int?
                if (isProgress == View.VISIBLE) {
                    fragment.binding.skeleton.shimmerLayout.visibility = View.VISIBLE
                    fragment.binding.skeleton.shimmerLayout.startShimmer()
                } else {
                    fragment.binding.skeleton.shimmerLayout.visibility = View.GONE
                    fragment.binding.skeleton.shimmerLayout.stopShimmer()
                }
            }
        }
    }
}
