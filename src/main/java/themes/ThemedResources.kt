/*
 * Fetches drawables by resource id through ResourcesCompat, so theme attributes inside them
 * resolve against the given theme.
 */
package themes

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/** Drawables resolved against a theme. */
object ThemedResources {

    @JvmStatic
    fun getDrawable(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? =
        ResourcesCompat.getDrawable(resources, id, theme)
}
