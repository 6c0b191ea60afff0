/*
 * Loads a themed drawable through AndroidX; this object shares that class's simple name, so the
 * call must be fully qualified.
 */
package compat

import android.content.res.Resources
import android.graphics.drawable.Drawable

/**
 * Themed drawable loading from resources.
 */
object ResourcesCompat {
    @JvmStatic
    fun getDrawable(resources: Resources, resId: Int, theme: Resources.Theme?): Drawable? =
        androidx.core.content.res.ResourcesCompat.getDrawable(resources, resId, theme)
}
