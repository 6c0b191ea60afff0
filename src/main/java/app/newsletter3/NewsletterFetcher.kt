/*
 * Collects newsletter results for one block id and folds each into the view model's ui state with
 * update, either as built controls or as a failure state.
 */
package app.newsletter3

import app.base2.SuccessResult
import kotlinx.coroutines.flow.update

class NewsletterFetcher(private val viewModel: NewsletterViewModel, private val blockId: String?) {

    suspend fun fetch() {
        viewModel.newsletterRepository
            .getNewsletter(blockId)
            .collect { newsletterContols ->
                viewModel.uiState.update {
                    // Non-success results and successes with null data both take the failure
                    // branch.
                    if ((newsletterContols as? SuccessResult<*>)?.data != null) {
                        getNewsLetterControls(it, newsletterContols)
                    } else {
                        return@update setFailUiState(
                            it
                        )
                    }
                }
            }
    }

}
