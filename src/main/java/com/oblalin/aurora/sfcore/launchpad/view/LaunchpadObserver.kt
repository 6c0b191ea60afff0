package com.oblalin.aurora.sfcore.launchpad.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity

/**
 * Observer of the launchpad parent screen. Type 0 receives the tabs (apps and/or links) and shows
 * the tab strip and toolbar title for them; any other type receives the content visibility and
 * shows the loading shimmer while it is View.VISIBLE.
 */
class LaunchpadObserver(
    private val fragment: LaunchpadFragment,
    private val type: Int,
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val tabsData = t as ArrayList<Pair<Fragment, String>>? ?: return
                var title = fragment.getString(R.string.navigation_apps)
                // One tab inside the home screen needs no tab strip; no tabs never show one.
                if (tabsData.size == 1 && fragment.activity is Home_BaseActivity) {
                    if (tabsData[0].first is LinksLaunchpadFragment) {
                        title = fragment.getString(R.string.navigation_links)
                    }
                    fragment.binding.tabLayout.visibility = View.GONE
                } else if (tabsData.isEmpty()) {
                    fragment.binding.tabLayout.visibility = View.GONE
                } else {
                    fragment.binding.tabLayout.visibility = View.VISIBLE
                }
                (fragment.activity as? Home_BaseActivity)?.setToolbarTitle(title)
            }
            else -> {
                val shimmer = fragment.binding.toolbar.shimmerLayout
                if (t as Int? == View.VISIBLE) {
                    shimmer.visibility = View.VISIBLE
                    shimmer.startShimmer()
                } else {
                    shimmer.visibility = View.GONE
                    shimmer.stopShimmer()
                }
            }
        }
    }
}
