/*
 * Reacts to each text change in one of the people tab's two search fields, chosen by mode. The
 * filter-value mode shows a loading state and debounces through the fragment's shared
 * debounceTimer, so only the last change within debounceDelayMs runs a SearchDelayTask. The people
 * mode reloads at once on every change. Only onTextChanged does any work.
 */
package app.filters.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.util.AppUtils
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import java.util.Timer

/**
 * Mode 0 watches the filter value search, any other mode the people search.
 */
class PeopleSearchWatcher(private val fragment: PeopleTabFragment, private val mode: Int) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                // Offline, or while the filter search field lacks focus, no change schedules a
                // search.
                if (AppUtils.isNetworkAvailable()) {
                    if (fragment.filterSearchEditText.hasFocus()) {
                        // Trimming drops leading and trailing characters up to the space code, so
                        // "  an " has length 2 and is not searched.
                        var term = s.toString().trim { it <= ' ' }
                        val searchDelay = fragment.debounceDelayMs
                        if (term.length > 2) {
                            fragment.filterLoadingLayout.visibility = View.VISIBLE
                            fragment.filtersDataRecyclerView.visibility = View.GONE
                            fragment.errorFilterText.visibility = View.GONE
                            fragment.clearFilterSearch.visibility = View.VISIBLE
                            fragment.filterCancelTextView.visibility = View.VISIBLE
                            // A cancelled java.util.Timer cannot schedule again, so each change
                            // cancels the pending task and installs a new timer; typing "anna"
                            // quickly leaves one task, for "anna".
                            fragment.debounceTimer.cancel()
                            fragment.debounceTimer = Timer()
                            fragment.debounceTimer.schedule(
                                SearchDelayTask(
                                    fragment, term, 0
                                ), searchDelay
                            )
                        } else {
                            // Matches deletions that leave fewer than three characters: three
                            // characters replaced by two (before 3, count 2), or three or more
                            // removed at once, e.g. clearing "anna" gives before 4, count 0.
                            if ((before == 3 && count == 2)
                                || (before > 2 && before > count && count == 0)) {
                                // text was deleted: cancel the pending search and search again with an empty term
                                fragment.filterLoadingLayout.visibility = View.VISIBLE
                                fragment.filtersDataRecyclerView.visibility = View.GONE
                                fragment.errorFilterText.visibility = View.GONE
                                // Unlike the typing path, the clear button is hidden and the
                                // cancel text is left unchanged.
                                fragment.clearFilterSearch.visibility = View.GONE
                                fragment.debounceTimer.cancel()
                                fragment.debounceTimer = Timer()
                                fragment.debounceTimer.schedule(
                                    SearchDelayTask(
                                        fragment, "", 0
                                    ), searchDelay
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // This mode checks neither the network nor focus; every change while the fragment
                // is visible and added starts a load.
                if (fragment.isVisible && fragment.isAdded) {
                    var term = s.toString().trim { it <= ' ' }
                    if (term.isNotEmpty()) {
                        fragment.clearSearch.visibility = View.VISIBLE
                    } else {
                        fragment.clearSearch.visibility = View.GONE
                    }
                    // Terms of three or more characters clear the list and schedule a fresh load;
                    // shorter ones, including empty, fall back to loadFilters.
                    if (term.length > 2) {
                        fragment.resetListAndLoad()
                        fragment.scheduleLoad(true)
                    } else {
                        fragment.loadFilters()
                    }
                }
            }
        }
    }

    /**
     * Both stay empty because all handling happens in onTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
