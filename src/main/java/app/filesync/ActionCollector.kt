package app.filesync

import app.attachments.AttachmentViewModel
import app.core.base.AbstractRecord
import app.core.base.SuccessState
import app.media.UploadedState
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import com.oblalin.aurora.sfcore.model.feed.fileUpload.FileUploadResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Takes the result of one attachment upload ([UPLOAD]): a success carrying the uploaded file's id
 * puts that id and extension on [attachment], marks it uploaded and hands it back to the screen as uploaded; any other
 * result marks it failed. [file] is the local copy that was sent.
 */
class ActionCollector(
    val kind: Int,
    private val owner: AttachmentViewModel,
    private val attachment: AttachedFile,
    private val file: File?,
) : FlowCollector<AbstractRecord?> {

    override suspend fun emit(value: AbstractRecord?) {
        val uploaded = (value as? SuccessState)?.data as? FileUploadResult
        // The view model's lists and live data are main-thread state.
        withContext(Dispatchers.Main) {
            if (kind == UPLOAD && uploaded?.id != null) {
                attachment.fileId = uploaded.id
                attachment.fileExtension = uploaded.fileExtension ?: file?.extension
                attachment.mediaUploadState = UploadedState.INSTANCE
                owner.replaceMediaItem(attachment)
            } else {
                owner.onUploadFailed(attachment)
            }
        }
    }

    companion object {
        /** The result of uploading one picked file. */
        const val UPLOAD = 1
    }
}
