package content.report

import app.core.base.ErrorState
import app.core.base.LoadingState
import app.core.base.SuccessState
import com.oblalin.aurora.commons.model.report.ToxicityResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the states of a toxicity check onto the view model's loading, toxicityResult and error
 * LiveData; states other than these three are ignored.
 */
class ToxicityCheckCollector(private val viewModel: ReportViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is LoadingState -> viewModel.loading.postValue(true)
            is ErrorState -> {
                viewModel.loading.postValue(false)
                viewModel.error.postValue(value.throwable?.message ?: value.message)
            }
            is SuccessState -> {
                viewModel.loading.postValue(false)
                // A success without a result body is a failed check.
                val result = value.data as ToxicityResult?
                if (result != null) {
                    viewModel.toxicityResult.postValue(result)
                } else {
                    viewModel.error.postValue(value.message)
                }
            }
        }
    }
}
