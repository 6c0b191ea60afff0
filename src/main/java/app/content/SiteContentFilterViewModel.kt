package app.content

import androidx.lifecycle.viewModelScope
import app.base2.ErrorResult
import app.base2.SuccessResult
import app.base2.UiState
import app.content.model.ContentListData
import app.content.model.ContentListPayload
import app.data.search.GlobalSearchDataSource
import app.feed.viewmodel.BaseViewModel
import app.share.NetworkErrorMapper
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.model.ContentFilter
import com.oblalin.aurora.zeus.model.base.BaseResponse
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

class SiteContentFilterViewModel @Inject constructor(private val siteContentFilterRepository: GlobalSearchDataSource) :
    BaseViewModel(null) {

    /** The state of the last author request: loading, then the result (success or error). */
    val contentState = MutableStateFlow<UiState>(UiState(false, ""))
    /** The state of the last page-category request: loading, then the result. */
    val authorsState = MutableStateFlow<UiState>(UiState(false, ""))

    /** The options last loaded per filter type ("Author", "Page category"). */
    private val loadedOptions = HashMap<String, ArrayList<ContentFilter>>()

    /** Counts author searches so only the latest one publishes its result. */
    private val searchGeneration = AtomicInteger()

    /** Counts page-category requests so only the latest one publishes its result. */
    private val categoryGeneration = AtomicInteger()

    /**
     * The author options of each finished author request (an empty list when it found none); a
     * failed request ends the flow with its error.
     */
    val authorFilters: Flow<List<ContentFilter>> = contentState.mapNotNull { toFilters(it, "Author") }

    /** The page-category options of each finished category request, like [authorFilters]. */
    val pageCategoryFilters: Flow<List<ContentFilter>> = authorsState.mapNotNull { toFilters(it, "Page category") }

    /** The options last loaded for the filter tab [tabType]; empty when none were loaded. */
    fun getFilterOptions(tabType: String): ArrayList<ContentFilter> = ArrayList(loadedOptions[tabType] ?: emptyList())

    fun searchContent(page: Int, query: String?) {

        // Loading is flagged before the launch so the UI shows progress right away.
        contentState.value = UiState(true, "")
        val generation = searchGeneration.incrementAndGet()
        viewModelScope.launch(Dispatchers.IO) {
            val api = siteContentFilterRepository.restService2
            // an empty query lists the authors sorted by first name
            if (query?.isEmpty() == true) {
                // Negative pages are clamped to offset 0; for example page -1 requests offset 0.
                request {
                    api.getAuthorsWithoutQuery(
                        ContentListPayload(
                            firstName = "first_name",
                            offset = if (page < 0) 0 else page,
                            filter = "",
                            isActive = true,
                            includeTotal = true,
                        )
                    )
                }.let { if (generation == searchGeneration.get()) contentState.value = it }
            } else {
                // The query branch sends only the query and leaves every other payload field at
                // its default.
                request {
                    api.getAuthorsWithQuery(
                        ContentListPayload(
                            query = query
                        )
                    )
                }.let { if (generation == searchGeneration.get()) contentState.value = it }
            }
        }
    }

    fun loadSiteContent(siteId: String?, contentListPayload: ContentListPayload) {
        // Both search results and site content report loading through separate state flows.
        authorsState.value = UiState(true, "")
        val generation = categoryGeneration.incrementAndGet()
        viewModelScope.launch(Dispatchers.IO) {
            request {
                siteContentFilterRepository.restService2.getPageCategories(siteId, contentListPayload)
            }.let { if (generation == categoryGeneration.get()) authorsState.value = it }
        }
    }

    /** Runs [call] and maps its reply (or failure) to a result state. */
    private suspend fun request(call: suspend () -> Response<*>): UiState =
        try {
            NetworkErrorMapper.toResult(call()) as UiState
        } catch (e: Exception) {
            ErrorResult(null, e.message, NetworkErrorMapper.mapThrowable(e))
        }

    /**
     * The options of a finished request of [filterType]: authors carry their id and name on the
     * nested item, categories on the item itself. Loading states give null (nothing to show yet);
     * an error is thrown to the collector.
     */
    private fun toFilters(state: UiState, filterType: String): List<ContentFilter>? {
        return when (state) {
            is SuccessResult<*> -> {
                val data = (state.value as BaseResponse<*>?)?.result as ContentListData?
                val filters = ArrayList<ContentFilter>()
                data?.listOfItems?.forEach {
                    val id = if (filterType == "Author") it.item?.id else it.id
                    val name = if (filterType == "Author") it.item?.name else it.name
                    filters.add(ContentFilter(tabType = name, label = name, filterType = filterType, id = id.orEmpty()))
                }
                loadedOptions[filterType] = filters
                filters
            }
            is ErrorResult -> throw state.throwable ?: Throwable("Genric")
            else -> null
        }
    }
}
