package app.newsletter3

import app.newsletter.NewsletterRepository
import app.ui.shimmer.ErrorViewModel
import androidx.lifecycle.viewModelScope
import eventstate.EventLoading
import eventstate.EventState
import eventstate.EventSuccess
import app.base2.SuccessResult
import com.oblalin.aurora.commons.model.news_letter.NewsLetterData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class NewsletterViewModel(mNewsLetterRepo: NewsletterRepository) : ErrorViewModel(null) {
    val newsletterRepository = mNewsLetterRepo
    /**
     * Starts as loading until the first fetch result replaces it.
     */
    val uiState = MutableStateFlow<EventState>(EventLoading())

    /** Loads the newsletter's snapshot; each result replaces [uiState]. */
    fun fetchNewsletter(newsletterId: String?) {
        viewModelScope.launch { NewsletterFetcher(this@NewsletterViewModel, newsletterId).fetch() }
    }

    /** Only the fetched newsletters (loading and failed states left out), with the snapshot as data. */
    val myStateFlow: Flow<SuccessResult<NewsLetterData>?> =
        uiState.filterIsInstance<EventSuccess>().map { SuccessResult(it.data as? NewsLetterData, it.message) }
}
