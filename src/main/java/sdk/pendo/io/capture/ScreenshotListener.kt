package sdk.pendo.io.capture

import android.graphics.Bitmap

/**
 * In charge of keeping track of bitmap creation
 */
interface ScreenshotListener {
    /**
     * @param bitmap the created bitmap
     */
    fun onBitmapReady(bitmap: Bitmap)
}
