package app.album2

import android.view.View
import app.base2.BaseModel
import app.base2.SuccessResult
import util.AppUtils
import com.oblalin.aurora.commons.model.sentiment.SentimentConfiguration

class SentimentConfigurationHandler(
    private val baseModel: BaseModel?,
    private val viewModel: ContentDetailViewModel
) {
    fun handle() {
        // Anything other than a success result hides both the rating and result panels.
        if (baseModel is SuccessResult<*>) {
            val configuration = baseModel.data as SentimentConfiguration?
            if (configuration != null && configuration.enabled == true && AppUtils.isValidString(configuration.customQuestion)) {
                // Set synchronously, so this must run on the main thread, unlike the posted
                // visibility values.
                viewModel.customQuestionLive.value = configuration.customQuestion.toString()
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
