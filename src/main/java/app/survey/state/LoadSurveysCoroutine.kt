package app.survey.state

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
        viewModel.surveyRepo.surveysFlow().collect(ResponseCollector(viewModel, forceRefresh, showImage, 3))
    }
}
