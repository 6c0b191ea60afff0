/*
 * A clickable span for the more label of an expandable TextView. When the text is expandable, a
 * tap hands control to callbacks.clickedOnSeeMore. Otherwise it shows the full text in place and
 * asks TextViewHelper.applyExpandableText to lay it out again, adding a see less label when that
 * is enabled.
 */
package app.text

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.callback.IExpandableTextViewCallbacks

class SeeMoreSpan(
    private val lineLimit: Int,
    private val collapseLine: Int,
    private val textView: TextView,
    private val callbacks: IExpandableTextViewCallbacks?,
    private val text: String,
    private val showLessText: String,
    private val isExpandable: Boolean,
    private val showLessEnabled: Boolean,
) : ClickableSpan() {
    private val isCollapsible: Boolean = true
    private val color = lineLimit
    override fun updateDrawState(ds: TextPaint) {
        applyDrawStyle(ds)
    }

    fun applyDrawStyle(ds: TextPaint){
        ds.isUnderlineText = false
        ds.color = color
    }

    /**
     * With isExpandable set, the span only notifies callbacks and leaves the text unchanged; if
     * callbacks is null, the tap does nothing.
     */
    override fun onClick(widget: View) {
        if (isExpandable && isCollapsible) {
            callbacks?.clickedOnSeeMore()
        } else {
            if (isCollapsible)
                textView.apply {
                    layoutParams = textView.layoutParams
                    // The full text is set first. applyExpandableText then gets -1 and false,
                    // together with the see less label, or an empty string when showLessEnabled is
                    // off.
                    setText(this@SeeMoreSpan.text, TextView.BufferType.SPANNABLE)
                    invalidate()
                    val showLess = if (showLessEnabled) {
                        context.getString(R.string.image_viewer_see_less)
                    } else ""
                    TextViewHelper.applyExpandableText(
                        this@apply,
                        -1,
                        this@SeeMoreSpan.text,
                        showLess,
                        false,
                        lineLimit,
                        showLessEnabled
                    )

                }
            else
                textView.apply {
                    layoutParams = textView.layoutParams
                    setText(this@SeeMoreSpan.text, TextView.BufferType.SPANNABLE)
                    invalidate()
                    TextViewHelper.applyExpandableText(
                        this@apply,
                        collapseLine,
                        text?.toString() ?: "",
                        showLessText,
                        true,
                        lineLimit,
                        showLessEnabled
                    )
                }
        }
    }
}
