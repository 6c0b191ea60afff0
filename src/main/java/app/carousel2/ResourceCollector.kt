/*
 * Applies each Resource from the carousel flows to the CarouselViewModel, choosing the handling by
 * mode. Mode 0 treats the data as a tile list, and any other mode treats it as home models. Errors
 * either post a generic error or only refresh the carousel. Successes fill the view model's items
 * and live data.
 */
package app.carousel2

import app.carousel2.CarouselViewModel.Companion.refreshCarousel
import app.home.model2.HomeTileModel
import app.home.model2.SiteFollowUnfollowData
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import kotlinx.coroutines.flow.FlowCollector

class ResourceCollector(val repository: CarouselViewModel, val isRefresh: Boolean, val mode: Int) :
    FlowCollector<Resource<*>> {
    suspend fun handleResource(it: Resource<*>) {
        when (mode) {
            0 -> {
                when (it) {
                    is Resource.Error -> {
                        if (!repository.isPaused)
                            repository.errorLiveData.postValue(Throwable("Genric"))
                    }
                    is Resource.Success -> {
                        // Null and empty lists both post the generic error unless the view model
                        // is paused. A non-null empty list still goes on to loadItems.
                        if ((it.data as Collection<*>?).isNullOrEmpty() && !repository.isPaused)
                            repository.errorLiveData.postValue(Throwable("Genric"))
                        (it.data as List<HomeTileModel>?)?.let { data -> repository.loadItems(data, isRefresh) }
                    }
                    else -> Unit
                }
            }
            else -> {
                when (it) {
                    is Resource.Error -> {
                        repository.refreshCarousel(isRefresh)
                    }
                    is Resource.Success -> {

                        // On a refresh the paused flag is cleared and resultLiveData gets true
                        // before any model is handled.
                        if (isRefresh) {
                            repository.isPaused = false
                            repository.resultLiveData.postValue(true)
                        }

                        (it.data as Iterable<HomeBaseModel>).forEach { homeBaseModel ->

                            if (!repository.isPaused)
                                // Once a model reports available data, isPaused stays true for the
                                // rest of the list, because it is only reassigned while false.
                                repository.isPaused = homeBaseModel.isDataAvailable()

                            // Stores the model at the slot named by its typeOfData.
                            repository.items[homeBaseModel.typeOfData] = homeBaseModel
                            val statusPair = Pair(homeBaseModel.typeOfData, homeBaseModel)
                            repository.statusLiveData.postValue(statusPair)
                            val latest = repository.latest
                            if (latest != null) {
                                // first throws NoSuchElementException if items holds no
                                // SiteFollowUnfollowData while latest is set. Otherwise the
                                // updated model is posted again as type 1.
                                val homeCarousalModel = repository.items.first { item -> item is SiteFollowUnfollowData }
                                if (homeCarousalModel is SiteFollowUnfollowData) {
                                    homeCarousalModel.siteResultData = latest
                                    repository.statusLiveData.postValue(Pair(1, homeCarousalModel))
                                }
                            }
                        }
                        repository.refreshCarousel(isRefresh)
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Flow.collect delivers each value through emit, and all of the handling is done in
     * handleResource.
     */
    override suspend fun emit(value: Resource<*>) {
        handleResource(value)
    }

}
