package app.common

import androidx.core.content.ContextCompat
import base.AppContext
import com.simpplr.cb.arcfield.R

/** Colours of the app theme, for when no branding has been loaded. */
object ThemeUtils {
    /** The theme's primary colour as "#rrggbb" (alpha dropped). */
    @JvmStatic
    fun getDarkPrimaryColor(): String =
        String.format("#%06x", ContextCompat.getColor(AppContext.context, R.color.colorPrimary) and 0xFFFFFF)
}
