package extensions

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/**
 * List checks and brand tinting used by the recognition screens.
 */
object ListUtils {
    @JvmStatic
    fun isNotNullOrEmpty(list: Collection<*>?): Boolean = !list.isNullOrEmpty()

    // The text and its compound drawables take the brand colour.
    @JvmStatic
    fun applyBrandColor(view: TextView, color: Int) {
        view.setTextColor(color)
        TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color))
    }
}
