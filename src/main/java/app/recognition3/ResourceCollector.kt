/*
 * Maps each Resource from the post flow to a UI reaction. It switches to the main dispatcher
 * before running the matching task.
 */
package app.recognition3

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ResourceCollector(private val viewModel: RecognitionViewModel) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        handleResource(value)
    }

    suspend fun handleResource(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> {
                // A Loading resource sets completionSignal to true through SignalCompletion.
                withContext(Dispatchers.Main) { SignalCompletion(viewModel).run() }
            }
            is Resource.Error -> {
                withContext(Dispatchers.Main) { ErrorHandlingTask(viewModel).run() }
            }
            is Resource.Success -> {
                // Data must be a BaseResponse or null, because any other type makes this cast
                // throw. Null data or a null status goes to FallbackErrorTask, and FeedPublisher
                // then checks for "success".
                val data = resource.data as BaseResponse<*>?
                val status = data?.status
                if (status != null) {
                    withContext(Dispatchers.Main) { FeedPublisher(viewModel, status).publish() }
                } else {
                    withContext(Dispatchers.Main) { FallbackErrorTask(viewModel).run() }
                }
            }
            // Start and NoData carry no outcome for this screen.
            else -> {}
        }
    }
}
