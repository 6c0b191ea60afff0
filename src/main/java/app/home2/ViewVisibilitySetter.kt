/*
 * Toggles a TextView's visibility from a single callback whose behavior depends on kind. invoke
 * casts the incoming value to the type that kind expects, then hides the view for error kinds or
 * shows it for response kinds. No state is kept beyond the view and kind.
 */
package app.home2

import android.view.View
import android.widget.TextView
import app.api.response4.BaseResponse2
import app.response4.ApiResponse
import kotlin.jvm.internal.Lambda

class ViewVisibilitySetter(val view: TextView, val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    // kind picks the callback this instance stands for: errors hide the view, responses show it
    override fun invoke(value: Any?) = when(kind) {
        // The cast throws ClassCastException if a different type arrives, so each kind must be
        // paired with matching input; kinds outside 0 to 14 reach the else branch and also expect
        // a Throwable.
        0 -> hide(value as Throwable)
        1 -> { value as BaseResponse2; show() }
        2 -> hide(value as Throwable)
        3 -> hide(value as Throwable)
        4 -> { value as BaseResponse2; show() }
        5 -> hide(value as Throwable)
        6 -> { value as BaseResponse2; show() }
        7 -> hide(value as Throwable)
        8 -> hide(value as Throwable)
        // ApiResponse kinds 9, 12 and 14 go to reveal, while BaseResponse2 kinds 1, 4 and 6 go to
        // show.
        9 -> { value as ApiResponse; reveal() }
        10 -> hide(value as Throwable)
        11 -> hide(value as Throwable)
        12 -> { value as ApiResponse; reveal() }
        13 -> hide(value as Throwable)
        14 -> { value as ApiResponse; reveal() }
        else -> hide(value as Throwable)
    }

    /**
     * Every branch sets GONE, so neither kind nor the error changes the result.
     */
    fun hide(e: Throwable) {
        if (kind == 13) {
            view.visibility = View.GONE
        } else if (kind == 8) {
            view.visibility = View.GONE
        } else if (kind == 3) {
            view.visibility = View.GONE
        } else if (kind == 11) {
            view.visibility = View.GONE
        } else if (kind == 5) {
            view.visibility = View.GONE
        } else if (kind == 10) {
            view.visibility = View.GONE
        } else if (kind == 7) {
            view.visibility = View.GONE
        } else if (kind == 2) {
            view.visibility = View.GONE
        } else if (kind == 0) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Every branch sets VISIBLE, so kind does not change the result.
     */
    fun show() {
        if (kind == 1) {
            view.visibility = View.VISIBLE
        } else if (kind == 4) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * As in show, every branch sets VISIBLE.
     */
    fun reveal() {
        if (kind == 12) {
            view.visibility = View.VISIBLE
        } else if (kind == 9) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.VISIBLE
        }
    }
}
