/*
 * Turns each state emitted by a report request into ReportViewModel updates: loading sets
 * isLoading, an error clears it and goes to reportError, and success posts a result triple to
 * reportResult. Values of any other type, including null, are ignored.
 */
package content.report

import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.base.LoadingState
import app.core.base.SuccessState
import com.oblalin.aurora.sfcore.model.feed.ModerationResult2
import kotlinx.coroutines.flow.FlowCollector

class ReportResultCollector(
    private val viewModel: ReportViewModel,
    private val isPost: Boolean,
    private val errorCode: Int,
    private val postType: String
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Every update uses postValue, so it is safe from whatever dispatcher the flow runs on; on
        // success the triple's first value is -1 for posts, otherwise the given errorCode.
        when (value) {
            is LoadingState -> {
                // Set loading state
                viewModel.isLoading.postValue(true)
            }
            is ErrorState -> {
                // Handle error state
                viewModel.isLoading.postValue(false)
                // An ErrorState without a throwable only clears loading and reports nothing.
                value.throwable?.let { throwable ->
                    viewModel.reportError(throwable, 0, false)
                }
            }
            is SuccessState -> {
                // Handle success state
                viewModel.isLoading.postValue(false)

                // Report success
                viewModel.reportResult.postValue(
                    Triple(
                        if (isPost) -1 else errorCode,
                        ModerationResult2("reported"),
                        postType
                    )
                )
            }
        }
    }
}
