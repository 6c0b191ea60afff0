package textinput

import android.view.View
import android.widget.EditText
import android.widget.ImageView

/** End icon of a clearable field: the icon shows only while the field holds text; a click clears it. */
class ClearTextIconDelegate(private val iconView: ImageView, val editText: EditText?) {
    fun refreshState() {
        iconView.visibility = if (editText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
