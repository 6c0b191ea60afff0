/*
 * Observer for NorneToFragment whose mode picks the reaction. Mode 0 takes an EventDetailDateModel
 * and defers work on it to the recycler view's message queue. Any other mode attaches the paging
 * scroll listener once the list has items.
 */
package norneto.view

import androidx.lifecycle.Observer
import app.dates.EventDetailDateModel
import com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable
import com.oblalin.aurora.zeus.norneto.view.NorneToFragment

class NorneToObserver(
    private val mode: Int,
    private val fragment: NorneToFragment,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val emitter = value as EventDetailDateModel
                fragment.binding.recyclerView.post(
                    SwitchedRunnable(20, fragment, emitter),
                )
            }
            else -> {
                val response = value as List<*>
                // A null or empty list attaches no listener, so no paging starts.
                if (!response.isNullOrEmpty()) {
                    fragment.binding.recyclerView.addOnScrollListener(
                        NorneToScrollListener(
                            0,
                            fragment,
                        ),
                    )
                }
            }
        }
    }
}
