package uriutil

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

/** Kinds and file paths of picked attachments. */
object UriUtils {

    /** Whether [uri] is served by a content provider (a picked or shared file). */
    @JvmStatic
    fun isContentUri(uri: Uri?): Boolean = uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme

    @JvmStatic
    fun getFilePathFromUri(context: Context?, uri: Uri?): String = bindingutils.BindingAdapters.getFilePathFromUri(context, uri)
}
