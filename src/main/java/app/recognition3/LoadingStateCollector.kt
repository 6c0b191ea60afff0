/*
 * Maps each Resource from the single-award fetch onto RecognitionViewModel: Loading sets loading
 * true, Error and Success set it false, and Success also stores the payload in awardsState. Writes
 * use setValue, so collection must happen on the main thread; a null Resource changes nothing.
 */
package app.recognition3

import com.oblalin.aurora.commons.model.recognition.TalteVan
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.FlowCollector

class LoadingStateCollector internal constructor(
    private val viewModel: RecognitionViewModel,
    category: Int
) : FlowCollector<Resource<*>?> {

    override suspend fun emit(value: Resource<*>?): Unit = handleResource(value)

    private fun handleResource(resource: Resource<*>?) {
        when {
            resource is Resource.Loading -> {
                viewModel.loading.setValue(true)
            }
            // Errors end the loading state.
            resource is Resource.Error -> {
                viewModel.loading.setValue(false)
            }
            resource is Resource.Success -> {
                viewModel.loading.setValue(false)
                @Suppress("UNCHECKED_CAST")
                viewModel.awardsState.value = resource.data as ArrayList<TalteVan>?
            }
        }
    }
}
