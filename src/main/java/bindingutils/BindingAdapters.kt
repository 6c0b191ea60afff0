package bindingutils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image2.AwardIconBinder
import com.squareup.picasso.Picasso
import kotlinx.coroutines.flow.MutableStateFlow
import ui.adapter.ItemListAdapter

/**
 * Binding adapters of the generated bindings (list items, images, award icons), the state holders
 * of the view models and the URI helpers of the upload code.
 */
object BindingAdapters {

    // ---- lists ----

    /** Hands [items] to the list's adapter; an absent list shows as empty. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setItems(recyclerView: RecyclerView, items: List<*>?) {
        val list: List<Any?> = items?.toList() ?: emptyList()
        when (val adapter = recyclerView.adapter) {
            is ListAdapter<*, *> -> (adapter as ListAdapter<Any?, *>).submitList(list)
            is ItemListAdapter -> adapter.submitItems(list.filterNotNull())
            // the app's bindable adapters get the items (adapters.BindingAdapters), the others redraw
            else -> { adapters.BindingAdapters.setItems(recyclerView, items); adapter?.notifyDataSetChanged() }
        }
    }

    @JvmStatic
    fun bindItems(recyclerView: RecyclerView, items: List<*>?) = setItems(recyclerView, items)

    @JvmStatic
    fun setRecyclerItems(recyclerView: RecyclerView, items: List<*>?) = setItems(recyclerView, items)

    // ---- images ----

    /** Loads [url] into [view] with [picasso]; no url clears the view. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, picasso: Picasso?) {
        if (url.isNullOrBlank() || picasso == null) {
            view.setImageDrawable(null)
            return
        }
        picasso.load(url).into(view)
    }

    @JvmStatic
    fun setAwardIcon(view: ImageView, awardIcon: String?, isImage: Boolean?) {
        if (awardIcon.isNullOrEmpty()) return
        AwardIconBinder.bindAwardIcon(view, awardIcon, isImage)
    }

    // ---- state ----

    @JvmStatic
    fun <T> mutableStateFlow(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)

    @JvmStatic
    fun <T> mutableStateFlowOf(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)

    /** Fails at once, naming the type, when [value] is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = requireNotNull(value) { "required value is null" }

    // ---- uris ----

    /** Whether [uri] points at the network rather than at a local file or provider. */
    @JvmStatic
    fun isRemoteUri(uri: Uri?): Boolean {
        val scheme = uri?.scheme ?: return false
        return scheme.equals("http", true) || scheme.equals("https", true)
    }

    /** The path part of [uri] (for file uris the file path); "" when it has none. */
    @JvmStatic
    fun getUriPath(uri: Uri?): String = uri?.path ?: ""

    /** The file behind [uri] where the provider exposes one, else the uri's own path. */
    @JvmStatic
    fun getFilePathFromUri(context: Context?, uri: Uri?): String {
        if (uri == null) return ""
        if (context == null) return getUriPath(uri)
        return app.ui.DrawableUtils.getFilePathFromUri(context, uri) ?: getUriPath(uri)
    }

    /** The file extension of [uri]: from its MIME type for content uris, else from its name. */
    @JvmStatic
    fun getFileExtension(context: Context, uri: Uri): String {
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val type = context.contentResolver.getType(uri)
            val ext = type?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            if (!ext.isNullOrEmpty()) return ext
        }
        return MimeTypeMap.getFileExtensionFromUrl(uri.toString()).orEmpty()
            .ifEmpty { uri.lastPathSegment?.substringAfterLast('.', "").orEmpty() }
    }
}
