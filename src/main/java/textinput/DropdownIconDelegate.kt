package textinput

import android.widget.AutoCompleteTextView
import android.widget.ImageView

/** End icon (arrow) of a dropdown field; the arrow is activated while the popup is showing. */
class DropdownIconDelegate(val autoCompleteTextView: AutoCompleteTextView, private val iconView: ImageView) {
    var popupShowing = false

    fun updateIcon(showing: Boolean) {
        if (iconView.isActivated != showing) iconView.isActivated = showing
    }

    /** The end icon click: opens the dropdown when closed, closes it when open, and updates the arrow. */
    fun handleClick() {
        if (popupShowing) autoCompleteTextView.dismissDropDown() else autoCompleteTextView.showDropDown()
        popupShowing = !popupShowing
        updateIcon(popupShowing)
    }
}
