/*
 * Paints window roots onto a shared bitmap by calling each root view's draw on a Canvas. Each view
 * is placed at its bounds' top-left corner. A root whose flags ask for a dimmed background first
 * darkens the whole bitmap, so roots must come bottom to top.
 */
package sdk.pendo.io.capture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.WindowManager

import sdk.pendo.io.utilities.ViewDataHolder
import sdk.pendo.io.logging.PendoLogger

class ViewRootRenderer {

    companion object {
        fun drawRootsToBitmap(
            viewRoots: List<ViewDataHolder.RootViewData>,
            bitmap: Bitmap,
            listener: ScreenshotListener
        ) {
            // Notifies only after every root has been drawn.
            viewRoots.forEach { root ->
                drawRootToBitmap2(root, bitmap)
            }

            listener.onBitmapReady(bitmap)
        }

        fun drawRootToBitmap2(config: ViewDataHolder.RootViewData?, bitmap: Bitmap) {
            // Roots without bounds, layout params or a view reference are skipped and logged.
            config?.takeIf { it.bounds() != null && it.layoutParams() != null && it.viewReference != null }
                ?.let { c ->
                    // get the view attached to the root
                    val rootView = c.viewReference.get()
                    if (rootView != null) {
                        val params = c.layoutParams()

                        // dim the background if needed
                        if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND ==
                            WindowManager.LayoutParams.FLAG_DIM_BEHIND
                        ) {
                            val canvas = Canvas(bitmap)
                            // Alpha scales dimAmount to 0..255, e.g. 0.6 gives 153, darkening
                            // everything drawn so far.
                            canvas.drawARGB(
                                (255 * params.dimAmount).toInt(),
                                0x00,
                                0x00,
                                0x00
                            )
                        }

                        val canvas = Canvas(bitmap)
                        // Moves the origin to the window position, e.g. bounds left 40, top 100.
                        canvas.translate(c.bounds().left.toFloat(), c.bounds().top.toFloat())
                        rootView.draw(canvas)
                    } else {
                        // The reference was cleared, so this root is not drawn.
                        PendoLogger.e("drawRootToBitmap() -> root view is null")
                    }

                } ?: PendoLogger.e("drawRootToBitmap() config can't be null")
        }
    }
}
