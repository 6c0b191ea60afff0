/*
 * Maps a sentiment check result onto the content view model's rating state. Something shows only
 * for a success that carries an enabled check. A rated check shows the empty view and publishes
 * the check with its converted date and average position. An unrated check shows the rating view
 * and a count label. Every other case hides both views.
 */
package app.awareness

import android.view.View
import app.core.base.AbstractRecord
import app.core.base.SuccessState
import binding.BindingAdapters
import app.util.AppUtils
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck

class RatingStateUpdater(
    private val result: AbstractRecord?,
    private val viewModel: ContentDetailViewModel
) {
    fun run() {
        if (result is SuccessState) {
            val sentimentCheck = result.data as SentimentCheck?

            if (sentimentCheck?.enabled == true) {
                // These plain value assignments, here and at ratedContent, need the main thread,
                // unlike the postValue calls around them.
                viewModel.isRatingEnabled.value = true

                // A check counts as rated when its ratedAt text is non-empty.
                val isRated = AppUtils.isNonEmpty(sentimentCheck.ratedAt)

                val visibility = viewModel.ratingVisibility
                val emptyVisibility = viewModel.ratingEmptyVisibility

                if (isRated) {
                    visibility.postValue(View.GONE)
                    emptyVisibility.postValue(View.VISIBLE)

                    val ratedAt = sentimentCheck.ratedAt
                    sentimentCheck.ratedAtConverted = ratedAt?.let { BindingAdapters.convertDate(it) }
                    sentimentCheck.showFinalResults = false

                    if (sentimentCheck.weightedAverage != null) {
                        // The position is computed only when a weighted average exists; otherwise
                        // it keeps whatever the check already held.
                        sentimentCheck.averageResponsePosition =
                            ContentDetailViewModel.ratingFromScore(sentimentCheck)
                    }

                    viewModel.ratedContent.value = sentimentCheck
                } else {
                    visibility.postValue(View.VISIBLE)
                    emptyVisibility.postValue(View.GONE)

                    val totalRatings = sentimentCheck.totalRatings
                    viewModel.totalRatingsLiveData.postValue(totalRatings)

                    if (totalRatings != null) {
                        // The label is the count minus three, capped: 50 ratings gives "+47", and
                        // anything above 102 gives "+99".
                        if (totalRatings > 102) {
                            viewModel.ratingCountText.postValue("+99")
                        } else {
                            val diff = totalRatings - 3
                            viewModel.ratingCountText.postValue("+$diff")
                        }
                    }
                }
            } else {
                // Rating disabled or null
                viewModel.ratingVisibility.postValue(View.GONE)
                viewModel.ratingEmptyVisibility.postValue(View.GONE)
            }
        } else {
            // Not SuccessState
            viewModel.ratingVisibility.postValue(View.GONE)
            viewModel.ratingEmptyVisibility.postValue(View.GONE)
        }
    }
}
