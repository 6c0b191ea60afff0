/*
 * Uploads one multipart file part and emits the result of toResultSimple once.
 */
package app.flow3

import app.core.session.BaseRepository
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody

class UploadFilesFlow(private val repository: FileRepository, private val multipartBody: MultipartBody.Part)  {
    suspend operator fun invoke(collector: FlowCollector<Any?>)  {
        val result = repository.restService.uploadFilesMultipart(multipartBody)
        // Unlike the answer flows, the conversion here takes no repository argument.
        collector.emit(BaseRepository.toResultSimple(result))
    }
}
