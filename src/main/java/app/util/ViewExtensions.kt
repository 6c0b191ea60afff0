package app.util

import android.view.View

/** Takes the view out of the layout (GONE). */
fun View.hideView() {
    visibility = View.GONE
}

/** Makes the view visible again. */
fun View.showView() {
    visibility = View.VISIBLE
}

/** True for text that is neither null, blank nor the literal "null" a server sometimes sends. */
fun String?.isValidText(): Boolean = !isNullOrBlank() && !equals("null", ignoreCase = true)
