/*
 * Streams a file as an OkHttp request body through the stream returned by ListUtils.open, in
 * chunks of up to 2 MiB. After each chunk it publishes the running total of bytes written on
 * progress. Example: a 5 MiB file emits 2, 4 and 5 MiB when each read fills the buffer. Failures
 * go to progress as an error and are rethrown. contentType parses mediaType and is null when it
 * does not parse.
 */
package app.http.logging

import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import app.collections.ListUtils

class FileUploadBody(
    val file: File,
    val mediaType: String
) : RequestBody() {

    val progress = PublishSubject.create<Long>()

    override fun writeTo(sink: BufferedSink) {
        try {
            ListUtils.open(FileInputStream(file), file).use {
                val buffer = ByteArray(2 * 1024 * 1024)
                var uploaded = 0L
                var read = 0
                while (it.read(buffer).also { readBytes -> read = readBytes } != -1) {
                    uploaded += read.toLong()
                    sink.write(buffer, 0, read)
                    progress.onNext(uploaded)
                }
            }
        } catch (e: Exception) {
            // Failures are reported to subscribers through progress.onError and then rethrown
            // so the request does not treat a partial body as complete.
            e.printStackTrace()
            progress.onError(e)
            throw e
        }
    }

    override fun contentType() = mediaType.toMediaTypeOrNull()

}
