/*
 * Delivers a submit result to the view model's live data, either directly through publish or as a
 * raw coroutine body through invoke.
 */
package app.survey.state

import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SurveyResultPublisher(val viewModel: SurveyViewModel, val response: Resource<*>) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The coroutine-body form CoroutineLauncher.launch starts; [completion] is not used. */
    constructor(viewModel: SurveyViewModel, response: Resource<*>, completion: Continuation<Unit>?) : this(viewModel, response)

    /**
     * Publish never suspends, so returning Unit completes the body at once.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        publish()
        return Unit
    }

    fun publish() {
        // Loading is cleared before the result is set, so result observers already see isLoading
        // as false. This must run on the main thread, since MutableLiveData.setValue throws
        // elsewhere.
        viewModel.isLoading.value = false
        viewModel.submitResultLive.setValue(response)
    }
}
