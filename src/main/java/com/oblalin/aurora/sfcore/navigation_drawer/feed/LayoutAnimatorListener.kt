package com.oblalin.aurora.sfcore.navigation_drawer.feed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Shows or hides the attachment bar of the write-post screen around its fade: kind 0 (fading in)
 * makes it visible when the fade starts, kind 1 (fading out) removes it when the fade ends.
 */
class LayoutAnimatorListener(private val activity: WritePostActivity, private val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        if (kind == 0) {
            activity.attachmentLayoutParent.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 1) {
            activity.attachmentLayoutParent.visibility = View.GONE
        }
    }
}
