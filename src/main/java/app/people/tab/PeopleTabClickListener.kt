/*
 * Serves several people tab controls, chosen by the position given at construction: 0 clears all
 * filters, 1 and 2 reset the search, with 2 also leaving search mode on the drawer activity, 3 and
 * 4 empty the filter search box, and any other value also closes the right drawer.
 */
package app.people.tab

import android.view.View

import com.oblalin.aurora.zeus.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment

import app.util.UiHelper
import util.AppUtils

class PeopleTabClickListener(private val peopleFragment: PeopleTabFragment, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> peopleFragment.clearAllFilters()
            1 -> {
                // isAdded is checked first because a detached fragment has no host context for the
                // search reset to use.
                if(peopleFragment.isAdded) {
                    peopleFragment.resetSearch()
                }
            }
            2 -> {
                if (peopleFragment.isAdded) {
                    (peopleFragment.context as NavigationDrawerActivity?)?.toggleSearchMode(false)
                    peopleFragment.resetSearch()
                }
            }
            3 -> {
                peopleFragment.resetSearch()
                peopleFragment.clearFilterSearch.visibility = View.GONE
                peopleFragment.editTextFilterSearch.text.clear()
            }
            4 -> {
                peopleFragment.clearFilterSearch.visibility = View.GONE
                peopleFragment.editTextFilterSearch.text.clear()
                AppUtils.hideKeyboard(peopleFragment.editTextFilterSearch)
                peopleFragment.setupSearchField()
            }
            else -> {
                // Any position other than 0 to 4 lands here; the as? cast skips closing the drawer
                // when the host is not a NavigationDrawerActivity.
                peopleFragment.editTextFilterSearch.text.clear()
                UiHelper.hideView(peopleFragment.filterLoadingLayout)
                AppUtils.hideKeyboard(peopleFragment.editTextFilterSearch)
                (peopleFragment.context as? NavigationDrawerActivity)?.closeRightDrawer()
            }
        }
    }

}
