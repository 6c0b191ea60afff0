package app.files.model2

import android.content.Context
import android.view.View
import android.widget.TextView

/** Preference, colour and view helpers for the settings sync and detail screens. */
object ViewUtils {

    /** Saves [value] under [key] in the [prefName] preferences (written in the background). */
    @JvmStatic
    fun storeBoolean(context: Context, prefName: String, mode: Int, key: String, value: Boolean) {
        context.getSharedPreferences(prefName, mode).edit().putBoolean(key, value).apply()
    }

    /** "#RRGGBB" for a colour int (alpha dropped). */
    @JvmStatic
    fun colorToHex(color: Int): String = String.format("#%06X", 0xFFFFFF and color)

    @JvmStatic
    fun setTextFromResource(context: Context, id: Int, view: TextView) = app.home2.setTextFromResource(context, id, view)

    @JvmStatic
    fun asString(text: CharSequence?): String = app.image2.ViewUtils.asString(text)

    @JvmStatic
    fun showView(view: View?) = app.image2.ViewUtils.show(view)
}
