/*
 * Loads two kinds of content through a repository and publishes progress, results and failures as
 * flows for a screen to collect. Each load method marks its own loading state busy, builds a
 * request map, turns it into a JSON string and collects the repository's flow on the IO
 * dispatcher. Thrown errors become an ErrorState, so success and failure meet in one collector,
 * which clears the busy flag, stores the message or data and forwards any throwable. Both methods
 * write loadCompleteLiveData and errorLiveData.
 */
package app.contentfilter

import androidx.lifecycle.viewModelScope
import app.feed.viewmodel.BaseViewModel
import app.core.base.BaseResponseResult
import app.core.base.ErrorState
import app.core.base.LoadingState
import app.util.AppUtils
import maps.MapUtils.createWeakMap
import maps.MapUtils.newWeakMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContentFilterViewModel (
    siteContentFilterRepository: ContentFilterRepository,
) :BaseViewModel(null){
    private val repository: ContentFilterRepository? = siteContentFilterRepository
    /**
     * Busy flag for loadContent; its second field holds the error message on failure, or the
     * result data as text on success.
     */
    val contentLoadingState: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState(false, ""))
    /**
     * Same role as contentLoadingState, but written only by loadFilteredContent.
     */
    val filterLoadingState: MutableStateFlow<LoadingState> = MutableStateFlow(LoadingState(false, ""))
    /** The failure of each content or filtered-content request (a network error), for the screen to show. */
    val errorLiveData = MutableSharedFlow<Throwable>(extraBufferCapacity = 1)
    /**
     * Whether a content or filtered-content request is still running: true when one starts, false
     * once its result has arrived (null before the first request).
     */
    val loadCompleteLiveData = MutableStateFlow<Boolean?>(null)

    /**
     * Fetches a page of 16 items for term; a null or non-positive offset asks for the first page,
     * so offset 32 sends nextPageToken 32 while offset 0 sends none.
     */
    fun loadContent(offset:Int?, term : String?){
        contentLoadingState.value = LoadingState(true,"")
        loadCompleteLiveData.value = true
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared; the
        // StateFlow values may be set from this IO thread.
        viewModelScope.launch(Dispatchers.IO){
            repository?.let {

                val hashMapData = newWeakMap("size",
                    "16")


                hashMapData["term"] = term
                if (offset != null) {
                    if(offset>0)hashMapData["nextPageToken"] = offset
                }

                val jsonObject: String = AppUtils.mapToJsonString(hashMapData)
                // failures reach the collector as an ErrorState
                it.getContentAuthor(jsonObject).catch {
                        // Inside catch, it still names the repository, so the repository's
                        // toNetworkError wraps the thrown exception.
                        exception ->
                    emit(ErrorState(null, "error", it.toNetworkError(exception)))
                }.collect{
                    when (it) {
                        is ErrorState -> {
                            loadCompleteLiveData.value = false
                            contentLoadingState.value = LoadingState(false, it.message)
                            // tryEmit never suspends; with no replay, an error emitted while
                            // nothing collects is dropped.
                            it.throwable?.let { error -> errorLiveData.tryEmit(error) }
                        }
                        is BaseResponseResult -> {
                            loadCompleteLiveData.value = false


                            // The result data reaches the screen only as its toString text.
                            contentLoadingState.value = LoadingState(false, it.data.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * Works like loadContent but also sends siteId and sortBy createdNewest, and reports through
     * filterLoadingState; null term or siteId values are still put in the map.
     */
    fun loadFilteredContent(term : String?, siteId : String?, offset:Int?){
        filterLoadingState.value = LoadingState(true,"")
        loadCompleteLiveData.value = true
        viewModelScope.launch(Dispatchers.IO){
            repository?.let {

                val hashMapData =  createWeakMap("size",
                    "16", "sortBy", "createdNewest")
                hashMapData["siteId"] = siteId
                hashMapData["term"] = term

                if (offset != null) {
                    if(offset>0)hashMapData["nextPageToken"] = offset
                }


                val jsonObject: String =
                    AppUtils.mapToJsonString(hashMapData)
                // failures reach the collector as an ErrorState
                it.getContentPageCategories(jsonObject).catch {
                        exception ->
                    emit(ErrorState(null, "error", it.toNetworkError(exception)))
                }.collect{
                    when (it) {
                        is ErrorState -> {
                            loadCompleteLiveData.value = false
                            filterLoadingState.value = LoadingState(false, it.message)
                            it.throwable?.let { error -> errorLiveData.tryEmit(error) }
                        }
                        is BaseResponseResult -> {
                            loadCompleteLiveData.value = false


                            filterLoadingState.value = LoadingState(false, it.data.toString())
                        }
                    }
                }
            }
        }
    }
}
