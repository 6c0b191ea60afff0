/*
 * Builds one composite screenshot in a shared bitmap: the first root is copied from the current
 * activity window with PixelCopy, then each later root is drawn over it by ViewRootRenderer, and
 * the listener gets the bitmap. PixelCopyCallback resumes the suspended capture with the copy
 * status, so captureScreen returns after the copy finishes or five seconds pass. The work runs on
 * the main thread, which also receives the PixelCopy callback.
 */
package sdk.pendo.io.capture

import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy

import androidx.annotation.RequiresApi

import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.suspendCancellableCoroutine

import sdk.pendo.io.utilities.ViewDataHolder
import sdk.pendo.io.logging.PendoLogger
import sdk.pendo.io.lifecycle.ActivityTracker

import kotlinx.coroutines.withTimeoutOrNull as runWithTimeout

import kotlinx.coroutines.launch
class ScreenCapturer(
    val screens: List<ViewDataHolder.RootViewData>,
    private val finalBitmap: Bitmap,
    val listener: ScreenshotListener
) {

    companion object

    @RequiresApi(Build.VERSION_CODES.O)
    suspend fun captureScreen(data: ViewDataHolder.RootViewData): Pair<Int, Bitmap>? {
        // Stays null when the timeout elapses, including when request throws and the continuation
        // is never resumed.
        var result: Pair<Int, Bitmap>? = null
        runWithTimeout(5000L) {
            result = suspendCancellableCoroutine<Pair<Int, Bitmap>> { continuation ->
                val callback = PixelCopyCallback(continuation, this@ScreenCapturer)
                val activity = ActivityTracker.getInstance().getCurrentActivity()
                try {
                    // Copies the root's bounds straight into finalBitmap, so later roots are drawn
                    // on top of this layer.
                    PixelCopy.request(
                        activity.window,
                        data.bounds(),
                        finalBitmap,
                        callback,
                        Handler(Looper.getMainLooper())
                    )
                } catch (e: Exception) {
                    PendoLogger.e(e, e.message, "PixelCopy.request")
                }
            }
        }
        return result
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun renderScreens() {
        GlobalScope.launch(Dispatchers.Main) {
            val it = screens.iterator()
            // The screens list must hold at least one root, because next() is called without a
            // hasNext() check.
            val first = it.next()
            val base = captureScreen(first)
            if (base == null || base.first != PixelCopy.SUCCESS) {
                PendoLogger.e("PixelCopyCaptureScreen -> base layer not captured: ${base?.first}")
                // The base root is drawn instead, as the other roots are, so the bitmap keeps it.
                ViewRootRenderer.drawRootToBitmap2(first, finalBitmap)
            }
            // Drawn in list order, so each root covers those before it.
            while (it.hasNext()) {
                val root = it.next()
                ViewRootRenderer.drawRootToBitmap2(root, finalBitmap)
            }
            listener.onBitmapReady(finalBitmap)
        }
    }

    private class PixelCopyCallback(
        private val continuation: Continuation<Pair<Int, Bitmap>>,
        private val screenCapturer: ScreenCapturer
    ) : PixelCopy.OnPixelCopyFinishedListener {
        override fun onPixelCopyFinished(copyResult: Int) {
            if (copyResult != PixelCopy.SUCCESS) {
                PendoLogger.e("PixelCopyCaptureScreen -> PixelCopyFinished: $copyResult")
            }
            // Resumes on failure too, so the caller can read the status code.
            continuation.resume(Pair(copyResult, screenCapturer.finalBitmap))
        }
    }
}
