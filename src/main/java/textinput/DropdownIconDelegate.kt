package textinput

import android.widget.AutoCompleteTextView
import android.widget.ImageView

/** End icon (arrow) of a dropdown field; the arrow is activated while the popup is showing. */
class DropdownIconDelegate(val autoCompleteTextView: AutoCompleteTextView, private val iconView: ImageView) {
    var popupShowing = false

    fun updateIcon(showing: Boolean) {
        if (iconView.isActivated != showing) iconView.isActivated = showing
    }
}
