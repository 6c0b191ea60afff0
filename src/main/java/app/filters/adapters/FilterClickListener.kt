/*
 * Handles clicks on the people tab's filter and search controls, with one listener built for each
 * control. The action code given at construction decides what onClick does to the
 * PeopleTabFragment: clear all filters, reset the search, empty the filter search field, or close
 * the filter window. The fragment's views are read directly, so they must exist when the click
 * arrives.
 */
package app.filters.adapters

import android.view.View
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.NavigationDrawerActivity
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import util.AppUtils
import app.util.UiHelper

/**
 * The type Filter click listener.
 */
class FilterClickListener(
    private val peopleTabFragment: PeopleTabFragment,
    private val action: Int
) : View.OnClickListener {
    /**
     * Dispatches on action; any value other than the five constants, such as a code above 4, falls
     * to the last branch, which closes the filter window.
     */
    override fun onClick(view: View?) {
        when (action) {
            RESET_SEARCH_BUTTON_CLICK -> {
                peopleTabFragment.clearAllFilters()
            }

            RESET_SEARCH_BUTTON_VIEW_ALL_CLICK -> {
                // resetSearch runs only while the fragment is attached, so a click that arrives
                // after detach does nothing.
                if (peopleTabFragment.isAdded) {
                    peopleTabFragment.resetSearch()
                }
            }

            RESET_SEARCH_BUTTON3_VIEW_ALL_CLICK -> {
                if (peopleTabFragment.isAdded) {
                    val activity = peopleTabFragment.context as NavigationDrawerActivity?
                    if (activity != null) {
                        activity.enableSearchModeChrome(false)
                    }
                    peopleTabFragment.resetSearch()
                }
            }

            CLEAR_FILTER_SEARCH -> {
                peopleTabFragment.clearFilterSearch.visibility = View.GONE
                peopleTabFragment.filterSearchEditText.text.clear()
            }

            SEARCH_FILTER_CLOSE_ACTION_CLICK -> {
                peopleTabFragment.clearFilterSearch.visibility = View.GONE
                peopleTabFragment.filterSearchEditText.text.clear()
                // Unlike CLEAR_FILTER_SEARCH, this action also hides the keyboard and resets the
                // filter field.
                AppUtils.hideKeyboard(peopleTabFragment.filterSearchEditText)
                peopleTabFragment.resetFilterField()
            }

            else ->                 //close filter window
            {
                peopleTabFragment.filterSearchEditText.text.clear()
                UiHelper.hideView(peopleTabFragment.filterLoadingLayout)
                AppUtils.hideKeyboard(peopleTabFragment.filterSearchEditText)
                // as? gives null for any context that is not a NavigationDrawerActivity; the text,
                // loader and keyboard are then still handled, but the window is not closed.
                val activity = peopleTabFragment.context as? NavigationDrawerActivity
                if (activity != null) {
                    activity.closeFilterWindow()
                }
            }
        }
    }

    companion object {
        /**
         * The constant RESET_SEARCH_BUTTON_CLICK.
         */
        const val RESET_SEARCH_BUTTON_CLICK = 0

        /**
         * The constant RESET_SEARCH_BUTTON_VIEW_ALL_CLICK.
         */
        const val RESET_SEARCH_BUTTON_VIEW_ALL_CLICK = 1

        /**
         * The constant RESET_SEARCH_BUTTON3_VIEW_ALL_CLICK.
         */
        const val RESET_SEARCH_BUTTON3_VIEW_ALL_CLICK = 2

        /**
         * The constant CLEAR_FILTER_SEARCH.
         */
        const val CLEAR_FILTER_SEARCH = 3

        /**
         * The constant SEARCH_FILTER_CLOSE_ACTION_CLICK.
         */
        const val SEARCH_FILTER_CLOSE_ACTION_CLICK = 4
    }
}
