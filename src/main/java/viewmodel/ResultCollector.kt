/*
 * Turns each emitted BaseModel into FileViewModel LiveData updates, with handling chosen by the
 * kind fixed at construction. Loading sets emptyState true and both success and error set it
 * false, so it works as a progress flag.
 */
package viewmodel

import app.base2.BaseModel
import app.base2.ErrorResult
import app.base2.SuccessResult
import app.base2.LoadingResult
import com.oblalin.aurora.zeus.model.ContentDetails.File.VideoFileDetails
import com.oblalin.aurora.zeus.model.ContentDetails.File.VideoFileLanguages
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(
    private val viewModel: FileViewModel,
    private val kind: Int,
) : FlowCollector<BaseModel> {

    // kind 0 handles the video languages result, any other kind the file details result
    suspend fun handleResult(result: BaseModel) {
        when (kind) {
            0 -> {
                when (result) {
                    is LoadingResult -> viewModel.emptyState.setValue(true)
                    is SuccessResult<*> -> {
                        viewModel.emptyState.setValue(false)
                        // A null details object or null result list leaves languagesData null;
                        // otherwise "Other" with id 0 is appended, so two server languages become
                        // three.
                        val languages = result.data as VideoFileDetails?
                        viewModel.languagesData.value =
                            languages?.result?.plus(
                                VideoFileLanguages(0, "Other", "")
                            )
                    }
                    is ErrorResult -> viewModel.emptyState.setValue(false)
                }
            }
            else -> {
                when (result) {
                    is LoadingResult -> {
                        viewModel.emptyState.setValue(true)
                    }
                    is SuccessResult<*> -> {
                        viewModel.emptyState.setValue(false)
                        // Success posts true to errorState, the LiveData fileUpdatedLiveData
                        // returns; ErrorResult posts nothing there.
                        viewModel.errorState.value = true
                    }
                    is ErrorResult -> {
                        viewModel.emptyState.setValue(false)
                    }
                }
            }
        }
    }

    override suspend fun emit(value: BaseModel) {
        handleResult(value)
    }
}
