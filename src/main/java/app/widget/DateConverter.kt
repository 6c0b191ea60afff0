package app.widget

import android.content.res.ColorStateList
import android.view.View

/** Styling of the survey list rows. */
object DateConverter {

    /** Fills [button]'s background with [color] (the brand colour on the "start" buttons). */
    @JvmStatic
    fun setButtonColor(button: View, color: Int) {
        button.backgroundTintList = ColorStateList.valueOf(color)
    }
}
