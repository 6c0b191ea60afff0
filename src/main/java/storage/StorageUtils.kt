package storage

import android.content.Context
import android.net.Uri
import base.AppContext
import java.io.File

/** Local files of the post composer: paths of picked images and files for their compressed copies. */
object StorageUtils {

    /** The file path behind [uri], or its own path when the provider exposes none. */
    @JvmStatic
    fun getFilePath(context: Context, uri: Uri): String = bindingutils.BindingAdapters.getFilePathFromUri(context, uri)

    /** A file named [name] in the app's cache directory, its directory created when missing. */
    @JvmStatic
    fun createFile(name: String): File {
        val dir = File(AppContext.context.cacheDir, "compressed")
        if (!dir.exists()) dir.mkdirs()
        return File(dir, File(name).name)
    }
}
