package app.ui

import android.view.View

/**
 * Puts a post button back in the state of a screen with nothing to post: shown again (an upload may
 * have hidden it behind its progress bar) and disabled, dimmed as on screen start.
 */
fun updateButtonState(button: View) {
    button.visibility = View.VISIBLE
    retrofit2.a_2.j(button)
}
