/*
 * Applies a successful Resource to view-model state: loading ends and recognition state becomes 2.
 * A non-null DelegateItem payload becomes the success state and the selected delegate's
 * scheduleTalteVan, and its scheduled direct award's expertise and dorlaZa lists are published. A
 * null payload is reported as an error instead. SuccessResultHandler wraps this as a launchable
 * suspend lambda.
 */
package app.recognition.hub2

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem

suspend fun RecognitionComposeViewModel.handleSuccessResult(result: Resource<*>) {
    this.loadingState.value = false
    this.recognitionState.value = 2
    // Callers must pass a Resource.Success, and a non-null payload that is not a DelegateItem
    // fails this cast.
    val delegateItem = (result as Resource.Success).data as DelegateItem?
    if (delegateItem != null) {
        this.successState.value = result.data
        val joinResult = this.selectedDelegate
        if (joinResult != null) {
            joinResult.scheduleTalteVan = delegateItem
        }
        val directAwardResult = delegateItem.scheduledDirectAward
        // A missing direct award or list publishes an empty list, so siteEvent and topicEvent
        // always receive a non-null list.
        val expertise: ArrayList<ExpertiseItem> = directAwardResult?.expertise ?: ArrayList()
        this.siteEvent.value = expertise
        val directAwardResult2 = delegateItem.scheduledDirectAward
        val dorlaZa: ArrayList<CompanyValueItem> = directAwardResult2?.dorlaZa ?: ArrayList()
        this.topicEvent.value = dorlaZa
        return
    }

    // Reached only for a null payload, after loading and recognition state were already updated.
    reportError(Throwable("Genric"), 0, false)
}

/** The launchable form of [handleSuccessResult] for [viewModel] and its [result]. */
class SuccessResultHandler(
    private val viewModel: RecognitionComposeViewModel,
    private val result: Resource<*>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.handleSuccessResult(result)
    }
}
