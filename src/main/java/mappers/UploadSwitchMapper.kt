package mappers

import androidx.arch.core.util.Function
import app.album.viewmodel.AttachmentUploadViewModel
import app.network8.RequestState

/**
 * Switch mapper for the attachment upload stream: each [RequestState] posted by
 * [AttachmentUploadViewModel.uploadAttachment] is turned into the upload task's result LiveData.
 */
class UploadSwitchMapper(private val viewModel: AttachmentUploadViewModel) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        val request = input as RequestState
        return viewModel.repository.runRequest(request.url, request.requestTags, request.call)
    }
}
