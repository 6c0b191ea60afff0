package uiutil

import android.content.res.Resources

/** Screen class and HTML wrapping of the album and page screens. */
object ViewHelper {

    /** Screens at least 600dp wide in their shorter side are tablets. */
    @JvmStatic
    fun isTablet(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600

    /**
     * A page body as a full HTML document: readable on a phone, and its relative links resolved
     * against [baseUrl].
     */
    @JvmStatic
    fun wrapHtml(body: String?, baseUrl: String?): String =
        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
            (if (baseUrl.isNullOrEmpty()) "" else "<base href=\"$baseUrl\">") +
            "</head><body>" + (body ?: "") + "</body></html>"
}
