package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.FileOutputStream

/**
 * Drawable loading with the context's theme, and file output instrumented for the crash reporter.
 */
object AndroidCompat {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    /**
     * Writes through the open [stream]'s file descriptor with the reporter's file instrumentation;
     * [path] names the file being written (the stream is already open on it).
     */
    @JvmStatic
    fun wrapFileOutputStream(stream: FileOutputStream, path: String?): SentryFileOutputStream =
        SentryFileOutputStream(stream.fd)
}
