package uiutil

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Screen class and HTML wrapping of the album and page screens. */
object ViewHelper {

    /** Screens at least 600dp wide in their shorter side are tablets. */
    @JvmStatic
    fun isTablet(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600

    /** Closes the soft keyboard that [view] (e.g. a search field) has open. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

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
