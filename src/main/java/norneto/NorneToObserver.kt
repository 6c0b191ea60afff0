/*
 * LiveData observer for NorneToFragment whose mode picks its reaction. Mode 0 casts the value to a
 * date model and posts a t0_2 task built with the fragment and that model onto the list view.
 * Other modes expect a list and attach a paging scroll listener when it is non-empty.
 */
package norneto

import androidx.appcompat.app.t0_2
import androidx.lifecycle.Observer
import app.dates.EventDetailDateModel
import com.oblalin.aurora.sfcore.norneto.view.NorneToFragment

/**
 * Observer for must-read LiveData
 */
class NorneToObserver(
    val fragment: NorneToFragment,
    val mode: Int
) : Observer<Any?> {
    override fun onChanged(items: Any?) {
        when (mode) {
            0 -> {
                items as EventDetailDateModel?
                fragment.binding.listView.post(t0_2(23,fragment, items))
            }
            else -> {
                val list = items as List<*>
                // An empty list attaches nothing; the listener added runs in mode 0, which loads
                // further pages on scroll.
                if (list.isNotEmpty()) {
                    fragment.binding.listView.addOnScrollListener(
                        NorneToScrollListener(fragment, 0)
                    )
                }
            }
        }
    }
}
