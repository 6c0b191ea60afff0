/*
 * Applies each resource from a people flow to the view model, with dispatchCase choosing how. Case
 * 0 tracks the pending flag, sets online mode and posts a list of filter items. Case 1 passes
 * pages of filter values to the view model on the main dispatcher. Case 2 posts a ready
 * PeopleContentResult. Any other case wraps a bare list of people into one. Cases 2 and above
 * remove the current user before posting and send errors to a lambda run on the main dispatcher.
 */
package app.people8

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.people.PeopleContentResult
import com.oblalin.aurora.commons.model.people.PeopleItem
import app.coroutines.CoroutineLauncher
import app.filter.FilterItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import peoplefilter.PeopleFilterResponse

/**
 * dispatchCase is fixed per collector; PeopleDataSaver uses 0 and PeopleFilterSearch uses 1.
 */
class ResourceCollector(private val viewModel: PeopleViewModel, private val dispatchCase: Int) :
    FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        handleResource(value)
    }

    private suspend fun handleResource(resource: Resource<*>) {
        when (dispatchCase) {
            // Case 0 sets pendingAction through value, while cases 2 and above use postValue.
            // Error and Success both clear the flag and post true to onlineMode.
            0 -> {
                when {
                    resource is Resource.Loading -> {
                        viewModel.pendingAction.value = true
                    }

                    resource is Resource.Error -> {
                        viewModel.pendingAction.value = false
                        viewModel.onlineMode.postValue(true)
                        resource.apply {
                            // Only errors that carry a throwable are reported, with 0 and false as
                            // the other arguments.
                            throwable?.let { viewModel.reportError(it, 0, false) }
                        }
                    }

                    resource is Resource.Success -> {
                        viewModel.pendingAction.value = false
                        viewModel.onlineMode.postValue(true)
                        // The result is cast to a filter item list without checking its elements;
                        // null data or a null result posts null to loadingLiveData.
                        val filters = (resource.data as BaseResponse<*>?)?.result as ArrayList<FilterItem>?
                        viewModel.loadingLiveData.postValue(filters)
                    }
                }
            }

            1 -> {
                when {
                    // Case 1 ignores Loading and Error, so failures leave the filter values unchanged
                    // and no pending flag is set.
                    resource is Resource.Loading -> {
                    }

                    resource is Resource.Success -> {
                        // The filter values come as a PeopleFilterResponse; the page is applied on
                        // the main thread, where the screen's observers add to the same list.
                        val items = (resource.data as PeopleFilterResponse?)?.result?.listOfItems
                        CoroutineLauncher.runOn(Dispatchers.Main) {
                            viewModel.onFilterValues(items)
                        }
                    }

                    resource is Resource.Error -> {
                    }
                }
            }

            // Case 2 expects the response's result to already be a PeopleContentResult, and null
            // data posts null. removeCurrentUser receives the result before it is posted.
            2 -> {
                when {
                    resource is Resource.Loading -> {
                        viewModel.pendingAction.postValue(true)
                    }

                    resource is Resource.Success -> {
                        viewModel.pendingAction.postValue(false)
                        val result = (resource.data as BaseResponse<*>?)?.result as PeopleContentResult?
                        PeopleViewModel.removeCurrentUser(viewModel, result)
                        viewModel.resultLiveData.postValue(result)
                    }

                    resource is Resource.Error -> {
                        viewModel.pendingAction.postValue(false)
                        // Errors here go to PeopleErrorHandlerLambda, whereas the default case
                        // uses PeopleErrorReportLambda.
                        CoroutineLauncher.runOn(Dispatchers.Main) {
                            PeopleErrorHandlerLambda(viewModel, resource).invoke()
                        }
                    }
                }

            }

            else -> {
                // Any other dispatchCase, such as 3, expects the result to be a bare list of
                // people items.
                when {
                    resource is Resource.Loading -> {
                        viewModel.pendingAction.postValue(true)
                    }

                    resource is Resource.Success -> {
                        viewModel.pendingAction.postValue(false)
                        // A null body or result becomes an empty list. Observers then get an empty
                        // PeopleContentResult, while case 2 in the same situation posts null.
                        val result = PeopleContentResult(
                            listOfItems = ((resource.data as BaseResponse<*>?)?.result as ArrayList<PeopleItem>?)
                                ?: ArrayList()
                        )
                        PeopleViewModel.removeCurrentUser(viewModel, result)
                        viewModel.resultLiveData.postValue(result)
                    }

                    resource is Resource.Error -> {
                        viewModel.pendingAction.postValue(false)
                        CoroutineLauncher.runOn(Dispatchers.Main) {
                            PeopleErrorReportLambda(viewModel, resource).invoke()
                        }
                    }
                }
            }
        }
    }
}
