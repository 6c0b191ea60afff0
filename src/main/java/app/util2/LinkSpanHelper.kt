package app.util2

import android.text.Spanned

/** Text helpers of the reply editor's link spans. */
object LinkSpanHelper {
    /** The parsed HTML without the trailing newlines that paragraph tags leave. */
    @JvmStatic
    fun trim(spanned: Spanned): CharSequence = app.util4.trimTrailingNewlines(spanned)
}
