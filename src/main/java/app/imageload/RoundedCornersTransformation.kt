package app.imageload

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

internal class RoundedCornersTransformation : Transformation {

    /**
     * radius is null, so the corner radii are half the width and half the height. For example, a
     * 200x100 bitmap gets radii 100 and 50, which makes an ellipse.
     */
    private val radius: Float? = null
    private val margin: Float = 0.0f

    override fun transform(source: Bitmap): Bitmap {

        // Create paint for drawing bitmap
        val paint = Paint().apply {
            isAntiAlias = true // Enable anti-aliasing
            shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) // Apply shader with clamping
        }

        // Create resulting bitmap
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        // output is always a new bitmap, so it always differs from source and source is recycled.
        // Callers must not use source after transform returns.
        val canvas = Canvas(output)

        // Apply rounded rectangle to canvas with the specified radius and margin
        canvas.drawRoundRect(
            margin,
            margin,
            source.width.toFloat() - margin,
            source.height.toFloat() - margin,
            radius ?: (source.width.toFloat() / 2),
            radius ?: (source.height.toFloat() / 2),
            paint
        )

        // Recycle the source bitmap if it's different from the output
        if (source != output) {
            source.recycle()
        }

        return output
    }

    override fun key(): String {
        // Picasso caches results by this key, so it must change whenever radius or margin change
        // the output.
        return "rounded(radius=$radius, margin=$margin)"
    }
}
