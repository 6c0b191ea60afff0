package app.album2

import base.AppContext
import com.oblalin.aurora.commons.model.Resource

/**
 * Shows why saving media to the album failed: the error's throwable, else one made from its
 * message and response code, classified by the view model's error handling. Run on the main thread.
 */
internal class AlbumErrorAction(
    private val resource: Resource.Error<*>,
    private val viewModel: AlbumMediaViewModel
) {
    fun run() {
        val throwable = resource.throwable
            ?: Throwable(resource.message ?: resource.responseCode?.toString())
        viewModel.showErrorMessage(AppContext.instance, throwable)
        viewModel.uploadLiveData.setValue(throwable)
    }
}
