package app.filters.adapters

import com.oblalin.aurora.commons.base.BaseCommonFragment
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment as ZeusPeopleTabFragment
import java.util.TimerTask

/**
 * Posts the people reload to the UI thread while the fragment is attached.
 * Mode 0 serves the sfcore people tab, any other mode the zeus one.
 */
class DelayedUiTask(
    private val fragment: BaseCommonFragment,
    private val shouldClearFilter: Boolean,
    private val mode: Int
) : TimerTask() {
    /**
     * Runs on the timer thread, so the reload has to be posted to the UI thread.
     */
    override fun run() {
        when (mode) {
            0 -> {
                val peopleFragment = fragment as PeopleTabFragment
                // A detached fragment has no activity, so the reload is dropped after it leaves.
                if (peopleFragment.isAdded) {
                    peopleFragment.activity?.runOnUiThread(
                        PeopleTaskRunnable(peopleFragment, shouldClearFilter, 0)
                    )
                }
            }
            else -> {
                // Any mode other than 0 must be given a zeus people fragment, or the cast throws.
                val peopleFragment = fragment as ZeusPeopleTabFragment
                if (peopleFragment.isAdded) {
                    peopleFragment.activity?.runOnUiThread(
                        PeopleTaskRunnable(peopleFragment, shouldClearFilter, 2)
                    )
                }
            }
        }
    }
}
