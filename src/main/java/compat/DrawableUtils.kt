package compat

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.inputmethod.EditorInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.inputmethod.EditorInfoCompat

/**
 * Drawable loading for bindings and the image types a text field accepts from the keyboard.
 */
object DrawableUtils {
    @JvmStatic
    fun getDrawable(context: Context, resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    // Also inflates vector drawables on older platforms.
    @JvmStatic
    fun getDrawableCompat(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)

    @JvmStatic
    fun setContentMimeTypes(editorInfo: EditorInfo, mimeTypes: Array<String>) {
        EditorInfoCompat.setContentMimeTypes(editorInfo, mimeTypes)
    }
}
