/*
 * Applies a sentiment configuration result to the view model. A successful, enabled configuration
 * with a valid custom question publishes that question to both customQuestionLive and
 * sentimentTextFlow. Every other case hides both the rating and result views.
 */
package app.album2

import android.view.View
import app.base2.BaseModel
import app.base2.SuccessResult
import util.AppUtils
import com.oblalin.aurora.commons.model.sentiment.SentimentConfiguration

class SentimentConfigurationHandler(
    private val baseModel: BaseModel?,
    private val viewModel: ContentDetailViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(baseModel: BaseModel?, viewModel: ContentDetailViewModel, continuation: Any?) : this(baseModel, viewModel)

    /** Run as a coroutine launched on the main dispatcher. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = handle()

    fun handle() {
        if (baseModel is SuccessResult<*>) {
            // The cast throws if data holds another type. enabled must equal true, so a null flag
            // counts as disabled.
            val configuration = baseModel.data as SentimentConfiguration?
            if (configuration != null && configuration.enabled == true && AppUtils.isValidString(configuration.customQuestion)) {
                viewModel.customQuestionLive.value = configuration.customQuestion.toString()
                viewModel.sentimentTextFlow.value = configuration.customQuestion.toString()
            } else {
                // In this branch the previously published question is left unchanged.
                viewModel.ratingVisibilityLive.postValue(View.GONE)
                viewModel.resultVisibilityLive.postValue(View.GONE)
            }
        } else {
            viewModel.ratingVisibilityLive.postValue(View.GONE)
            viewModel.resultVisibilityLive.postValue(View.GONE)
        }
    }
}
