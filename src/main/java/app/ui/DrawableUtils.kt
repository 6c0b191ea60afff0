package app.ui

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.text.Spannable
import android.text.style.ClickableSpan
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mention.NavigationEvent
import binding.BindingAdapters
import com.simpplr.cb.arcfield.R
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.reflect.KClass

/**
 * Shared helpers for drawables, view models and their scopes, fragments, lists, spans and files.
 */
object DrawableUtils {

    /** Set when a screen has changed drawables that a listing shows; a fresh listing clears it. */
    @JvmField
    var drawableFlag = false

    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    @JvmStatic
    fun get(context: Context, @DrawableRes resId: Int): Drawable? = getDrawable(context, resId)

    @JvmStatic
    fun loadDrawable(context: Context, @DrawableRes resId: Int): Drawable? = getDrawable(context, resId)

    /** The coroutine scope tied to [viewModel], cancelled when it is cleared. */
    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun createViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, cls: KClass<out ViewModel>): ViewModel =
        BindingAdapters.createViewModel(owner, factory, cls)

    @JvmStatic
    fun getViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, cls: KClass<out ViewModel>): ViewModel =
        BindingAdapters.createViewModel(owner, factory, cls)

    @JvmStatic
    fun profileEvent(userId: String?): NavigationEvent = BindingAdapters.createPeopleEvent(userId)

    @JvmStatic
    fun siteEvent(siteName: String?, siteId: String?): NavigationEvent = BindingAdapters.createSiteEvent(siteName, siteId)

    @JvmStatic
    fun applyClickSpan(span: ClickableSpan, text: Spannable, start: Int, end: Int, color: Int, typeface: Typeface?) =
        BindingAdapters.applyClickSpan(span, text, start, end, color, typeface)

    /** Gives [recyclerView] a vertical list layout. */
    @JvmStatic
    fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    /** Shows [fragment] in the activity's container layout in place of what is there. */
    @JvmStatic
    fun replaceFragment(activity: AppCompatActivity, fragment: Fragment, tag: String) {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container_layout, fragment, tag)
            .commit()
    }

    @JvmStatic
    fun showToast(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun checkNotNull(value: Any?): Any = requireNotNull(value)

    /** A path or URI string as a Uri; plain paths become file URIs. */
    @JvmStatic
    fun normalizeUri(pathOrUri: String): Uri {
        val uri = Uri.parse(pathOrUri)
        return if (uri.scheme == null) Uri.fromFile(File(pathOrUri)) else uri
    }

    /** The file system path behind [uri], or null when the provider does not expose one. */
    @JvmStatic
    fun getFilePathFromUri(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) return null
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        return try {
            context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
            }
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }

    /** The file [name] in [dir], or null when there is no directory. */
    @JvmStatic
    fun buildFile(dir: File?, name: String): File? = if (dir == null) null else File(dir, name)

    @JvmStatic
    fun readFile(file: File): String = file.readText()

    /** Lets the keyboard commit content (images) of [mimeTypes] into the edited field. */
    @JvmStatic
    fun setContentMimeTypes(outAttrs: android.view.inputmethod.EditorInfo, mimeTypes: Array<String>) =
        androidx.core.view.inputmethod.EditorInfoCompat.setContentMimeTypes(outAttrs, mimeTypes)
}
