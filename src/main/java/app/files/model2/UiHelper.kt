package app.files.model2

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.style.ClickableSpan
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.mention.NavigationEvent
import kotlinx.coroutines.CoroutineScope
import util.DrawableUtils
import java.io.File

/** Header span data, clickable spans, attachment paths and drawables for the zeus reply screen. */
object UiHelper {

    /** The event a tap on a person's name opens (their profile). */
    @JvmStatic fun peopleSpanData(userId: String?): NavigationEvent = DrawableUtils.userClickEvent(userId)

    /** The event a tap on a site's name opens (that site). */
    @JvmStatic fun siteSpanData(siteName: String?, siteId: String?): NavigationEvent =
        DrawableUtils.siteClickEvent(siteName, siteId)

    /** The event a tap on a shared post opens (that post). */
    @JvmStatic fun postSpanData(postId: String?): NavigationEvent = DrawableUtils.postClickEvent(postId)

    /** The event a tap on what a post was posted on opens (that content). */
    @JvmStatic fun postedOnSpanData(title: String?, id: String?, type: String?, url: String?): NavigationEvent =
        DrawableUtils.postedOnClickEvent(title, id, type, url)

    /** Makes [text] from [start] to [end] clickable through [span], in [color] and [typeface]. */
    @JvmStatic fun applyClickableSpan(span: ClickableSpan, text: Spannable, start: Int, end: Int, color: Int, typeface: Typeface?) {
        DrawableUtils.applyClickableSpan(span, text, start, end, color, typeface)
    }

    /** The file-system path of a picked [uri]; the uri's own text when no path can be found. */
    @JvmStatic fun getRealPath(context: Context?, uri: Uri): String =
        (if (context == null) uri.path else DrawableUtils.getPathFromUri(context, uri)) ?: uri.toString()

    /** Creates [file] (and its folder) if it does not exist yet and returns it. */
    @JvmStatic fun createFile(file: File): File {
        file.parentFile?.mkdirs()
        if (!file.exists()) file.createNewFile()
        return file
    }

    @JvmStatic fun getDrawableCompat(context: Context?, id: Int): Drawable? =
        context?.let { ContextCompat.getDrawable(it, id) }

    @JvmStatic fun setImageTint(view: ImageView, color: Int) {
        DrawableUtils.setImageTint(view, color)
    }

    @JvmStatic fun viewModelScope(viewModel: ViewModel): CoroutineScope = DrawableUtils.viewModelScope(viewModel)
}
