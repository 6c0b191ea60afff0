package app.storage

import base.AppContext
import java.io.File

/** Where processed media files are written before they are uploaded. */
object MediaFiles {

    /**
     * A new file in the app's media folder (created when missing), named by the current time, with
     * [extension] (given with or without its dot).
     */
    @JvmStatic
    fun getOutputMediaFile(extension: String): File {
        val dir = File(AppContext.instance.cacheDir, "media")
        if (!dir.exists()) dir.mkdirs()
        val suffix = if (extension.startsWith(".")) extension else ".$extension"
        return File(dir, "IMG_" + System.currentTimeMillis() + suffix)
    }
}
