package app.newsletter3

import app.newsletter.NewsletterRepository
import app.ui.shimmer.ErrorViewModel
import app.base2.UiState
import v3.toStateFlow

class NewsletterViewModel(mNewsLetterRepo: NewsletterRepository) : ErrorViewModel(null) {
    val newsletterRepository = mNewsLetterRepo
    /**
     * Starts as loading until the first fetch result replaces it.
     */
    val uiState = UiState(isLoading = true).toStateFlow()
}
