package app.fonts

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat.FontRequestCallback

/**
 * Hands a loaded typeface to the font request's callback on the thread that runs it (kind 0, the
 * only one: a successful request); [owner] is the dispatcher that posted it.
 */
class FontResultRunnable(
    private val kind: Int,
    private val owner: Any?,
    private val callback: FontRequestCallback,
    private val typeface: Typeface?,
) : Runnable {

    override fun run() {
        if (typeface != null) {
            callback.onTypefaceRetrieved(typeface)
        } else {
            callback.onTypefaceRequestFailed(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR)
        }
    }
}
