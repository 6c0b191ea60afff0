/*
 * Streams an OkHttp response body into a file in the app cache directory, named from the data's id
 * and lower-cased type. The name is first checked through canonical paths, so a name that resolves
 * outside the cache directory returns null before any byte is read. The body is copied in
 * 4096-byte chunks, and the file is returned only when it exists with a non-zero length
 * afterwards. I/O failures during the copy are reported to CrashReporter and give null; failures
 * before the copy are only printed.
 */
package app.download

import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.externalFile.model.ExternalFileData
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import logging.CrashReporter
import base.AppContext
import okhttp3.ResponseBody
import util.DrawableUtils

object BodyFileSaver {
    /**
     * Read once, when the object is first used, so AppContext.instance is touched at that moment.
     */
    @JvmField
    val cacheDir: File = AppContext.instance.getCacheDir()


    @JvmStatic
    fun saveBody(body: ResponseBody, data: ExternalFileData): File? {
        try {
            var file: File? = null
            data.id?.let {
                // Built by string concatenation, so id "abc" with type "PDF" gives "abc.pdf",
                // while a null type gives "abc.null".
                val candidate = File(cacheDir, it + "." + data.type?.lowercase())
                // A candidate that escapes the cache directory leaves file null, and the method
                // returns null just below.
                if (isInside(cacheDir, candidate)) {
                    file = candidate
                }
            }

            if (file != null) {
                // Any earlier download under the same name is removed, so the copy starts from an
                // empty file.
                if (file!!.exists()) {
                    file!!.delete()
                }
                file!!.createNewFile()
            } else return file


            var outputStream: java.io.FileOutputStream? = null
            var `is`: InputStream? = null
            // the body is also copied into memory while it is written to the file
            val bos = ByteArrayOutputStream()
            try {
                val fileReader = ByteArray(4096)

                `is` = body.byteStream()
                outputStream = DrawableUtils.createFileOutputStream(FileOutputStream(file!!), file!!)
                while (true) {
                    // Only the first read bytes of each chunk are written, because the last chunk
                    // is usually shorter than 4096.
                    val read: Int = `is`.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                    bos.write(fileReader, 0, read)
                }
                outputStream.flush()
                // An empty body leaves a zero-length file on disk but still returns null.
                return if (file != null && file!!.exists() && file!!.length() > 0) file else null
            } catch (e: IOException) {
                CrashReporter.reportException(e)
                e.printStackTrace()
                return null
            } finally {
                // Runs for the normal return and for the caught IOException, so both streams are
                // closed on either path.
                `is`?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            // Catches IOException from createNewFile and from the canonical-path checks in
            // isInside; these are printed but not sent to CrashReporter.
            e.printStackTrace()
        }
        return null
    }

    @Throws(IOException::class)
    private fun isInside(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        // Adding the separator keeps a sibling from matching: with base "/data/cache",
        // "/data/cache2/x" fails the prefix "/data/cache/", while "/data/cache/a/b" passes.
        return file.canonicalPath.startsWith(basePath + File.separator)
    }
}
