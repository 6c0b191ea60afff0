package app.awareness

import androidx.lifecycle.viewModelScope
import app.core.base.AbstractRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Hands each participation record to [AwarenessParticipationUpdater] on the main dispatcher (kind
 * 1); kind 0 hands it to [AwarenessCheckUpdater] as a check configuration instead.
 */
class AwarenessStatusCollector(
    private val viewModel: AwarenessCheckViewModel,
    private val forceRefresh: Boolean,
    private val kind: Int,
) : FlowCollector<AbstractRecord> {

    override suspend fun emit(value: AbstractRecord) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            when (kind) {
                0 -> AwarenessCheckUpdater(value, viewModel, forceRefresh).update()
                else -> AwarenessParticipationUpdater(value, viewModel, forceRefresh).update()
            }
        }
    }
}
