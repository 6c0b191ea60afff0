/*
 * Reacts to text typed into the people tab's search fields. Mode 0 serves the filter search: while
 * the network is available and the field has focus, it shows the loading state and restarts a
 * delay timer, so only the last edit runs a SearchDelayTask. Any other mode toggles the clear
 * button and either reloads the people list or refreshes the filters.
 */
package app.people.tab

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment

import app.filters.adapters.SearchDelayTask
import util.AppUtils

import java.util.Timer

class PeopleSearchTextWatcher(
    val fragment: PeopleTabFragment, val mode: Int
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {

                if (AppUtils.isNetworkAvailable() && fragment.getFilterSearchEditText().hasFocus()) {
                    val str = s.toString().trim { it <= ' ' }
                    val shouldMakeSearchAfterDelay = str.length > 0
                    val timerDelay = fragment.searchDelay
                    if (shouldMakeSearchAfterDelay && str.length > 2) {
                        fragment.filterLoadingLayout.setVisibility(View.VISIBLE)
                        fragment.filtersDataRecyclerview.setVisibility(View.GONE)
                        fragment.errorFilterTextView.setVisibility(View.GONE)
                        fragment.clearFilterSearch.setVisibility(View.VISIBLE)
                        fragment.filterCancelTextView.setVisibility(View.VISIBLE)

                        // A cancelled Timer cannot schedule again, so a new one is created.
                        // Cancelling drops the pending search, so typing "abcd" quickly runs only
                        // the search for "abcd".
                        fragment.loadTimer.cancel()
                        fragment.loadTimer = Timer()
                        fragment.loadTimer.schedule(SearchDelayTask(fragment, str, 1), timerDelay)
                    } else if (before == 3 && count == 2 || before > 2 && before > count && count == 0) {
                        fragment.filterLoadingLayout.setVisibility(View.VISIBLE)
                        fragment.filtersDataRecyclerview.setVisibility(View.GONE)
                        fragment.errorFilterTextView.setVisibility(View.GONE)
                        fragment.clearFilterSearch.setVisibility(View.GONE)
                        fragment.loadTimer.cancel()
                        fragment.loadTimer = Timer()
                        fragment.loadTimer.schedule(SearchDelayTask(fragment, "", 1), timerDelay)
                    }
                }
            }
            else -> {
                if (fragment.isVisible && fragment.isAdded) {
                    val s2: String = s.toString().trim { it <= ' ' }
                    if (s2.length > 0) {
                        fragment.clearSearch.setVisibility(View.VISIBLE)
                    } else {
                        fragment.clearSearch.setVisibility(View.GONE)
                    }
                    // Keys longer than two characters clear the list and schedule a load; shorter
                    // ones, including an empty field, refresh the filters.
                    if (s2.length > 2) {
                        fragment.clearPeopleList()
                        fragment.scheduleLoad(true)
                    } else {
                        fragment.refreshFilters()
                    }

                }
            }
        }

    }

    override fun afterTextChanged(s: Editable?) {

    }
}
