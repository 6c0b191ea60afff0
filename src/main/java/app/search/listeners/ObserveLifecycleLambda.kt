/*
 * Collects the view model's searchState inside LifecycleHelper.runWithLifecycle, bound to the
 * fragment's view lifecycle rather than the fragment's own. Each state goes to a
 * StateFlowCollector built for this fragment with code 12.
 */
package app.search.listeners

import androidx.databinding.StateFlowCollector
import app.lifecycle.LifecycleHelper
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment

class ObserveLifecycleLambda(private val fragment: AutoCompleteSearchFragment) {
    suspend fun run() {
        LifecycleHelper.runWithLifecycle(fragment.viewLifecycleOwner.lifecycle) {
            fragment.viewModel.searchState.collect(StateFlowCollector(fragment, 12))
        }
    }
}
