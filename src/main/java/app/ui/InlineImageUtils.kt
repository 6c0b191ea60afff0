/*
 * Reads cached inline images from the app cache directory and turns them into JavaScript that
 * swaps matching img elements for base64 data URIs. findInlineImage looks up the file named
 * contentDocumentId.type, encodeInlineImage reads and encodes it, and buildImageScript emits the
 * script.
 */
package app.ui

import android.util.Base64
import base.AppContext
import app.network.model.InlineImageData
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.ContentDetail
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.NullableContentDetail
import java.io.File
import java.util.Date
import org.apache.commons.io.FileUtils

object InlineImageUtils {

    /**
     * Read once when the object is first used, so every lookup shares this directory.
     */
    private val downloadsDirectory = AppContext.instance.cacheDir

    fun findInlineImage(inlineImage: NullableContentDetail): InlineImageData? {
        // cacheFile runs twice here, and each call may clear the directory.
        return if (cacheFile("${inlineImage.contentDocumentId}.${inlineImage.type}").exists()) {
            encodeInlineImage(
                cacheFile("${inlineImage.contentDocumentId}.${inlineImage.type}"),
                inlineImage
            )
        } else {
            null
        }

    }

    fun encodeInlineImage(
        inlinedImageFile: File,
        inlineImage: NullableContentDetail
    ): InlineImageData {
        val bytes = FileUtils.readFileToByteArray(inlinedImageFile)
        // NO_WRAP leaves out line breaks, so the encoded image is one unbroken string.
        val encoded = Base64.encode(bytes, Base64.NO_WRAP)
        val changedSource = String(encoded)
        return InlineImageData(inlineImage, changedSource)
    }

    fun buildImageScript(
        inlineImage: NullableContentDetail,
        changedSource: String
    ): String {
        return StringBuilder().apply {
            append(" var imgs = document.getElementsByTagName('img');\n")
            append(" for (var i = 0; i < imgs.length; i++) {\n")
            append(" if(imgs[i].id == '${jsStringContent(inlineImage.contentDocumentId)}'){")
            append(" imgs[i].src='data:image/${jsStringContent(inlineImage.type)};base64,${jsStringContent(changedSource)}';")
            append("}}\n")
        }.toString()
    }

    private fun jsStringContent(value: Any?): String {
        return buildString {
            for (c in value.toString()) {
                when {
                    c == '\\' -> append("\\\\")
                    c == '\'' -> append("\\'")
                    c == '"' -> append("\\\"")
                    c < ' ' || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029' ->
                        append(String.format("\\u%04x", c.code))
                    else -> append(c)
                }
            }
        }
    }

    private fun cacheFile(fileName: String): File {
        val lastModify = Date(downloadsDirectory.lastModified()).time
        // The cached files are dropped once the directory was last modified more than 29 days ago
        if ((Date().time - Date(lastModify).time) / 86400000L > 29) {
            downloadsDirectory.deleteRecursively()
            downloadsDirectory.mkdir()
        }
        return File(downloadsDirectory, fileName)
    }

}
