/*
 * Reads inline images from the app cache directory, looked up by fileId and type, and returns them
 * as Base64 text with their image data; before each lookup the whole directory is cleared if last
 * modified more than 29 whole days ago.
 */
package app.contentdetail

import android.util.Base64
import base.AppContext
import app.cache.CachedContentImage
import app.util2.NetworkStateHolder
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.InlineImage
import java.io.File
import java.util.Date
import org.apache.commons.io.FileUtils

abstract class InlineImageCache {

    companion object {

        val cacheDir: File = AppContext.appContext.cacheDir

        fun loadInlineImage(inlineImage: InlineImage): CachedContentImage? {
            // getCacheFile runs twice on a hit, so the age check and any clearing happen before
            // both the existence test and the read.
            return if (getCacheFile("${inlineImage.fileId}.${inlineImage.type}").exists()) {
                buildEncodedImage(
                        getCacheFile("${inlineImage.fileId}.${inlineImage.type}"),
                        inlineImage
                )
            } else null
        }

        fun getCacheFile(fileName: String): File {
            with(cacheDir) {
                val fileDate = Date(this.lastModified())
                val networkState = NetworkStateHolder.state
                cacheDir.apply {
                    // The cache directory is cleared once it is older than 29 days
                    val fileDateV1 = Date(fileDate.toString())
                    val currentDate = Date()
                    val diff: Long = currentDate.time - fileDateV1.time
                    // Integer division truncates to whole days: 29 days and 23 hours gives 29,
                    // which does not clear.
                    val days = diff / (1000 * 60 * 60 * 24)
                    if (days > 29) {
                        cacheDir.deleteRecursively()
                        cacheDir.mkdir()
                    }
                }
                return File(cacheDir, fileName)
            }
        }

        fun buildEncodedImage(
                file: File,
                inlineImage: InlineImage
        ): CachedContentImage {
            val myByteArray = FileUtils.readFileToByteArray(file)
            // NO_WRAP keeps the Base64 text on one line without line breaks.
            val base64Data = String(Base64.encode(myByteArray, Base64.NO_WRAP))
            return CachedContentImage(base64Data, inlineImage)
        }
    }
}
