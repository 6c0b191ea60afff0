package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.simpplr.cb.arcfield.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import imageload.ImageRequest

/** Image loading steps shared by list rows: profile pictures, rounded site images and queued loads. */
object ImageUtils {

    /**
     * Loads the profile picture at [url] into [imageView] with [picasso], over the grey profile
     * placeholder; a missing URL leaves the placeholder.
     */
    @JvmStatic
    fun loadUserImage(url: String?, context: Context, imageView: ImageView, picasso: Picasso) {
        val placeholder = loadDrawable(R.drawable.profile_redesign_placeholder, context)?.mutate()
        placeholder?.setTint(ContextCompat.getColor(context, R.color.systemgrey2))
        if (url.isNullOrBlank()) {
            imageView.setImageDrawable(placeholder)
            return
        }
        val request = picasso.load(url)
        if (placeholder != null) request.placeholder(placeholder).error(placeholder)
        request.into(imageView)
    }

    /** The drawable [resId] of [context], or null when it cannot be loaded. */
    @JvmStatic
    fun loadDrawable(resId: Int, context: Context): Drawable? =
        try {
            ContextCompat.getDrawable(context, resId)
        } catch (e: Exception) {
            null
        }

    /** Rounds the corners of a loaded image by 4dp of [context]'s display. */
    @JvmStatic
    fun roundedCornerTransformation(context: Context): Transformation =
        RoundedCorners(4f * context.resources.displayMetrics.density)

    /** A fresh gradient drawable of the given [shape] (a GradientDrawable shape constant). */
    @JvmStatic
    fun gradientDrawable(shape: Int): GradientDrawable = GradientDrawable().apply { this.shape = shape }

    /** Starts [request] with the shared Picasso instance. */
    @JvmStatic
    fun enqueue(request: ImageRequest) = request.load(PicassoProvider.getPicasso())

    private class RoundedCorners(private val radius: Float) : Transformation {
        override fun transform(source: Bitmap): Bitmap {
            val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            val paint = Paint().apply {
                isAntiAlias = true
                shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            }
            Canvas(output).drawRoundRect(
                RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), radius, radius, paint
            )
            if (source != output) source.recycle()
            return output
        }

        override fun key(): String = "roundedCorners(radius=$radius)"
    }
}
