package app.attending

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

/**
 * Chrome client of the content-detail web views (event, page): a video the page puts into full
 * screen is shown over the whole window, with the system bars hidden, until the page or the user
 * leaves full screen. [kind] records which detail screen owns it (0 event, 2 event, 3 page).
 */
class CustomViewChromeClient(private val fragment: Fragment, val kind: Int) : WebChromeClient() {

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    private var originalOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    val isShowingCustomView: Boolean get() = customView != null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        val activity = fragment.activity ?: run { callback.onCustomViewHidden(); return }
        val decor = activity.window.decorView as ViewGroup
        customView = view
        customViewCallback = callback
        originalOrientation = activity.requestedOrientation
        view.setBackgroundColor(Color.BLACK)
        decor.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val controller = WindowCompat.getInsetsController(activity.window, decor)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    override fun onHideCustomView() {
        val view = customView ?: return
        val activity = fragment.activity
        if (activity != null) {
            val decor = activity.window.decorView as ViewGroup
            decor.removeView(view)
            WindowCompat.getInsetsController(activity.window, decor).show(WindowInsetsCompat.Type.systemBars())
            activity.requestedOrientation = originalOrientation
        }
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
