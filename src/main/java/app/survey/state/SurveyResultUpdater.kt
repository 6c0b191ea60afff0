/*
 * Applies a fetched survey result to the view model. A success with data fills the response and
 * name, an error posts its throwable, and two flags are set first in every case.
 */
package app.survey.state

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.oblalin.aurora.commons.model.pulse_survey.SurveyResponse

class SurveyResultUpdater(val viewModel: SurveyViewModel, val response: Resource<SurveyResponse>) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The coroutine-body form CoroutineLauncher.launch starts; [completion] is not used. */
    constructor(viewModel: SurveyViewModel, response: Resource<SurveyResponse>, completion: Continuation<Unit>?) : this(viewModel, response)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        update()
        return Unit
    }

    fun update() {
        // Both flags are set before the branch, so they change for every result, including a
        // success with null data or a resource of any other type.
        viewModel.isNetworkError.setValue(true)
        viewModel.isProgressVisible.value = true
        if (response is Resource.Success){
            // A success whose data is null leaves the response and name untouched.
            response.data?.let {
                viewModel.surveyResponse.setValue(it)
                viewModel.surveyName.value = it.surveyName
            }
        } else if (response is Resource.Error){
            // Only the throwable is forwarded, so observers of errorEvent3 get no other detail of
            // the failure.
            viewModel.errorEvent3.setValue(response.throwable)

        }
    }
}
