package textinput

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.ImageView

/** End icon of a password field: the icon is checked (activated) while the text is shown. */
class ToggleIconDelegate(private val iconView: ImageView, val editText: EditText) {
    fun updateIcon(animate: Boolean) {
        val shown = editText.transformationMethod !is PasswordTransformationMethod
        iconView.isActivated = shown
        if (!animate) iconView.jumpDrawablesToCurrentState()
    }

    /** Shows the icon state for the field's current transformation (after the toggle click). */
    fun refreshState() = updateIcon(true)
}
