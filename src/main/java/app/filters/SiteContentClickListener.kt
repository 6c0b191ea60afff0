/*
 * Handles clicks on the site content screen by running one fixed action on the fragment, chosen by
 * actionId: 0 closes the right drawer, 1 clears the search, 2 also leaves search mode, and any
 * other value resets the filters.
 */
package app.filters

import android.view.View
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.content.SiteDashboardContentFragment

class SiteContentClickListener(val fragment: SiteDashboardContentFragment, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // The safe call makes this do nothing when the fragment has no drawer activity.
                fragment.navigationDrawerActivity?.closeRightDrawer()
            }
            1 -> {
                fragment.clearSearchText()
                fragment.hideKeyboard()
                fragment.isFromSearch = false
            }
            2 -> {
                fragment.clearSearchText()
                fragment.hideKeyboard()
                fragment.exitSearchMode()
                fragment.isFromSearch = false

            }
            else -> {
                fragment.resetFilters()
            }
        }
    }

}
