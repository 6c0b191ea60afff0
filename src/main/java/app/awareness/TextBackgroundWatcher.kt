/*
 * Acts as a single TextWatcher with two roles. In the background role it swaps the label's
 * drawable as the input changes. In the relay role the same constructor slots carry data-binding
 * callbacks: emptyBackground as AfterTextChanged, editText as BeforeTextChanged, textView as
 * OnTextChanged and filledBackground as an InverseBindingListener.
 */
package app.awareness

import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

// Modes 0-2 swap the label background depending on whether the input holds non-blank text;
// any other mode forwards the callbacks to the data binding listeners.
class TextBackgroundWatcher(private val mode: Int, private val editText: EditText?, private val textView: TextView?, private val filledBackground: Any?, private val emptyBackground: Any?) : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
        when (mode) {
            // The background modes act only in onTextChanged, so this callback and
            // beforeTextChanged are no-ops for them.
            0, 1, 2 -> {
            }

            else -> {

                (emptyBackground as TextViewBindingAdapter.AfterTextChanged?)?.afterTextChanged(editable)
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        when (mode) {
            0, 1, 2 -> {
            }

            else -> {

                (editText as TextViewBindingAdapter.BeforeTextChanged?)?.beforeTextChanged(charSequence, i, i2, i3)
            }
        }
    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        when (mode) {
            // The check reads the whole field, not the changed span. Trimming drops characters up
            // to space, so "  a " trims to "a" (length 1) and gets the filled drawable, while only
            // spaces gets the empty one. Both views must be non-null here.
            0, 1, 2 -> if ((editText as EditText).text.toString().trim { it <= ' ' }.length < 1) {
                (textView as TextView).background = emptyBackground as GradientDrawable
            } else {
                (textView as TextView).background = filledBackground as GradientDrawable
            }

            else -> {
                (textView as TextViewBindingAdapter.OnTextChanged?)?.onTextChanged(charSequence, i, i2, i3)
                (filledBackground as InverseBindingListener?)?.onChange()
            }
        }
    }
}
