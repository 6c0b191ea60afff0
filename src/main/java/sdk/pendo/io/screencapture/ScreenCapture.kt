package sdk.pendo.io.screencapture

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import app.util3.CoroutineLauncher
import concurrent.JobFactory
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import sdk.pendo.io.capture.ScreenshotListener
import sdk.pendo.io.logging.PendoLogger
import sdk.pendo.io.screen.ViewListeners
import sdk.pendo.io.screenshots.ScreenshotStore
import sdk.pendo.io.utilities.ViewActions
import sdk.pendo.io.utilities.ViewDataHolder

/**
 * Handles the UI capture logic, including generating bitmaps and processing them.
 * This class is responsible for capturing screen images (bitmap and DOM JSON) asynchronously.
 */
internal class ScreenCapture(private var listener: Listener) : CoroutineScope, ScreenshotListener {

    /**
     * Every coroutine launched from this class runs as a child of this one job.
     */
    private var job: Job = JobFactory.job()
    private var capturedData: JSONArray? = null

    /**
     * Coroutine exception handler to log exceptions that occur in the coroutine scope.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Exceptions are logged from a new coroutine on the main dispatcher in this same
            // scope.
            this@ScreenCapture.launch(Dispatchers.Main) {
                PendoLogger.e(exception)
            }
        }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job + exceptionHandler

    /**
     * Captures the current screen's bitmap and DOM JSON representation.
     *
     * @param activity The current active activity.
     * @param viewsRoot The root views to capture.
     */
    private suspend fun captureScreen(activity: Activity, viewsRoot: HashSet<View>) {
        // Building the view JSON and requesting the bitmap run on the IO dispatcher. Any failure
        // is logged and swallowed, so the calling coroutine still completes normally.
        withContext(Dispatchers.IO) {
            try {
                ViewListeners.beginCapture()
                val screenShotJSON = ViewActions.buildViewsJson(viewsRoot, true)
                // A null result is stored as an empty array. The JSON is set before the bitmap is
                // requested, so onBitmapReady pairs that bitmap with the JSON from the same
                // capture.
                capturedData = screenShotJSON ?: JSONArray()
                ViewDataHolder.captureBitmap(activity, this@ScreenCapture)
            } catch (e: Exception) {
                PendoLogger.e(e, "Screen capture background operation")
                withContext(Dispatchers.Main) {
                    notifyListener()
                }
            }
        }
    }

    /**
     * The returned job tracks only this launch. Capture completion is reported through
     * Listener.onCaptureComplete.
     */
    fun startCapture(activity: Activity, viewsRoot: HashSet<View>) : Job {
        return this.launch {
            captureScreen(activity, viewsRoot)
        }
    }

    /**
     * Notifies the listener of the capture completion.
     */
    private fun notifyListener() {
        listener.onCaptureComplete()
    }

    /**
     * Stores the captured bitmap in the screenshot store.
     *
     * @param bitmap The captured bitmap.
     */
    private fun storeBitmap(bitmap: Bitmap) {
        ScreenshotStore.save(capturedData, bitmap)
    }

    /**
     * Callback interface to notify listener about the completion of the capture process.
     */
    interface Listener {
        fun onCaptureComplete()
    }

    /**
     * The screenshot is saved before the listener is notified, so the listener never runs ahead of
     * the store.
     */
    override fun onBitmapReady(bitmap: Bitmap) {
        storeBitmap(bitmap)
        notifyListener()
    }
}
