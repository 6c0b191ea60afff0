/*
 * Turns a sentiment configuration result into custom question UI state. An enabled configuration
 * with valid question text sets sentimentText; any other success, and any non-success result,
 * posts GONE to both the question and divider visibilities.
 */
package app.awareness

import android.view.View
import app.core.base.AbstractRecord
import app.core.base.SuccessState
import com.oblalin.aurora.commons.model.sentiment.SentimentConfiguration as SentimentConfig
import app.util.AppUtils

/**
 * Shows the custom question text when it is enabled and set,
 * otherwise hides the custom question views.
 */
class CustomQuestionUpdater(
    val result: AbstractRecord?,
    val viewModel: ContentDetailViewModel,
) {
    suspend fun update() {

        if (result is SuccessState) {
            val ratingState = result.data as SentimentConfig?
            if (ratingState?.enabled == true && AppUtils.isValidText(ratingState.customQuestion)) {
                // Only the text is set here, so both visibility values keep whatever they already
                // held.
                viewModel.sentimentText.value = "${ratingState.customQuestion}"
            } else {
                viewModel.customQuestionVisibility.postValue(View.GONE)
                viewModel.customQuestionDividerVisibility.postValue(View.GONE)
            }
        } else {
            viewModel.customQuestionVisibility.postValue(View.GONE)
            viewModel.customQuestionDividerVisibility.postValue(View.GONE)
        }

    }
}
