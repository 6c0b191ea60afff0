package app.core.session

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import base.AppContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Turns picked documents (content or file URIs) into files the uploaders can read. */
object FileUtils {

    private fun displayName(context: Context, uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }

    /**
     * A readable file path for [uri]: a file URI's own path, or a copy of the content in the app's
     * cache under the document's name. Null when the content cannot be read.
     */
    @JvmStatic
    fun getfIleRealPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        val name = (displayName(context, uri) ?: uri.lastPathSegment ?: "picked_file").replace('/', '_')
        val target = File(context.cacheDir, name)
        return if (copy(context, uri, target)) target.absolutePath else null
    }

    /** Copies the content of [uri] into the file at [path]; false when it cannot be read or written. */
    @JvmStatic
    fun copyUriToFile(uri: Uri, path: String): Boolean = copy(AppContext.context, uri, File(path))

    private fun copy(context: Context, uri: Uri, target: File): Boolean = try {
        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(target).use { output -> input.copyTo(output) }
            true
        } ?: false
    } catch (e: IOException) {
        app.crash.CrashReporter.report(e)
        false
    } catch (e: SecurityException) {
        app.crash.CrashReporter.report(e)
        false
    }
}
