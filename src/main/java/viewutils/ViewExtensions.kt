package viewutils

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar

/** Visibility, tint and size helpers for views. */

fun View.hideView() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Hidden but still taking its space in the layout. */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun ImageView.tintImageView(color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}

fun ProgressBar.tintProgressBar(color: Int) {
    indeterminateTintList = ColorStateList.valueOf(color)
}

/** [dp] in whole pixels on this context's screen. */
fun Context.densityScaleInt(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/** The first child of this group (e.g. the RecyclerView inside a ViewPager2). */
fun ViewGroup.firstChild(): View? = getChildAt(0)

/** Closes the soft keyboard opened for [view]. */
fun hideKeyboardFrom(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
