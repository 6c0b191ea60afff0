/*
 * Forwards a click to the drawer adapter's navigateListener, casting it to NavigateListner on each
 * click. Type 0 closes the drawer. Every other type, including 1 and 2, reports a profile item
 * click. The cast throws if navigateListener is another type.
 */
package app.navigation.holders

import android.view.View
import app.album.listener.NavigationDrawerAdapter
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.adapter.NavigateListner

class NavigationClickListener(private val navigationDrawerAdapter: NavigationDrawerAdapter, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (navigationDrawerAdapter.navigateListener as NavigateListner).closeDrawer()
            }
            1 -> {
                (navigationDrawerAdapter.navigateListener as NavigateListner).profileItemClicked()
            }
            2 -> {
                (navigationDrawerAdapter.navigateListener as NavigateListner).profileItemClicked()
            }
            else -> {
                (navigationDrawerAdapter.navigateListener as NavigateListner).profileItemClicked()
            }
        }
    }
}
