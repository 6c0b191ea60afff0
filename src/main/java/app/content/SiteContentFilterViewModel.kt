package app.content

import androidx.lifecycle.viewModelScope
import app.base2.UiState
import app.content.model.ContentListPayload
import app.data.search.GlobalSearchDataSource
import app.feed.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.h0_2
import kotlinx.coroutines.launch

class SiteContentFilterViewModel @Inject constructor(private val siteContentFilterRepository: GlobalSearchDataSource) :
    BaseViewModel(null) {

    val contentState = MutableStateFlow(UiState(false, ""))
    val authorsState = MutableStateFlow(UiState(false, ""))

    fun searchContent(page: Int, query: String?) {

        // Loading is flagged before the launch so the UI shows progress right away.
        contentState.value = UiState(true, "")
        viewModelScope.launch(h0_2.b) {
            // an empty query lists the authors sorted by first name
            if (query?.isEmpty() == true) {
                // Negative pages are clamped to offset 0; for example page -1 requests offset 0.
                siteContentFilterRepository.getAuthorsWithoutQuery(
                    ContentListPayload(
                        firstName = "first_name",
                        offset = if (page < 0) 0 else page,
                        filter = "",
                        isActive = true,
                        includeTotal = true,
                    )
                )
                    .collect { collectFlow(contentState, it) }
            } else {
                // The query branch sends only the query and leaves every other payload field at
                // its default.
                siteContentFilterRepository.getAuthorsWithQuery(
                    ContentListPayload(
                        query = query
                    )
                )
                    .collect {
                        collectFlow(contentState, it)
                    }
            }
        }
    }

    fun loadSiteContent(siteId: String?, contentListPayload: ContentListPayload) {
        // Both search results and site content report loading through separate state flows.
        authorsState.value = UiState(true, "")
        viewModelScope.launch(h0_2.b) {
            siteContentFilterRepository.getPageCategories(siteId, contentListPayload)
                .collect { authorsState.value = it }
        }
    }
}
