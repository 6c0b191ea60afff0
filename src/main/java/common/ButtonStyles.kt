package common

import android.content.res.ColorStateList
import android.view.View

/**
 * Brand styling of the survey call-to-action buttons: the button's background takes the colour.
 */
fun View.styleStartButton(color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}

fun View.styleDoneButton(color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}
