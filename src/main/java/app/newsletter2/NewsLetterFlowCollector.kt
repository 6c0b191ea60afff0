package app.newsletter2

import androidx.databinding.StateFlowCollector
import app.newsletter3.NewsletterViewModel
import com.oblalin.aurora.zeus.newsletter.screens.NewsLetterFragment

class NewsLetterFlowCollector(
    private val fragment: NewsLetterFragment
) {

    suspend fun collectUiState() {
        // Collects the view model's UI state for the whole life of the calling coroutine, handing
        // each emission to the StateFlowCollector collector built for this fragment.
        NewsLetterFragment.apply {
            (fragment.viewModel as NewsletterViewModel).uiState.collect(
                StateFlowCollector(
                    fragment,
                    21
                )
            )
        }
    }
}
