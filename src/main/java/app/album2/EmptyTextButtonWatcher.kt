/*
 * Enables a view and gives it enabledBackground once its EditText has text. onTextChanged enables
 * the view whenever the text trimmed of characters up to ' ' is non-empty, but it never disables
 * the view. afterTextChanged acts only after some edit has removed characters. From then on, when
 * emptyRef.element is true, it toggles the view by raw length; otherwise it always enables the
 * view.
 */
package app.album2

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref

class EmptyTextButtonWatcher(
    private val editText: EditText,
    private val view: TextView,
    private val enabledBackground: GradientDrawable,
    private val emptyRef: Ref.BooleanRef,
    private val disabledBackground: GradientDrawable
) : TextWatcher {

    /**
     * Set once and never reset, so after the first deletion every later change is handled in
     * afterTextChanged.
     */
    private var enabled = false

    override fun afterTextChanged(editable: Editable) {
        if (enabled) {
            // This is the raw length, so text made only of whitespace counts as non-empty here,
            // unlike in onTextChanged.
            val length: Int = editText.getText().length
            if (emptyRef.element) {
                if (length > 0) {
                    view.setBackground(enabledBackground)
                    view.setEnabled(true)
                } else {
                    view.setBackground(disabledBackground)
                    view.setEnabled(false)
                }
            } else {
                view.setBackground(enabledBackground)
                view.setEnabled(true)
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // Deleting one character gives count 1 and after 0, which sets the flag. Typing gives
        // count 0 and after 1, which does not.
        if (after < count) {
            enabled = true
        }
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        val text: String = editText.getText().toString()
        // Skips leading and trailing whitespace to see whether any real text remains.
        var length = text.length - 1
        var i = 0
        var z = false
        // i moves in from the left until the first character above ' '; then length moves in from
        // the right. For "  ab " this gives i=2, length=3, leaving "ab". For "  " i passes length
        // and the result is empty.
        while (i <= length) {
            val length2 = if (!z) i else length
            val z2 = text[length2] <= ' '
            if (!z) {
                if (!z2) {
                    z = true
                } else {
                    i++
                }
            } else if (!z2) {
                break
            } else {
                length--
            }
        }
        if (text.subSequence(i, length + 1).toString().length > 0) {
            view.setBackground(enabledBackground)
            view.setEnabled(true)
        }
    }
}
