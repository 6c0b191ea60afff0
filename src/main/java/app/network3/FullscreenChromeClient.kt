/*
 * Shows a web page's fullscreen video view over the whole activity window, then takes it down
 * again. onShowCustomView adds the given view to the window's decor view at full size, switches to
 * landscape and keeps the callback. onHideCustomView removes that view, returns to sensor-driven
 * orientation and reports the hide through the stored callback. The two methods share customView
 * and customViewCallback, so a hide is only useful after a show; both mode branches behave the
 * same way in each method.
 */
package app.network3

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import java.lang.ref.WeakReference

class FullscreenChromeClient(
    activity: Activity,
    private val mode: Int
) : WebChromeClient() {

    private var customViewCallback: CustomViewCallback? = null
    private var customView: View? = null
    /**
     * Held weakly; when get() returns null, the view and orientation steps in both methods are
     * skipped.
     */
    private val activityRef = WeakReference(activity)

    // HTML5 Interface
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        when (mode) {
            0 -> {
                // A second show request while a view is already up closes the current one and does
                // not show the new one.
                if (customView != null) {
                    onHideCustomView()
                    return
                }
                customView = view
                activityRef.get()?.let {
                    it.requestedOrientation = 0 // LANDSCAPE
                    customViewCallback = callback
                    (it.window.decorView as ViewGroup).addView(customView, ViewGroup.LayoutParams(-1, -1))
                }
            }
            else -> {
                // Same outcome as mode 0: an existing view is hidden and the new one is dropped.
                if (customView != null) {
                    onHideCustomView()
                } else {
                    this.customView = view
                    activityRef.get()?.let {
                        it.requestedOrientation = 0 // LANDSCAPE

                        this.customViewCallback = callback
                        (it.window.decorView as ViewGroup).addView(
                            this.customView, ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                    }
                }
            }
        }
    }

    // HTML5 Interface
    override fun onHideCustomView() {
        when (mode) {
            0 -> {
                activityRef.get()?.let {
                    (it.window.decorView as ViewGroup).removeView(customView)
                    customView = null
                    it.requestedOrientation = 10 // FULL_SENSOR
                }
                // Runs even when the activity is gone. Clearing the callback afterwards means a
                // repeated hide does not call onCustomViewHidden a second time.
                customViewCallback?.onCustomViewHidden()
                customViewCallback = null
            }
            else -> {
                activityRef.get()?.let {
                    (it.window.decorView as ViewGroup).removeView(customView)
                    customView = null
                    it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                }
                customViewCallback?.onCustomViewHidden()
                customViewCallback = null
            }
        }
    }
}
