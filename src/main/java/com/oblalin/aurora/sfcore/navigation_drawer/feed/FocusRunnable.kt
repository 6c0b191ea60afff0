package com.oblalin.aurora.sfcore.navigation_drawer.feed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Deferred UI step of the write-post screen: kind 2 hides the "connected" banner again, every
 * other kind opens the keyboard on the post text once it has focus.
 */
class FocusRunnable(private val activity: WritePostActivity, private val kind: Int) : Runnable {

    override fun run() {
        if (kind == 2) {
            activity.offlineText.visibility = View.GONE
            return
        }
        val input = activity.inputText
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }
}
