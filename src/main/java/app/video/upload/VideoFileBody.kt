package app.video.upload

import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import app.collections.ListUtils

class VideoFileBody(val file: File) : RequestBody() {
    val mediaType = "video/*"
    val progressSubject: PublishSubject<Long> = PublishSubject.create()

    // Streams the file in 2 MB chunks and publishes the number of bytes written so far.
    override fun writeTo(sink: BufferedSink) {
        var inputStream: InputStream? = null
        try {
            // 1024 * 2048 bytes is 2 MB per read, so a 5 MB file takes three reads: 2 MB, 2 MB,
            // then 1 MB.
            val buffer = ByteArray(1024 * 2048)
            inputStream = ListUtils.wrapFileInputStream(FileInputStream(file), file)
            var uploaded: Long = 0
            var read: Int
            do {
                read = inputStream!!.read(buffer)
                if (read == -1) {
                    break
                }
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
                // Emits the running total, not the chunk size, so subscribers see an ever-growing
                // byte count.
                progressSubject.onNext(uploaded)

            } while (true)

        } catch (e: Exception) {
            e.printStackTrace()
            // A failed read or write ends the progress stream with an error and is rethrown,
            // so the request fails.
            progressSubject.onError(e)
            throw e
        } finally {
            // Closed on every path; stays null if the stream could not be opened.
            inputStream?.close()

        }
    }

    override fun contentType(): MediaType? {
        return mediaType.toMediaTypeOrNull()
    }
}
