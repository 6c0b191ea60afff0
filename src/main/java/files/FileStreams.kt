package files

import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream

/** File streams whose writes are traced by Sentry. */
object FileStreams {
    /** A Sentry-traced stream writing through the same open descriptor as [delegate] (to [file]). */
    @JvmStatic
    fun wrap(delegate: FileOutputStream, file: File): SentryFileOutputStream = SentryFileOutputStream(delegate.fd)

    /** Same as [wrap], under the name some callers use. */
    @JvmStatic
    fun create(delegate: FileOutputStream, file: File): SentryFileOutputStream = wrap(delegate, file)
}
