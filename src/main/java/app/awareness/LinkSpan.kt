/*
 * Clickable span that opens a search for its own text. Mode 0 opens the search detail and mode 1
 * the global search. Both modes draw the text bold and black with no underline.
 */
package app.awareness

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.util.AppUtils
import com.simpplr.cb.arcfield.R

class LinkSpan : ClickableSpan {
    private val text: String
    private val context: Context
    private val mode: Int

    constructor(text: String, context: Context) : super() {
        this.text = text
        this.context = context
        this.mode = 0
    }

    // The extra argument only selects the second variant; its value is ignored.
    constructor(text: String, context: Context, variant: Int) : super() {
        this.text = text
        this.context = context
        this.mode = 1
    }

    override fun onClick(widget: View) {
        when (mode) {
            0 -> AppUtils.openSearchDetail(context, text)
            else -> util.AppUtils.openGlobalSearch(context, text)
        }
    }

    /**
     * super runs first, so the default link color and underline get set and are then overridden by
     * the three calls below.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.setColor(context.getColor(R.color.black))
        ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
        ds.setUnderlineText(false)
    }
}
