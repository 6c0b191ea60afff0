/*
 * Applies a sentiment check result to the view model's UI state. Unless the result is a success
 * whose check is enabled, both the rating and result views are hidden. An enabled check that
 * already has a rating time shows the result view with the prepared check. Otherwise the rating
 * view is shown with a count label built from totalRatings.
 */
package app.album2

import android.view.View
import app.base2.BaseModel
import app.base2.SuccessResult
import util.AppUtils
import binding.BindingAdapters
import com.oblalin.aurora.commons.model.sentiment.SentimentCheck

class SentimentCheckHandler(
    private val baseModel: BaseModel?,
    private val viewModel: ContentDetailViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(baseModel: BaseModel?, viewModel: ContentDetailViewModel, continuation: Any?) : this(baseModel, viewModel)

    /** Run as a coroutine launched on the main dispatcher. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = handle()

    fun handle() {
        if (baseModel is SuccessResult<*>) {
            // The cast throws if data holds some other type. A null check, or an enabled flag that
            // isn't exactly true, falls through to hiding both views.
            val sentimentCheck = baseModel.data as SentimentCheck?
            if (sentimentCheck != null && sentimentCheck.enabled == true) {
                viewModel.isRatedLive.value = true
                if (AppUtils.isValidString(sentimentCheck.ratedAt)) {
                    viewModel.ratingVisibilityLive.postValue(View.GONE)
                    viewModel.resultVisibilityLive.postValue(View.VISIBLE)
                    // The converted time and showFinalResults are set on the check before it's
                    // published below, so observers receive the prepared object.
                    sentimentCheck.ratedAtConverted = sentimentCheck.ratedAt?.let { BindingAdapters.convertRatedAt(it) }
                    sentimentCheck.showFinalResults = false
                    val weightedAverage = sentimentCheck.weightedAverage
                    if (weightedAverage != null) {
                        weightedAverage.toDouble()
                        // The response position is computed only when a weighted average is
                        // present; otherwise it is left as it was.
                        sentimentCheck.averageResponsePosition =
                            ContentDetailViewModel.getSentimentLevel(sentimentCheck)
                    }
                    viewModel.sentimentCheckLive.value = sentimentCheck
                    viewModel.sentimentResultFlow.value = sentimentCheck
                } else {
                    viewModel.ratingVisibilityLive.postValue(View.VISIBLE)
                    viewModel.resultVisibilityLive.postValue(View.GONE)
                    val totalRatings = sentimentCheck.totalRatings
                    viewModel.totalRatingsLive.postValue(totalRatings)
                    if (totalRatings != null) {
                        // Label example: 50 ratings give "+47" (the total minus 3). Anything above
                        // 102 is capped at "+99", and exactly 102 also gives "+99".
                        if (totalRatings > 102) {
                            viewModel.ratingsCountTextLive.postValue("+99")
                        } else {
                            viewModel.ratingsCountTextLive.postValue("+" + (totalRatings - 3))
                        }
                    }
                }
            } else {
                viewModel.ratingVisibilityLive.postValue(View.GONE)
                viewModel.resultVisibilityLive.postValue(View.GONE)
            }
        } else {
            viewModel.ratingVisibilityLive.postValue(View.GONE)
            viewModel.resultVisibilityLive.postValue(View.GONE)
        }
    }
}
