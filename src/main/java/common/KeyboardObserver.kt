package common

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Tells a listener when the soft keyboard opens or closes in an activity, judged by how much of
 * the window the visible frame loses (more than 15% means the keyboard is up).
 */
object KeyboardObserver {

    fun interface OnKeyboardVisibilityListener {
        fun onVisibilityChanged(isOpen: Boolean)
    }

    @JvmStatic
    fun register(activity: Activity, listener: OnKeyboardVisibilityListener): ViewTreeObserver.OnGlobalLayoutListener {
        val root = activity.window.decorView
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private var wasOpen = false

            override fun onGlobalLayout() {
                val visible = Rect()
                root.getWindowVisibleDisplayFrame(visible)
                val height = root.rootView.height
                val isOpen = height > 0 && (height - visible.bottom) > height * 0.15
                if (isOpen != wasOpen) {
                    wasOpen = isOpen
                    listener.onVisibilityChanged(isOpen)
                }
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return layoutListener
    }
}
