package sfdetail

import android.util.Base64
import base.AppContext
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.NullableContentDetail
import java.io.File

/**
 * Cache folder of inline content images downloaded for offline display, for the content detail
 * whose inline images are [NullableContentDetail] records.
 */
object SfImageCache {
    @JvmStatic
    val cacheDir: File
        get() = File(AppContext.instance.cacheDir, "inline_images").apply { mkdirs() }

    @JvmStatic
    fun fileFor(name: String): File = File(cacheDir, name)

    /** The saved file's bytes as base64, paired with the image they belong to. */
    @JvmStatic
    fun toDownloadedImage(file: File, image: NullableContentDetail?): Pair<NullableContentDetail?, String> =
        Pair(image, Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))
}
