/*
 * Replaces a run of text with the same text drawn over a rounded, coloured rectangle, using its
 * own text colour and a fixed text size from resources. getSize reports the width of the run at
 * that size, measured on a copy of the paint, and draw measures the run again at the same size to
 * place the rectangle.
 */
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
    val cornerRadius: Float = context.resources.getDimension(R.dimen.dp_12)

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val measurePaint = Paint(paint)
        measurePaint.textSize = context.resources.getDimension(R.dimen.sp_13)
        return Math.round(measurePaint.measureText(text, start, end))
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
        // Text size is set before the background is drawn, so the rect width is measured with the
        // same size used by getSize.
        paint.textSize = context.resources.getDimension(R.dimen.sp_13)
        // The rectangle is inset by fixed offsets, so a run 100 pixels wide drawn at x spans x+18
        // to x+68, narrower than the width getSize reports.
        val rect =
            RectF(x + 18, top.toFloat() + 9, x + paint.measureText(
                text,
                start,
                end
            ) - 32, bottom.toFloat())
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x, y - 5f, paint)
    }
}
