/*
 * Saves a downloaded response body into the app cache directory, named by the data's id and
 * lowercased type. saveExternalFile first checks that the resolved path stays under the cache
 * directory. It then replaces any earlier file, copies the stream across in chunks, and returns
 * the file when it is non-empty. Any other outcome returns null.
 */
package app.filedetail

import base.AppContext
import app.core.session.CoreUtils
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.models.ExternalFileData
import okhttp3.ResponseBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

abstract class ExternalFileDownloader {

    companion object {
        val cacheDir: File = AppContext.context.cacheDir

        /**
         * Canonical paths resolve '..' segments, so a name that leads outside the cache is
         * refused; the separator suffix keeps the cache directory itself from matching.
         */
        private fun isInsideCacheDir(file: File): Boolean {
            val basePath = cacheDir.canonicalFile.path
            return file.canonicalFile.path.startsWith(basePath + File.separator)
        }

        fun saveExternalFile(body: ResponseBody, data: ExternalFileData): File? {
            try {
                // With no id the file is null; nothing is written, and the caller
                // gets null.
                val file = if (data.id != null) File(
                    cacheDir,
                    "${data.id}.${data.type?.lowercase(Locale.ROOT)}"
                ) else null
                // Example: id abc and type PDF give abc.pdf inside the cache; an id such as ../x
                // returns here before anything is written.
                if (file == null || !isInsideCacheDir(file)) {
                    return null
                }
                // Any earlier file of the same name is dropped and an empty one created.
                file?.run {
                    if (exists()) delete()
                    createNewFile()
                }
                val byteOutputStream = ByteArrayOutputStream()
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null

                try {
                    val fileReader = ByteArray(4096)
                    inputStream = body.byteStream()
                    outputStream = FileOutputStream(file)

                    while (true) {
                        // read returns the count of bytes filled, at most 4096, or -1 at the end;
                        // only that count is written.
                        val read = inputStream.read(fileReader)
                        if (read == -1) {
                            break
                        }
                        outputStream.write(fileReader, 0, read)
                        byteOutputStream.write(fileReader, 0, read)
                    }
                    outputStream.flush()
                    // only a non-empty file counts as a successful download
                    if (file != null && file.exists() && file.length() > 0) {
                        return file
                    }
                } catch (e: IOException) {
                    CoreUtils.logException(e)
                    e.printStackTrace()
                } finally {
                    // These run on success, failure and the early return alike.
                    inputStream?.close()
                    outputStream?.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return null
        }
    }
}
