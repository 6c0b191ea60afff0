package app.newsletter3

import app.newsletter.NewsletterRepository
import app.ui.shimmer.ErrorViewModel
import androidx.lifecycle.viewModelScope
import eventstate.EventLoading
import eventstate.EventState
import kotlinx.coroutines.flow.MutableStateFlow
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
}
