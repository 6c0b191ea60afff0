package survey.alert

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import com.simpplr.cb.arcfield.R

class RoundedBackgroundSpan(
    val context: Context,
    val backgroundColor: Int,
    val textColor: Int
) : ReplacementSpan() {
    /**
     * Corner radius is read once at construction from the dp_12 dimension, so it is already in
     * pixels for this display.
     */
    val cornerRadius: Float = context.resources.getDimension(R.dimen.dp_12)

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return Math.round(paint.measureText(text, start, end))
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The background rect is inset 18px on the left, 9px from the top and 32px on the right,
        // so it is narrower than the width reported by getSize.
        val rect =
            RectF(x + 18, top.toFloat() + 9, x + paint.measureText(
                text,
                start,
                end
            ) - 32, bottom.toFloat())
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        paint.color = textColor
        // Text size is changed only after the background is drawn, so the rect width was measured
        // with the incoming paint size.
        paint.textSize = context.resources.getDimension(R.dimen.sp_13)
        canvas.drawText(text, start, end, x, y - 5f, paint)
    }
}
