package app.paths

import android.content.Context
import android.net.Uri
import com.oblalin.aurora.commons.model.feed.UriFileDescriptor
import io.reactivex.Observable

/** Files picked for upload: what the content resolver says about them, and a local copy. */
object FilePathUtils {

    /** Name, extension and size of the file behind the content [uri]. */
    @JvmStatic
    fun getfIleRealPath(context: Context, uri: Uri): UriFileDescriptor = files.FilePathUtils.getFileDescriptor(context, uri)

    /** Copies the content behind [uri] into the app's cache and emits the copy's path. */
    @JvmStatic
    fun loadFile(uri: Uri): Observable<String> = files.FilePathUtils.getFile(uri)
}
