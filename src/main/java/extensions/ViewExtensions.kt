package extensions

import android.view.View
import android.widget.TextView

/**
 * Visibility and dimension shortcuts on views.
 */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() = show()

fun View.showView() = show()

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() = hide()

fun View.hideView() = hide()

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.getDimension(resId: Int): Float = resources.getDimension(resId)

// The alert snackbar text: "1 alert" or "n alerts", as app.util.AppUtils words it.
fun TextView.setAlertCountText() = app.util.AppUtils.setAlertCountText(this)

object ViewExtensions {
    @JvmStatic
    fun hide(view: View?) {
        view?.hide()
    }
}
