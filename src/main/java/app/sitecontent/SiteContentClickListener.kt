/*
 * Handles clicks on the site content screen, with each listener instance fixed to one action.
 * Action 0 resets filters and action 1 opens the navigation drawer. Actions 2 and above both clear
 * the search text, hide the keyboard and set filterTab to false; only the else branch also calls
 * onFiltersLoaded().
 */
package app.sitecontent

import android.view.View
import androidx.core.view.GravityCompat
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.SiteDashboardContentFragment

/**
 * Click listener for the site content screen; [action] selects what a click does on [fragment].
 */
class SiteContentClickListener(
    val fragment: SiteDashboardContentFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.resetFilters()
            1 -> {
                val activity: NavigationDrawerActivity? = fragment.navigationDrawerActivity
                // Opens the drawer from the start edge; does nothing if the fragment has no
                // activity or the activity has no drawer layout.
                activity?.drawerLayout?.openDrawer(GravityCompat.START)
            }
            2 -> {
                fragment.clearSearchText()
                fragment.hideKeyboard()
                fragment.filterTab = false
            }
            else -> {
                fragment.clearSearchText()
                fragment.hideKeyboard()
                // onFiltersLoaded() runs after the search is cleared and before filterTab is
                // reset, unlike action 2.
                fragment.onFiltersLoaded()
                fragment.filterTab = false
            }
        }
    }
}
