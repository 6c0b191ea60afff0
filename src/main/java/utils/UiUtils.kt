package utils

import android.content.Context
import android.widget.TextView

/** Styling of the content screens' text buttons and headers. */
class UiUtils {

    companion object {
        /** Draws [view]'s text in the brand colour. */
        @JvmStatic
        fun styleTextView(context: Context, view: TextView?) {
            view?.setTextColor(theme.ThemeUtils.getBrandColor())
        }
    }
}
