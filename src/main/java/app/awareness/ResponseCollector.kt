package app.awareness

import androidx.lifecycle.viewModelScope
import app.config.AppConfigStore
import app.core.base.AbstractRecord
import app.core.base.SuccessState
import app.core.state.AppPreferences
import app.util.AppUtils
import com.oblalin.aurora.commons.model.token.SentimentToken
import com.oblalin.aurora.sfcore.model.base.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector that handles each emitted response according to [branch].
 *
 * @case 0: Custom question configuration — runs [CustomQuestionUpdater]
 *          on the main dispatcher.
 *
 * @case 1: Rating state — runs [RatingStateUpdater] on the main dispatcher.
 *
 * @case other: Sentiment token — extracts the token from the response, stores it
 *          in LiveData and in [AppConfigStore], and launches [ContentStatsLoader]
 *          on the IO dispatcher.
 */
class ResponseCollector(
    val branch: Int,
    val viewModel: ContentDetailViewModel,
) : FlowCollector<Any?> {


/**
 * Launches [CustomQuestionUpdater] on the main dispatcher.
 */
fun processCustomQuestion(customQuestionState: AbstractRecord?) {
    // The updater posts LiveData with setValue, which needs the main thread.
    viewModel.viewModelScope.launch(Dispatchers.Main) {
        CustomQuestionUpdater(customQuestionState, viewModel).update()
    }
}

/**
 * Launches [RatingStateUpdater] on the main dispatcher.
 */
fun parseRatingState(ratingState: AbstractRecord?) {
    viewModel.viewModelScope.launch(Dispatchers.Main) {
        RatingStateUpdater(ratingState, viewModel).run()
    }
}

/**
 * Extracts the sentiment token from the response, stores it in LiveData
 * and in [AppConfigStore] when it changed, then launches [ContentStatsLoader].
 */
fun loadTokenAndStats(tokenResponse: AbstractRecord?) {
    if (tokenResponse is SuccessState) {
        val baseResponse = tokenResponse.data as BaseResponse<*>?
        if (baseResponse != null) {
            // Each layer is checked for null; any missing layer ends processing with no LiveData
            // update and no stats load.
            val response = baseResponse.result as SentimentToken?
            if (response != null) {
                viewModel.sentimentTokenLiveData.postValue(SuccessState(response, null))
                AppPreferences.getInstance()
                val newToken = response.token
                // The stored token is replaced only by a valid new token that differs from it or
                // when none is stored.
                if (AppUtils.isValidText(newToken) && (!AppUtils.isValidText(
                        AppConfigStore.sentimentToken,
                    ) || AppConfigStore.sentimentToken != newToken)
                ) {
                    AppConfigStore.sentimentToken = newToken
                }
                val contentId = viewModel.contentId
                // Stats load for the contentId captured before launch, even when the token was
                // unchanged.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    ContentStatsLoader(viewModel, contentId).run()
                }
            }
        }
    }
}

override suspend fun emit(value: Any?) {
    // Branch 0 and 1 route to their updaters; every other value is treated as a token response.
    when (branch) {
        0 -> processCustomQuestion(value as AbstractRecord?)
        1 -> parseRatingState(value as AbstractRecord?)
        else -> loadTokenAndStats(value as AbstractRecord?)
    }
}
}
