/*
 * Ends loading for an error resource and reports its throwable, if there is one, through the view
 * model.
 */
package app.recognition

import com.oblalin.aurora.commons.model.Resource

class ErrorStateUpdater(private val viewModel: AwardRecognitionViewModel, private val resource: Resource<*>) {
    suspend fun run() {
        viewModel.loading.postValue(false)
        // Any non-Error resource fails this cast, so callers must pass a Resource.Error.
        val throwable = (resource as Resource.Error).throwable
        if (throwable != null) {
            viewModel.reportError(throwable, 0, false)
        }
    }
}
