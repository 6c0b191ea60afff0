/*
 * Uploads one file through the owner's repository and hands each emitted value to an
 * ActionCollector built with the owner, attachment and file. The file travels as the multipart
 * part "fileData" under its own name; with no file, null is passed instead of a part.
 */
package app.attachments

import app.filesync.ActionCollector
import app.http.logging.FileUploadBody
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import java.io.File
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody

class UploadFileLambda(
    private val owner: AttachmentViewModel,
    private val file: File?,
    private val attachment: AttachedFile,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.attachmentRepository.uploadFilesFlow(
            if (file != null) MultipartBody.Part.createFormData(
                "fileData", file.getName(),
                FileUploadBody(file, "multipart/form-data"),
            ) else null,
        ).collect(ActionCollector(1, owner, attachment, file))
    }
}
