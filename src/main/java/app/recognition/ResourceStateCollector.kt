/*
 * Casts each emitted value to Resource and reacts according to mode. Mode 0 updates loading and
 * the award list directly in the collecting context. Mode 1 and every other mode switch to the
 * main dispatcher and hand loading, error and success to small handler classes. A value that is
 * not a Resource throws ClassCastException in emit.
 */
package app.recognition

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition.PeopleAwardList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ResourceStateCollector(private val viewModel: AwardRecognitionViewModel, private val mode: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        this.handleResource(value as Resource<*>)
    }

    suspend fun handleResource(resource: Resource<*>) {
        when (mode) {
            0 -> {
                // Resources other than Loading, Error or Success are ignored in every mode.
                if (resource is Resource.Loading) {
                    viewModel.loading.setValue(true)
                } else if (resource is Resource.Error) {
                    viewModel.loading.setValue(false)
                    val throwable = resource.throwable
                    if (throwable != null) {
                        // In mode 0, only error reporting moves to the main dispatcher, and a null
                        // throwable just ends loading.
                        withContext(Dispatchers.Main) {
                            ThrowableReportJob(viewModel, throwable).run()
                        }
                    }
                } else if (resource is Resource.Success) {
                    viewModel.loading.setValue(false)
                    // Null data or null results leave awardItems null; otherwise the results are
                    // copied into a new mutable list.
                    viewModel.awardItems.value = (resource.data as PeopleAwardList?)?.results?.toMutableList()
                }
            }
            1 -> {
                if (resource is Resource.Loading) {
                    withContext(Dispatchers.Main) {
                        LoadingStateStarter(viewModel).run()
                    }
                } else if (resource is Resource.Error) {
                    withContext(Dispatchers.Main) {
                        LoadingStateStopper(viewModel).run()
                    }
                } else if (resource is Resource.Success) {
                    withContext(Dispatchers.Main) {
                        RecognitionSuccessHandler(viewModel).run()
                    }
                }
            }
            else -> {
                if (resource is Resource.Loading) {
                    withContext(Dispatchers.Main) {
                        ShowProgressLambda(viewModel).run()
                    }
                } else if (resource is Resource.Error) {
                    withContext(Dispatchers.Main) {
                        ClearLoadingState(viewModel).run()
                    }
                } else if (resource is Resource.Success) {
                    withContext(Dispatchers.Main) {
                        HandleRecognitionSuccess(viewModel).run()
                    }
                }
            }
        }
    }
}
