/*
 * Routes a drawer click by the code given at construction: code 0 closes the drawer, and every
 * other code calls profileItemClicked.
 */
package app.album.listener

import android.view.View
import com.oblalin.aurora.commons.navigation_drawer.adapter.NavigateListner

class NavigateClickListener(val owner: NavigationDrawerAdapter, val onClick: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (onClick) {
            // Each branch casts navigateListener to NavigateListner, so any other type stored
            // there throws ClassCastException.
            0 -> (owner.navigateListener as NavigateListner).closeDrawer()
            1 -> (owner.navigateListener as NavigateListner).profileItemClicked()
            2 -> (owner.navigateListener as NavigateListner).profileItemClicked()
            else -> (owner.navigateListener as NavigateListner).profileItemClicked()
        }
    }
}
