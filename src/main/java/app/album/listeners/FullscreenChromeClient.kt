/*
 * Lets full-screen content requested by a page in an album viewer's WebView take over the screen.
 * onShowCustomView moves the supplied view into the activity's customViewContainer, hides the web
 * view and locks landscape, and onHideCustomView reverses this. The state lives on the activity as
 * customView and customViewCallback, and a non-null customView makes further show requests be
 * declined until hide runs. The kind integer only selects which of the two activity types the
 * constructor's activity is cast to.
 */
package app.album.listeners

import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity
import com.oblalin.aurora.sfcore.views.AdvancedWebView

// kind 0 serves the sfcore album viewer, any other kind the zeus album viewer
class FullscreenChromeClient(
    private val activity: BasePermissionActivity,
    private val kind: Int
) : WebChromeClient() {
    /**
     * Assigned from outside. It must be an AdvancedWebView or null, because onShowCustomView casts
     * it, and when it is null the web view is simply not hidden.
     */
    var webView: WebView? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        when (kind) {
            0 -> {
                val albumActivity = activity as LanleTecActivity
                // A second request while a custom view is shown is declined at once by reporting
                // it hidden, so the container holds only one view at a time.
                if (albumActivity.customView != null) callback.onCustomViewHidden()
                else {
                    albumActivity.customView = view
                    (webView as AdvancedWebView?)?.visibility = View.GONE
                    albumActivity.findViewById<FrameLayout>(R.id.customViewContainer)
                        .visibility = View.VISIBLE
                    albumActivity.findViewById<FrameLayout>(R.id.customViewContainer).addView(view)
                    albumActivity.findViewById<FrameLayout>(R.id.customViewContainer).isFocusable =
                        true
                    // Locks landscape for the full-screen content; onHideCustomView later hands
                    // orientation back.
                    albumActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    // Kept on the activity so onHideCustomView can tell WebView the view is gone.
                    albumActivity.customViewCallback = callback
                }
            }

            else -> {
                // Any kind other than 0 needs the zeus activity (with the shared AdvancedWebView),
                // or these casts throw ClassCastException.
                val zeusAlbumActivity =
                    activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity
                if (zeusAlbumActivity.customView != null) callback.onCustomViewHidden()
                else {
                    zeusAlbumActivity.customView = view
                    (webView as AdvancedWebView?)?.visibility =
                        View.GONE
                    zeusAlbumActivity.findViewById<FrameLayout>(R.id.customViewContainer)
                        .visibility = View.VISIBLE
                    zeusAlbumActivity.findViewById<FrameLayout>(R.id.customViewContainer)
                        .addView(view)
                    zeusAlbumActivity.findViewById<FrameLayout>(R.id.customViewContainer).isFocusable =
                        true
                    zeusAlbumActivity.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    zeusAlbumActivity.customViewCallback = callback
                }
            }
        }

    }

    override fun onHideCustomView() {
        when (kind) {
            0 -> {
                super.onHideCustomView()
                // Each pager page is found by the tag myview plus its index, so item 3 gives
                // myview3. The non-null cast throws if the current page carries no such tag.
                val albumActivity = activity as LanleTecActivity
                (albumActivity.binding.pager.findViewWithTag<View>("myview" + albumActivity.binding.pager.currentItem) as View)
                    .visibility = View.VISIBLE

                albumActivity.customView?.visibility = View.GONE
                albumActivity.findViewById<FrameLayout>(R.id.customViewContainer).visibility =
                    View.GONE
                albumActivity.findViewById<FrameLayout>(R.id.customViewContainer)
                    .removeView(albumActivity.customView)
                // After the known view is removed, this clears any children still left in the
                // container without requesting a layout pass.
                albumActivity.findViewById<FrameLayout>(R.id.customViewContainer)
                    .removeAllViewsInLayout()
                // Tells WebView that full-screen has ended. customView is then cleared so the next
                // onShowCustomView is accepted.
                albumActivity.customViewCallback?.onCustomViewHidden()
                albumActivity.customView = null

                // Setting portrait first moves the screen out of the landscape lock. Full sensor
                // then lets the device rotate freely again.
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            }

            else -> {
                super.onHideCustomView()
                val zeusAlbumActivity =
                    activity as com.oblalin.aurora.zeus.album.view.LanleTecActivity
                (zeusAlbumActivity.binding.pager.findViewWithTag<View>("myview" + zeusAlbumActivity.binding.pager.currentItem) as View)
                    .visibility = View.VISIBLE

                zeusAlbumActivity.customView?.visibility = View.GONE
                zeusAlbumActivity.findViewById<FrameLayout>(R.id.customViewContainer).visibility =
                    View.GONE
                zeusAlbumActivity.findViewById<FrameLayout>(R.id.customViewContainer)
                    .removeView(zeusAlbumActivity.customView)
                zeusAlbumActivity.findViewById<FrameLayout>(R.id.customViewContainer)
                    .removeAllViewsInLayout()
                zeusAlbumActivity.customViewCallback?.onCustomViewHidden()
                zeusAlbumActivity.customView = null

                // Same hand-back of orientation as the kind 0 branch: portrait first, then
                // sensor-driven rotation.
                zeusAlbumActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                zeusAlbumActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            }
        }
    }

    /**
     * This overload's requested orientation is ignored. Both branches delegate to the two-argument
     * version, which forces landscape and picks the activity type by kind itself.
     */
    override fun onShowCustomView(
        view: View, requestedOrientation: Int, callback: CustomViewCallback
    ) {
        when (kind) {
            0 -> {
                onShowCustomView(view, callback)
            }

            else -> {
                onShowCustomView(view, callback)
            }
        }
    }
}
