package uploadfn

import androidx.arch.core.util.Function
import app.album.viewmodel.AttachmentUploadViewModel
import app.network8.RequestState

/**
 * Switch-map step of an attachment upload: each upload request the view model posts is run by
 * its upload repository, and the live data of that run becomes the upload result. [kind] names
 * the screen that observes it (2 is the reply screen).
 */
class UploadFunction(
    private val viewModel: AttachmentUploadViewModel,
    @JvmField val kind: Int
) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        val request = input as RequestState
        return viewModel.repository.runRequest(request.url, request.requestTags, request.call)
    }
}
