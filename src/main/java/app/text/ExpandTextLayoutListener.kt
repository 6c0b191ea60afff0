/*
 * Truncates a TextView to a line limit once it has been laid out, replacing the tail with an
 * ellipsis and a clickable more label. The listener detaches itself on its first layout callback
 * and measures through textView.layout. It then hands the shortened string to
 * TextViewHelper.buildExpandableText, whose spannable is what finally shows. The view's tag
 * records the state: "collapsed" after truncation and "expanded" when the full text is kept, and
 * an "expanded" tag blocks later truncation.
 */
package app.text

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.oblalin.aurora.commons.callback.IExpandableTextViewCallbacks

class ExpandTextLayoutListener(
    private val lineLimit: Int,
    private val moreColor: Int,
    private val textView: TextView,
    private val callbacks: IExpandableTextViewCallbacks,
    private val originalText: String,
    private val moreText: String,
    private val isExpandable: Boolean,
    private val underlineSpan: Boolean,
    private val showLessEnabled: Boolean
) : ViewTreeObserver.OnGlobalFocusChangeListener,
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing itself first makes this run once per registration, even though the text changes
        // below trigger another layout.
        textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Truncation needs a positive limit, more lines than the limit, expandable mode and a tag
        // other than "expanded"; otherwise the original text is restored.
        if (lineLimit > 0 && textView.lineCount > lineLimit && isExpandable && textView.tag != "expanded") {
            if (lineLimit > 0 && textView.lineCount >= lineLimit) {
                // getLineEnd gives the end offset of the last allowed line. With lineLimit 3, an
                // end of 120 and a four-character moreText, the cut falls at 120 - 4 - 3 - 2 =
                // 111, and coerceAtLeast keeps it from going negative on short text.
                val lineEndIndex =
                    textView.layout.getLineEnd(lineLimit - 1)
                // leave room on the last visible line for the ellipsis and the "more" label
                var text =
                    (textView.text.subSequence(
                        0,
                        lineEndIndex.minus(moreText.length).minus(3).minus(2).coerceAtLeast(0)
                    ).toString() +
                            "..." + moreText)
                textView.text = text
                textView.tag = "collapsed"
                // The movement method lets the clickable span in the built text receive taps.
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.setText(
                    TextViewHelper.buildExpandableText(
                        text,
                        textView,
                        lineLimit,
                        moreText,
                        moreColor,
                        moreText,
                        originalText,
                        underlineSpan,
                        showLessEnabled,
                        callbacks
                    ), TextView.BufferType.SPANNABLE
                )
            } else {
                val lineEndIndex = textView.layout.getLineEnd(textView.layout.lineCount - 1)
                val text =
                    textView.text.subSequence(
                        0,
                        lineEndIndex
                    ).toString() + " " + moreText
                textView.text = text
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.setText(
                    TextViewHelper.buildExpandableText(
                        text,
                        textView,
                        lineEndIndex,
                        moreText,
                        moreColor,
                        moreText,
                        originalText,
                        underlineSpan,
                        showLessEnabled,
                        callbacks
                    ), TextView.BufferType.SPANNABLE
                )
            }
        } else {
            textView.text = originalText
            textView.tag = "expanded"
        }
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        TODO("Not yet implemented")
    }

}
