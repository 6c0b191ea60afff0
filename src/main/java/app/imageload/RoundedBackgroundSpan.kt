/*
 * Draws a range of text as a pill: a rounded rectangle in backgroundColor behind the text, which
 * is drawn in textColor at the caption1 size. getSize measures at that same size, so layout
 * reserves exactly the width the background needs.
 */
package app.imageload

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import com.simpplr.cb.arcfield.R
import kotlin.math.roundToInt

class RoundedBackgroundSpan(
    private val context: Context,
    private val backgroundColor: Int,
    private val textColor: Int
) : ReplacementSpan() {
    /**
     * Read once from resources at construction, so the radius scales with screen density.
     */
    private val cornerRadius: Float = context.resources.getDimension(R.dimen.dp_12)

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
        // Text size is set before the background is measured, so it matches getSize.
        paint.textSize = context.resources.getDimension(R.dimen.caption1)
        // The rectangle covers the full line height from top to bottom and is exactly as wide as
        // the measured text.
        val rect = RectF(
            x,
            top.toFloat(),
            x + paint.measureText(text, start, end),
            bottom.toFloat()
        )

        paint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        paint.color = textColor
        // The text is shifted 5 units right of x and 4 units above the baseline y.
        canvas.drawText(text, start, end, x + 5, y.toFloat() - 4, paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        // Measuring a copy leaves the caller's paint at its own text size, whereas draw changes
        // the paint it receives.
        val measurePaint = Paint(paint)
        measurePaint.textSize = context.resources.getDimension(R.dimen.caption1)
        return measurePaint.measureText(text, start, end).roundToInt()
    }
}
