/*
 * Reacts to updates for the manage-award show-all fragment, choosing by ktype: 0 fills the
 * adapter, 1 stops the refresh spinner, and any other value shows a toast for an Int event.
 * Adapter and toast updates run only while the view lifecycle is RESUMED, and the cast to
 * LifecycleRegistry throws for any other Lifecycle type.
 */
package showall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.sfcore.recognition_hub.fragments.show_all.ManageAwardListShowAllFragment
import com.simpplr.cb.arcfield.R

class AwardListShowAllCallback(
    @JvmField val fragment: ManageAwardListShowAllFragment,
    @JvmField val ktype: Int
) : @JvmSuppressWildcards ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (ktype) {
            0 -> {
                val values: ArrayList<AwardItem>? = p1 as ArrayList<AwardItem>?
                if ((fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED) {
                    // A null list is replaced with an empty one, so the adapter still gets a list;
                    // a null adapter skips the update.
                    fragment.adapter?.setItems(values ?: ArrayList<AwardItem>())
                }
            }

            1 -> {
                fragment.binding!!.refreshLayout.isRefreshing = false
            }

            else -> {
                val event: Int? = p1 as Int?
                if ((fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.RESUMED) {
                    // Event 3 shows the error string with true, and event 2 shows the skipped
                    // message with the current award name, which may be null; any other value,
                    // null included, shows nothing.
                    when (event) {
                        3 -> {
                            val statusTest = fragment.getString(R.string.error_something_went_wrong_try_later)
                            fragment.showAwardToast(
                                true, statusTest
                            )
                        }

                        2 -> {
                            val statusTest = fragment.getString(
                                R.string.recognition_hub_award_skipped_success_message,
                                fragment.viewModel.attachState.value?.award?.awardName
                            )
                            fragment.showAwardToast(
                                false, statusTest
                            )
                        }
                    }
                }
            }
        }
    }
}
