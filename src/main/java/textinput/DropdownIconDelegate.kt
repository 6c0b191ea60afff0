package textinput

import android.widget.AutoCompleteTextView
import android.widget.ImageView

/** End icon (arrow) of a dropdown field; the arrow is activated while the popup is showing. */
class DropdownIconDelegate(val autoCompleteTextView: AutoCompleteTextView, private val iconView: ImageView) {
    var popupShowing = false

    fun updateIcon(showing: Boolean) {
        if (iconView.isActivated != showing) iconView.isActivated = showing
    }

    /** Arrow click: opens the popup when closed, closes it when open, and turns the arrow to match. */
    fun handleClick() {
        if (popupShowing) autoCompleteTextView.dismissDropDown() else { autoCompleteTextView.requestFocus(); autoCompleteTextView.showDropDown() }
        popupShowing = !popupShowing
        updateIcon(popupShowing)
    }
}
