/*
 * Acts on values for NominationVotersActivity by the index fixed at construction. Index 0 ends a
 * refresh, index 1 applies a new list to the adapter through a computed diff, and other indexes
 * post a SwitchedRunnable on the UI thread.
 */
package app.recognition2

import androidx.lifecycle.Lifecycle
import app.diff.MixedItemDiffCallback
import com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable
import com.oblalin.aurora.sfcore.recognition_hub.activity.NominationVotersActivity
import strings.StringUtils

class NominationVotersCallback (
    private val activity: NominationVotersActivity,
    private val index:Int
): Function1<Any?,Unit>{
    override fun invoke(it1: Any?) {
        when(index){
            0 ->{
                activity.binding.refreshLayout.isRefreshing = false
                activity.isInitialized = false
            }
            1 ->{
                // A null list ends the call with no change.
                val listUpdated = it1 as ArrayList<Any?>? ?: return
                // Only update the list while the screen is resumed
                if(activity.lifecycle.currentState === Lifecycle.State.RESUMED){
                    val adapter = activity.adapter ?: return
                    val startingList = adapter.items as ArrayList<Any?>
                    val isDiff = activity.getViewModel().showLoader
                    // The diff is computed before startingList is cleared, because that same list
                    // object is handed to the callback; reversing the order would compare against
                    // an empty list.
                    val rc = StringUtils.calculateDiff(MixedItemDiffCallback(startingList, listUpdated, 7))
                    startingList.clear()
                    startingList.addAll(listUpdated)
                    rc.dispatchUpdatesTo(adapter)
                    adapter.showLoader = isDiff
                }
            }else ->{
            activity.runOnUiThread (SwitchedRunnable(10, null, activity))
        }
        }
    }
}
