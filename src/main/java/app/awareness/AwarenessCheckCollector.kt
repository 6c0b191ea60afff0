package app.awareness

import androidx.lifecycle.viewModelScope
import app.core.base.AbstractRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Hands each awareness check record to its updater on the main dispatcher, since the updaters set
 * LiveData values. Kind 0 is the check configuration; any other kind is the participation status.
 */
class AwarenessCheckCollector(
    private val viewModel: AwarenessCheckViewModel,
    private val refresh: Boolean,
    private val kind: Int,
) : FlowCollector<AbstractRecord> {

    override suspend fun emit(value: AbstractRecord) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            when (kind) {
                0 -> AwarenessCheckUpdater(value, viewModel, refresh).update()
                else -> AwarenessParticipationUpdater(value, viewModel, refresh).update()
            }
        }
    }
}
