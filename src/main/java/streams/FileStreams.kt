package streams

import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/** File streams that report their reads and writes to performance tracing. */
object FileStreams {

    /** The stream a download or upload writes [file] through. */
    @JvmStatic
    fun wrap(stream: FileOutputStream, file: File): FileOutputStream = SentryFileOutputStream.Factory.create(stream, file)

    /** A traced stream reading [file]; [stream], opened on the same file, is closed in its favour. */
    @JvmStatic
    fun create(stream: FileInputStream, file: File): SentryFileInputStream {
        stream.close()
        return SentryFileInputStream(file)
    }
}
