/*
 * Runs on the Timer thread when a debounced search fires, so each mode hands its work to the UI
 * thread with runOnUiThread through the fragment's activity, and posts nothing when that activity
 * is null. Only the two people-tab modes also require isAdded. The last branch passes this task
 * itself, whose @JvmField fields expose fragment and term to it.
 */
package app.filters.adapters

import androidx.appcompat.app.t0_2
import app.search6.SearchBackgroundTask
import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable
import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment as ZeusPeopleTabFragment
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchFragment
import java.util.TimerTask

/**
 * Posts the delayed search for the term to the UI thread.
 * Mode 0 serves the sfcore people tab, mode 1 the zeus people tab, any other mode the search screen.
 */
class SearchDelayTask(
    @JvmField val fragment: BaseCommonFragment,
    @JvmField val term: String,
    private val mode: Int
) : TimerTask() {
    override fun run() {
        // Mode 0 is what PeopleSearchWatcher schedules, with the trimmed term, or "" after a
        // deletion.
        when (mode) {
            0 -> {
                val peopleFragment = fragment as PeopleTabFragment
                if (peopleFragment.isAdded) {
                    peopleFragment.activity?.runOnUiThread(
                        t0_2(26, peopleFragment, term)
                    )
                }
            }
            1 -> {
                val peopleFragment = fragment as ZeusPeopleTabFragment
                if (peopleFragment.isAdded) {
                    peopleFragment.activity?.runOnUiThread(
                        SwitchedRunnable(21, peopleFragment, term)
                    )
                }
            }
            else -> (fragment as SearchFragment).activity?.runOnUiThread(SearchBackgroundTask(this, 0))
        }
    }

}
