package detail

import android.util.Base64
import base.AppContext
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.InlineImage
import java.io.File

/**
 * Cache folder of inline content images downloaded for offline display.
 */
object ImageCache {
    @JvmStatic
    val cacheDir: File
        get() = File(AppContext.instance.cacheDir, "inline_images").apply { mkdirs() }

    @JvmStatic
    fun fileFor(name: String): File = File(cacheDir, name)

    // The saved file's bytes as base64, paired with the image they belong to.
    @JvmStatic
    fun toDownloadedImage(file: File, image: InlineImage?): DownloadedImage =
        DownloadedImage(image, Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))
}
