package fonts

import android.content.res.Resources

/** The user's text-size setting, as the scale factor the system applies to sp sizes. */
object FontSettings {
    @JvmStatic
    fun getFontScale(): Float = Resources.getSystem().configuration.fontScale
}
