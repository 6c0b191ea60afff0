/*
 * Passes recognize-with-award show-all results to the fragment by ktype: 0 updates the adapter
 * only while the view lifecycle is RESUMED, and any other value stops the refresh spinner.
 */
package showall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.RecognizeWithAwardShowAllFragment

class RecognizeWithAwardShowAllCallback(
    @JvmField val fragment: RecognizeWithAwardShowAllFragment,
    @JvmField val ktype: Int
) : @JvmSuppressWildcards ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (ktype) {
            0 -> {
                val values: ArrayList<AwardItem>? = p1 as ArrayList<AwardItem>?
                if ((fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED) {
                    // A null list becomes an empty one, and a null adapter skips the update.
                    fragment.adapter?.setItems(values ?: ArrayList<AwardItem>())
                }
            }

            else -> {
                // This throws if binding is null when the callback runs.
                fragment.binding!!.refreshLayout.isRefreshing = false
            }
        }
    }
}
