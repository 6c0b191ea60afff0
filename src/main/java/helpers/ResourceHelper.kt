/*
 * Returns ContextCompat.getDrawable's result for resId, resolved against the context's theme, and
 * nullable as that call declares.
 */
package helpers

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Loads resources for a context. */
object ResourceHelper {
    @JvmStatic
    fun loadDrawable(resId: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, resId)
}
