/*
 * Maps each Resource emitted by a repository flow onto view model state, with the constructor's
 * type choosing one of five handlers. Mode 0 handles activity results, mode 1 hands each state to
 * a separate handler object, mode 2 handles colleagues, mode 3 is the one PostDirectAwardLambda
 * uses, and any other value takes the fallback branch. Loading, Error and Success drive the
 * loading flag and the screen state, and every branch ignores any other Resource subtype. Most
 * branches switch to the main dispatcher before writing view model state, while mode 2 posts from
 * the collector's own context.
 */
package app.recognition.hub2

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition_hub.ActivityResponse
import com.oblalin.aurora.commons.model.recognition_hub.ColleaguesList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.collections.ListUtils

// type selects which screen state the collected resources drive
class ResourceStateCollector(
    private val viewModel: RecognitionComposeViewModel,
    private val type: Int
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        handleResourceState(value)
    }

    suspend fun handleResourceState(state: Resource<*>) {
        when (type) {
            0 -> {
                // Modes 0 and 1 write 8 to spinnerVisibility for every state, before checking
                // which state arrived.
                viewModel.spinnerVisibility.value = 8
                if (state is Resource.Loading) {
                    withContext(Dispatchers.Main) { viewModel.loading.postValue(true) }
                } else if (state is Resource.Error) {
                    withContext(Dispatchers.Main) { viewModel.loading.postValue(false) }
                } else if (state is Resource.Success) {
                    withContext(Dispatchers.Main) {
                        viewModel.loading.postValue(false)
                        // The state moves to 2 before the data check, so a Success carrying null
                        // data still sets 2 and then also reports an error.
                        viewModel.recognitionState.value = 2
                        val response = state.data as ActivityResponse?
                        if (response != null) {
                            viewModel.activityResults.value = response.results
                        } else {
                            viewModel.reportError(Throwable("Genric"), 0, false)
                        }
                    }
                }
            }
            1 -> {
                viewModel.spinnerVisibility.value = 8
                when (state) {
                    is Resource.Loading -> withContext(Dispatchers.Main, ShowLoadingFlagLambda(viewModel))
                    is Resource.Error -> withContext(Dispatchers.Main, ErrorResultHandler(viewModel, state))
                    is Resource.Success -> withContext(Dispatchers.Main, SuccessResultHandler(viewModel, state))
                    else -> {}
                }
            }
            2 -> {
                // Set for every state, Loading included, before any branching.
                viewModel.colleaguesRequested.value = true
                val loading = viewModel.loading
                if (state is Resource.Loading) {
                    loading.postValue(true)
                } else if (state is Resource.Error) {
                    loading.postValue(false)
                    viewModel.resultEvent.postValue(null)
                } else if (state is Resource.Success) {
                    loading.postValue(false)
                    val response = state.data as ColleaguesList?
                    if (ListUtils.isNotEmpty(response?.results)) {
                        viewModel.colleaguesData.postValue((state.data as ColleaguesList?)?.results)
                    }
                    viewModel.resultEvent.postValue(null)
                }
            }
            3 -> {
                // Mode 3 differs from the fallback only for Loading, which goes to
                // ShowLoadingCoroutine, and Success, which sets state 2 directly; Error handling
                // is the same in both.
                when (state) {
                    is Resource.Loading -> withContext(Dispatchers.Main, ShowLoadingCoroutine(viewModel))
                    is Resource.Error -> withContext(Dispatchers.Main) {
                        viewModel.loading.postValue(false)
                        viewModel.recognitionState.value = 3
                    }
                    is Resource.Success -> withContext(Dispatchers.Main) {
                        viewModel.loading.postValue(false)
                        viewModel.recognitionState.value = 2
                    }
                    else -> {}
                }
            }
            else -> {
                if (state is Resource.Loading) {
                    withContext(Dispatchers.Main) { viewModel.loading.postValue(true) }
                } else if (state is Resource.Error) {
                    withContext(Dispatchers.Main) {
                        viewModel.loading.postValue(false)
                        viewModel.recognitionState.value = 3
                    }
                } else if (state is Resource.Success) {
                    // Success is handed entirely to HideLoadingLambda; this branch writes no state
                    // value itself.
                    withContext(Dispatchers.Main, HideLoadingLambda(viewModel))
                }
            }
        }
    }
}
