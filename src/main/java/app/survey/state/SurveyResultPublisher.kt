package app.survey.state

import com.oblalin.aurora.commons.model.Resource

/**
 * Clears the loading flag before publishing, so observers see loading as finished when the result
 * arrives.
 */
class SurveyResultPublisher(val viewModel: SurveyViewModel, val response: Resource<*>) {
    fun publish() {
        viewModel.isLoading.j(false)
        viewModel.submitResultLive.setValue(response)
    }
}
