package com.oblalin.aurora.zeus.views.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import image.crop.ContentRepository2
import image.crop.CropBitmapTask
import image.crop.EventMetricsRecorder
import image.crop.LoadImageTask

/**
 * A picture with a crop frame over it. [setImageUriAsync] loads the picture off the UI thread
 * (already turned upright by its EXIF rotation); [saveCroppedImageAsync] cuts the framed part out of
 * the shown picture off the UI thread and writes it to a file. The listeners hear when each is done.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Told when a picture set by uri has loaded (or failed to). */
    fun interface OnSetImageUriCompleteListener {
        fun onSetImageUriComplete(view: CropImageView, uri: Uri?, error: Exception?)
    }

    /** Told when a crop has finished (or failed). */
    fun interface OnCropImageCompleteListener {
        fun onCropImageComplete(view: CropImageView, result: ContentRepository2)
    }

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private val overlay = CropOverlayView(context)

    /** The picture shown, as loaded (upright). */
    private var bitmap: Bitmap? = null

    @JvmField var loadTask: LoadImageTask? = null
    @JvmField var cropTask: CropBitmapTask? = null
    @JvmField var setImageUriListener: OnSetImageUriCompleteListener? = null
    @JvmField var cropCompleteListener: OnCropImageCompleteListener? = null
    /** The uri the shown picture came from. */
    @JvmField var sourceUri: Uri? = null
    /** The EXIF rotation the loaded picture was turned by. */
    @JvmField var rotationDegrees: Int = 0
    /** The sample size the shown picture was decoded with. */
    private var loadedSampleSize: Int = 1

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Loads the picture at [uri] in the background; a load under way is cancelled first. */
    fun setImageUriAsync(uri: Uri) {
        loadTask?.cancel(true)
        cropTask?.cancel(true)
        cropTask = null
        bitmap = null
        sourceUri = null
        rotationDegrees = 0
        loadedSampleSize = 1
        imageView.setImageBitmap(null)
        val task = LoadImageTask(this, uri)
        loadTask = task
        resetCropState()
        task.execute()
    }

    /** Sets the busy state after a load or crop starts or ends: the frame takes touches only while no task runs. */
    fun resetCropState() {
        overlay.isEnabled = loadTask == null && cropTask == null
    }

    /** Shows [bitmap] (loaded from [uri] with [sampleSize], turned by [rotation] degrees), or the drawable [imageResource] when there is no bitmap. */
    fun setImageBitmapInternal(bitmap: Bitmap?, imageResource: Int, uri: Uri?, sampleSize: Int, rotation: Int) {
        this.bitmap = bitmap
        sourceUri = uri
        loadedSampleSize = sampleSize
        rotationDegrees = rotation
        if (bitmap != null) imageView.setImageBitmap(bitmap) else if (imageResource != 0) imageView.setImageResource(imageResource)
    }

    /** The frame's corners (top-left, top-right, bottom-right, bottom-left) in the shown picture's pixels. */
    fun getCropPoints(): FloatArray {
        val picture = bitmap ?: return FloatArray(8)
        val frame = overlay.cropHelper.cropRect
        // FIT_CENTER: the picture is scaled by the smaller ratio and centred in the view.
        val scale = minOf(imageView.width / picture.width.toFloat(), imageView.height / picture.height.toFloat())
        val dx = (imageView.width - picture.width * scale) / 2f
        val dy = (imageView.height - picture.height * scale) / 2f
        val left = ((frame.left - dx) / scale).coerceIn(0f, picture.width.toFloat())
        val top = ((frame.top - dy) / scale).coerceIn(0f, picture.height.toFloat())
        val right = ((frame.right - dx) / scale).coerceIn(0f, picture.width.toFloat())
        val bottom = ((frame.bottom - dy) / scale).coerceIn(0f, picture.height.toFloat())
        return floatArrayOf(left, top, right, top, right, bottom, left, bottom)
    }

    /** The frame as a rectangle in the shown picture's pixels. */
    fun getCropRect(): Rect {
        val p = getCropPoints()
        return Rect(p[0].toInt(), p[1].toInt(), p[4].toInt(), p[5].toInt())
    }

    /** The rotation the picture was turned by when loaded. */
    fun getRotatedDegrees(): Int = rotationDegrees

    /**
     * Cuts the framed part out of the shown picture in the background, sized inside [maxWidth] x
     * [maxHeight] (0 keeps the cropped size), and writes it to [saveUri] as [format] at [quality].
     */
    fun saveCroppedImageAsync(saveUri: Uri, format: Bitmap.CompressFormat, quality: Int, maxWidth: Int, maxHeight: Int) {
        val picture = bitmap ?: return
        cropTask?.cancel(true)
        val task = CropBitmapTask(
            this, picture, getCropPoints(), 0, false, 1, 1, maxWidth, maxHeight, false, false,
            EventMetricsRecorder.RESIZE_INSIDE, saveUri, format, quality
        )
        cropTask = task
        resetCropState()
        task.execute()
    }

    /** Whether the frame may take any width and height (else it stays square). */
    var isFreeCrop: Boolean
        get() = overlay.isFreeCrop
        set(value) { overlay.isFreeCrop = value }
}
