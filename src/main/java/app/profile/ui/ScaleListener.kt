/*
 * Handles pinch gestures for two kinds of target, chosen by mode. The image modes multiply the
 * activity's stored currentScale by each event's factor, clamp the result and apply it to both
 * axes of the full-screen image. The crop modes ignore the old rectangle size and rebuild the crop
 * rectangle around the pinch focus, with the finger spans as its width and height, and keep it
 * only if it lies inside the helper's bounds. onScale always returns true, so the detector
 * measures each factor from the previous event and scaling stays incremental.
 */
package app.profile.ui

import android.view.KeyEvent
import android.view.ScaleGestureDetector
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileImageFullScreenActivity
import com.oblalin.aurora.sfcore.views.cropper.CropOverlayView

// mode 0 and 2 scale a full-screen profile image, mode 1 and 3 move a crop overlay's rectangle.
class ScaleListener(
    val target: KeyEvent.Callback,
    var mode: Int
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    /**
     * These constructors take overlay classes from two packages and give them modes 1 and 3; modes
     * 0 and 2 need the primary constructor.
     */
    constructor(view: CropOverlayView) : this(view, 1)

    constructor(view: com.oblalin.aurora.zeus.views.cropper.CropOverlayView) : this(view, 3)

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        when (mode) {
            0 -> {
                val fullScreenCropImageActivity = target as ProfileImageFullScreenActivity
                val fullScreenCropImageActivity2 = target
                // The scale is clamped to the range 0.1 to 10: a current scale of 4 times a factor
                // of 3 gives 12, which is stored as 10, and 0.2 times 0.25 gives 0.05, which is
                // stored as 0.1.
                fullScreenCropImageActivity2.currentScale = Math.max(
                    0.1f,
                    Math.min(fullScreenCropImageActivity.currentScale * detector.scaleFactor, 10.0f)
                )
                val imageView = fullScreenCropImageActivity2.fullScreenCircularImageView
                imageView!!.scaleX = fullScreenCropImageActivity2.currentScale
                imageView.scaleY = fullScreenCropImageActivity2.currentScale
                imageView.invalidate()
                return true
            }
            2 -> {
                val fullScreenCropImageActivity3 = target as ProfileImageFullScreenActivity
                val fullScreenCropImageActivity4 = target
                fullScreenCropImageActivity4.currentScale = Math.max(
                    0.1f,
                    Math.min(fullScreenCropImageActivity3.currentScale * detector.scaleFactor, 10.0f)
                )
                val imageView2 = fullScreenCropImageActivity4.fullScreenCircularImageView
                imageView2!!.scaleX = fullScreenCropImageActivity4.currentScale
                imageView2.scaleY = fullScreenCropImageActivity4.currentScale
                imageView2.invalidate()
                return true
            }
            1 -> {
                val cropOverlayView = target as CropOverlayView
                val cropRect = cropOverlayView.cropHelper.cropRect
                val focusX = detector.focusX
                val focusY = detector.focusY
                // Half spans centre the rectangle on the focus: focus (300, 400) with spans 200 by
                // 100 gives left 200, top 350, right 400 and bottom 450.
                val currentSpanY = detector.currentSpanY / 2f
                val currentSpanX = detector.currentSpanX / 2f
                val f = focusY - currentSpanY
                val f2 = focusX - currentSpanX
                val f3 = focusX + currentSpanX
                val f4 = focusY + currentSpanY
                // A rectangle that leaves the area from 0 to rightBound and bottomBound, or that
                // has zero width, is dropped and the old crop stays; zero height is accepted.
                if (f2 < f3 && f <= f4 && f2 >= 0.0f && f3 <= cropOverlayView.cropHelper.rightBound && f >= 0.0f && f4 <= cropOverlayView.cropHelper.bottomBound) {
                    cropRect.set(f2, f, f3, f4)
                    cropOverlayView.cropHelper.cropRect = cropRect
                    cropOverlayView.invalidate()
                }
                return true
            }
            else -> {
                // This branch does the same as mode 1 for the other overlay class, and every mode
                // other than 0, 1 and 2 reaches it.
                val cropOverlayView2 = target as com.oblalin.aurora.zeus.views.cropper.CropOverlayView
                val cropRect2 = cropOverlayView2.cropHelper.cropRect
                val focusX2 = detector.focusX
                val focusY2 = detector.focusY
                val currentSpanY2 = detector.currentSpanY / 2f
                val currentSpanX2 = detector.currentSpanX / 2f
                val f5 = focusY2 - currentSpanY2
                val f6 = focusX2 - currentSpanX2
                val f7 = focusX2 + currentSpanX2
                val f8 = focusY2 + currentSpanY2
                if (f6 < f7 && f5 <= f8 && f6 >= 0.0f && f7 <= cropOverlayView2.cropHelper.rightBound && f5 >= 0.0f && f8 <= cropOverlayView2.cropHelper.bottomBound) {
                    cropRect2.set(f6, f5, f7, f8)
                    cropOverlayView2.cropHelper.cropRect = cropRect2
                    cropOverlayView2.invalidate()
                }
                return true
            }
        }
    }
}
