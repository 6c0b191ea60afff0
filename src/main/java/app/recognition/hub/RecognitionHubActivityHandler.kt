/*
 * Updates the recognition activity list from observed values, with kind choosing the action.
 */
package app.recognition.hub

import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubActivityFragment

class RecognitionHubActivityHandler(
    private val fragment: RecognitionHubActivityFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // For kinds other than 0, value must be a Boolean and only false is applied, which stops
        // the refresh spinner.
        when (kind) {
            0 -> if (value != null) {
                val activitiesData = fragment.viewModel.activityResults.value
                if (activitiesData != null) fragment.adapter?.updateItems(ArrayList<Any>(activitiesData))
                // With 11 or fewer items the list jumps back to the top; with 12 or more it keeps
                // its position.
                if (fragment.viewModel.activityItems.size <= 11) fragment.binding!!.recyclerView.layoutManager?.scrollToPosition(
                    0,
                )
            }
            else -> if (!(value as Boolean)) fragment.binding!!.refreshLayout.isRefreshing = value
        }
    }
}
