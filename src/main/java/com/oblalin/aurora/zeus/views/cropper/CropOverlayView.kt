package com.oblalin.aurora.zeus.views.cropper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.profile.ui.ScaleListener

/**
 * Overlay drawn over an image being cropped: the area outside the crop rectangle is dimmed and the
 * rectangle is outlined. A pinch moves and resizes the rectangle around the gesture focus; it
 * never leaves the view.
 */
class CropOverlayView : View {

    /** The crop rectangle, in view coordinates, and the bounds it must stay inside. */
    class CropHelper {
        var cropRect = RectF()
        var rightBound = 0f
        var bottomBound = 0f
    }

    val cropHelper = CropHelper()

    /** Off keeps the frame square (the pinch sets its size only); on lets a pinch set width and height apart. */
    var isFreeCrop = true

    // Mode 3 is the listener's crop-rectangle mode for this overlay type.
    private val scaleDetector = ScaleGestureDetector(context, ScaleListener(this, 3))
    private val dimPaint = Paint().apply { color = Color.argb(153, 0, 0, 0) }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2f * resources.displayMetrics.density
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        cropHelper.rightBound = w.toFloat()
        cropHelper.bottomBound = h.toFloat()
        val rect = cropHelper.cropRect
        // The first rectangle is a centred square of 80% of the shorter side; a rectangle that no
        // longer fits after a size change starts over the same way.
        if (rect.isEmpty || rect.right > w || rect.bottom > h) {
            val half = minOf(w, h) * 0.4f
            rect.set(w / 2f - half, h / 2f - half, w / 2f + half, h / 2f + half)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = cropHelper.cropRect
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawRect(0f, 0f, w, rect.top, dimPaint)
        canvas.drawRect(0f, rect.bottom, w, h, dimPaint)
        canvas.drawRect(0f, rect.top, rect.left, rect.bottom, dimPaint)
        canvas.drawRect(rect.right, rect.top, w, rect.bottom, dimPaint)
        canvas.drawRect(rect, borderPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While the picture loads or is cut (disabled), the frame stays where it is.
        if (!isEnabled) return false
        scaleDetector.onTouchEvent(event)
        if (!isFreeCrop) keepSquare()
        return true
    }

    /** Makes the frame a square of its shorter side, around the same centre (so it stays inside the view). */
    private fun keepSquare() {
        val rect = cropHelper.cropRect
        if (rect.width() == rect.height()) return
        val half = minOf(rect.width(), rect.height()) / 2f
        rect.set(rect.centerX() - half, rect.centerY() - half, rect.centerX() + half, rect.centerY() + half)
        invalidate()
    }
}
