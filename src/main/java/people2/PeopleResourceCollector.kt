/*
 * Routes each Resource from a people flow into PeopleViewModel's LiveData, with the handling
 * chosen by the branch fixed at construction. Flows call emit, which forwards to handleResource.
 * Loading, Success and Error update the empty-state and error flags. Success casts the
 * BaseResponse result to the type that the branch posts: a list of PeopleItem, PagedItems or
 * PeopleContentResult.
 */
package people2

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.people.PeopleContentResult
import com.oblalin.aurora.commons.model.people.PeopleItem
import app.response3.PagedItems
import app.net.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import util.hasItems

class PeopleResourceCollector(
    private val viewModel: PeopleViewModel,
    private val branch:    Int
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) = handleResource(value)

    /* branch 0 → PersistListLambda */
    /* branch 1 → SearchTermLambda */
    /* any other branch → PeopleViewModel.fetchPeople() */

    suspend fun handleResource(resource: Resource<*>) {
        when (branch) {
            // This branch sets emptyState through value, which LiveData accepts only on the main
            // thread; persistList collects it on Dispatchers.Main.
            0 -> {
                when (resource) {
                    is Resource.Loading -> viewModel.emptyState.value = true

                    is Resource.Error   -> {
                        viewModel.emptyState.value = false
                        viewModel.hasError.postValue(true)
                        resource.throwable?.let { viewModel.showErrorState(it, 0, false) }
                    }

                    is Resource.Success -> {
                        viewModel.emptyState.value = false
                        viewModel.hasError.postValue(true)
                        // A null data or result posts null. A non-null result that is not an
                        // ArrayList throws ClassCastException.
                        var peopleItem = (resource.data as BaseResponse<*>?)?.result as ArrayList<PeopleItem>?
                        viewModel.peopleLiveData.postValue(peopleItem)
                    }

                    else -> {}

                }
            }
            // Only Success does anything here: the paged filter options go to categoryLiveData,
            // while loading and errors change nothing.
            1 -> {
                when (resource) {
                    is Resource.Loading -> {}

                    is Resource.Success -> viewModel.categoryLiveData.postValue((resource.data as BaseResponse<*>?)?.result as PagedItems?)

                    is Resource.Error   -> {}

                    else -> {}

                }
            }
            else -> {
                // This branch uses postValue because fetchPeople collects it on Dispatchers.IO.
                when (resource) {
                    is Resource.Loading -> viewModel.emptyState.postValue(true)

                    is Resource.Success -> {
                        viewModel.emptyState.postValue(false)
                        val finalResult = (resource.data as BaseResponse<*>?)?.result as PeopleContentResult?
                        // Leave the signed-in person out of the list
                        val filteredPeople = finalResult?.listOfItems?.filter {
                            // Each item is checked against the stored id, so with three items and
                            // one matching, two remain.
                            it.peopleId != AppPreferences.getPeopleId()
                        }

                        // When listOfItems is null the filter yields null and the list is left
                        // as it is.
                        filteredPeople?.let { finalResult?.listOfItems = it as ArrayList<PeopleItem> }
                        // The result is posted even when it is null.
                        viewModel.itemsLiveData.postValue(finalResult)
                    }

                    is Resource.Error -> {
                        viewModel.emptyState.postValue(false)
                        // Setting errorLiveData.value needs the main thread, while this collector
                        // runs on IO.
                        withContext(Dispatchers.Main) {
                            viewModel.errorLiveData.value = null
                            resource.throwable?.let {
                                // If an earlier fetch left items in itemsLiveData, 1 is passed;
                                // otherwise 0.
                                val previousItems = viewModel.itemsLiveData.value as PeopleContentResult?
                                viewModel.showErrorState(it, if (previousItems?.listOfItems.hasItems()) 1 else 0, false)
                            }
                        }
                    }

                    else -> {}
                }

            }
        }
    }
}
