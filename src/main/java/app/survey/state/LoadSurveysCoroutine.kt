package app.survey.state

import kotlinx.coroutines.flow.flowOn

import app.home2.ResponseCollector

/**
 * forceRefresh and showImage are only passed through to the collector.
 */
class LoadSurveysCoroutine(
    val viewModel: SurveyViewModel,
    val forceRefresh: Boolean,
    val showImage: Boolean
) {
    suspend fun load(){
        // Every emission of the repository's survey flow is handled by the collector, with a fixed
        // mode of 3.
        // The collector sets live data, so it runs on the main thread; the listing is fetched and
        // stored off it.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) {
            viewModel.surveyRepo.surveysFlow().flowOn(kotlinx.coroutines.Dispatchers.IO)
                .collect(ResponseCollector(viewModel, forceRefresh, showImage, 3))
        }
    }
}
