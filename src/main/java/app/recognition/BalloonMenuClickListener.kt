package app.recognition

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the reply of a recognition request for [viewModel]; [kind] 2 is the save request, whose
 * success marks the recognition saved and whose failure reports the pending feed item as failed.
 */
class BalloonMenuClickListener(
    private val viewModel: AwardRecognitionViewModel,
    private val kind: Int
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        if (kind == 2) {
            when (value) {
                is Resource.Success -> viewModel.onRecognitionSaved()
                is Resource.Error -> viewModel.onRecognitionFailed()
                else -> {}
            }
        }
    }
}
