package attachment

import android.content.Context
import android.net.Uri
import app.paths.FilePathUtils
import io.reactivex.Observable

/** Helpers of the attachment pickers. */
object AttachmentUtils {

    /**
     * Copies the picked content behind [uri] into the app's cache, as an upload needs a local
     * file, and emits the copy's path. The copy is made when the observable is subscribed to.
     */
    @JvmStatic
    fun downloadFile(@Suppress("UNUSED_PARAMETER") context: Context, uri: Uri): Observable<String> =
        FilePathUtils.loadFile(uri)
}
