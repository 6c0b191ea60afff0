package app.prefs

import android.content.Context
import android.content.SharedPreferences
import base.AppContext

/**
 * The org's content styling fetched at sync (mobile content CSS and JS, branding CSS), kept in the
 * app's settings file where the content web views read it.
 */
class ContentPreferences private constructor(private val prefs: SharedPreferences) {

    fun saveMobileContentCSS(css: String?) = prefs.edit().putString("MobileContentCSS", css).apply()

    fun saveMobileContentJS(js: String?) = prefs.edit().putString("MobileContentJS", js).apply()

    fun saveBrandingCSS(css: String?) = prefs.edit().putString("BrandingCSS", css).apply()

    companion object {
        @JvmStatic
        fun getInstance(): ContentPreferences =
            ContentPreferences(AppContext.context.getSharedPreferences("NextPageTokenPopular", Context.MODE_PRIVATE))
    }
}
