/*
 * Serves both as the drawable Html places in the text and as the Picasso Target that receives the
 * bitmap. On load it wraps the bitmap in an inner drawable, sizes both to fit the screen width
 * less 90 dp, and sets the TextView's text again so the layout picks up the new bounds. The
 * constructor chosen fixes the mode: mode 0 sizes inline with ViewUtils and tolerates a null
 * context, while modes 1 and 2 go through applyBitmap. Failures and placeholders are ignored, and
 * draw paints only the inner drawable, so nothing shows until a load succeeds.
 */
package app.imageload

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import base.AppContext
import app.image2.ViewUtils
import app.util.AppUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class ResizingTargetDrawable : BitmapDrawable, Target {
    var drawable: Drawable? = null
    private val mode: Int
    private val picassoImageGetter: PicassoImageGetter
    private val rectPaint = Rect()
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)


    constructor(picassoImageGetter: PicassoImageGetter) : super() {
        this.mode = 0
        this.picassoImageGetter = picassoImageGetter

    }

    /**
     * marker is not used; the signature alone selects mode 1.
     */
    constructor(picassoImageGetter: PicassoImageGetter, marker: Int) : super() {
        this.mode = 1
        this.picassoImageGetter = picassoImageGetter

    }

    /**
     * The argument is not used; the Any? signature alone selects mode 2.
     */
    constructor(picassoImageGetter: PicassoImageGetter, any: Any?) : super() {
        this.mode = 2
        this.picassoImageGetter = picassoImageGetter

    }

    override fun onBitmapLoaded(source: Bitmap?, from: Picasso.LoadedFrom?) {
        when (mode) {
            0 -> {
                // Here, Since we are dealing with inline Image Getter, we need to reset the bounds of the drawable.
                // Otherwise, the view of the image will either be zoomed up or would be invisible.

                drawable = BitmapDrawable(AppContext.instance.resources, source)
                var width = drawable!!.getIntrinsicWidth()
                var height = drawable!!.getIntrinsicHeight()
                val activity = picassoImageGetter.context as Activity?
                val display: Display? = activity?.windowManager?.defaultDisplay
                val size = Point()
                display?.getSize(size)
                val outMetrics = DisplayMetrics()
                display?.getMetrics(outMetrics)
                // maxWidth is the display width in pixels less 90 dp of margin.
                val maxWidth = outMetrics.widthPixels - ViewUtils.dpToPx(90f)
                // Images narrower than maxWidth have their intrinsic size passed through
                // ViewUtils.dpToPx.
                if (width < maxWidth) {
                    width = ViewUtils.dpToPx(width.toFloat())
                    height = ViewUtils.dpToPx(height.toFloat())
                }

                // This is checked after the conversion, so an image pushed past maxWidth by it is
                // fitted back; e.g. maxWidth 900 with an 1800 by 1200 image gives ratio 1.5, width
                // 900 and height 600.
                if (width > maxWidth) {
                    // The ratio comes from the intrinsic size, so the aspect ratio is kept
                    // whichever branch ran.
                    val ratio = drawable!!.getIntrinsicWidth().toFloat() / drawable!!.getIntrinsicHeight()
                    width = View.MeasureSpec.getSize(maxWidth)
                    height = (width / ratio).toInt()
                }


                drawable!!.setBounds(0, 0, width, height)
                // The text layout sizes the image from this wrapper's bounds, while draw paints
                // the inner drawable within its own bounds, so both need setting.
                setBounds(0, 0, width, height)
                val textView = picassoImageGetter.textView
                if (textView != null && textView.text != null) {
                    textView.text = textView.text // Refresh text view for showing the image
                }
            }
            else -> applyBitmap(BitmapDrawable(AppContext.instance.resources, source))
        }
    }

    /**
     * A failed load leaves drawable null, so the spot stays blank.
     */
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {}

    override fun draw(canvas: Canvas) {
        if (drawable != null) {
            drawable!!.draw(canvas)
        }
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    }

    /**
     * Sizes modes 1 and 2 the same way as mode 0, but with AppUtils.densityScaleInt; the cast
     * throws when context is null or not an Activity.
     */
    fun applyBitmap(drawableForDisplay: BitmapDrawable) {
        drawable = drawableForDisplay
        var width = drawableForDisplay.intrinsicWidth
        var height = drawableForDisplay.intrinsicHeight
        val wm = (picassoImageGetter.context as Activity).windowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size);
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val maxWidth =
            outMetrics.widthPixels - when (mode) {
                1 -> AppUtils.densityScaleInt(90f)
                else -> app.util.AppUtils.densityScaleInt(90f)
            }
        if (width < maxWidth) {
            if (mode == 1) {
                width = AppUtils.densityScaleInt(width.toFloat())
                height = AppUtils.densityScaleInt(height.toFloat())
            } else {
                width = app.util.AppUtils.densityScaleInt(width.toFloat())
                height = app.util.AppUtils.densityScaleInt(height.toFloat())
            }
        }
        // As in mode 0, this runs after scaling, so an over-wide result is fitted to maxWidth,
        // with its height taken from the intrinsic ratio.
        if (width > maxWidth) {
            val ratio = drawableForDisplay.intrinsicWidth.toFloat() / drawableForDisplay.intrinsicHeight
            width = View.MeasureSpec.getSize(maxWidth)
            height = (width / ratio).toInt()
        }
        drawableForDisplay.setBounds(0, 0, width, height)
        setBounds(0, 0, width, height)
        val textView = picassoImageGetter.textView
        if (textView != null && textView.text != null) {
            textView.text = textView.text
        }
    }
}
