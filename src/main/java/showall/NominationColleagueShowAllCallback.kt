/*
 * Passes nomination show-all results to the fragment by ktype: 0 updates the adapter only while
 * the view lifecycle is RESUMED, and any other value stops the refresh spinner.
 */
package showall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem as Nomination
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.NominationColleagueShowAllFragment

class NominationColleagueShowAllCallback(
    @JvmField val fragment: NominationColleagueShowAllFragment,
    @JvmField val ktype: Int
) : @JvmSuppressWildcards ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (ktype) {
            0 -> {
                val values: ArrayList<Nomination>? = p1 as ArrayList<Nomination>?
                if ((fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED) {
                    // A null list becomes an empty one, and a null adapter skips the update.
                    fragment.adapter?.updateData(values ?: ArrayList())
                }
            }

            else -> {
                // This throws if binding is null when the callback runs.
                fragment.binding!!.pullRefreshLayout.isRefreshing = false
            }
        }
    }
}
