package com.oblalin.aurora.zeus.views.cropper

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.share.ShareUploadHandler
import app.sync2.ApiCallback
import com.oblalin.aurora.zeus.network.RestAPIInterface
import com.simpplr.cb.arcfield.R
import java.io.File
import java.io.FileOutputStream

/**
 * The picture crop screen ([REQUEST_CODE] 203). With no picture given it first takes one with the
 * camera or picks one from the gallery, then shows it under the crop frame. Confirm saves the
 * framed part as a JPEG; when the opener asked for an upload the file is uploaded (the upload
 * callbacks finish the screen), else the screen returns at once with the saved picture's uri as
 * the result data.
 */
class CropImageActivity : AppCompatActivity() {

    /** The REST client the picture upload goes through. */
    val apiService: RestAPIInterface get() = ShareUploadHandler.getInstance().restApi

    private lateinit var imageView: ImageView
    private lateinit var overlay: CropOverlayView
    private var bitmap: Bitmap? = null
    private var captureFile: File? = null
    /** The cropped picture written on confirm. */
    var croppedFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageView = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        overlay = CropOverlayView(this)
        val cancel = Button(this).apply { setText(android.R.string.cancel); setOnClickListener { finishCancelled() } }
        val confirm = Button(this).apply { setText(android.R.string.ok); setOnClickListener { confirmCrop() } }
        val buttons = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.END
            addView(cancel)
            addView(confirm)
        }
        val root = FrameLayout(this)
        val match = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        root.addView(imageView, match)
        root.addView(overlay, FrameLayout.LayoutParams(match))
        root.addView(buttons, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        setContentView(root)
        if (savedInstanceState == null) pickPicture()
    }

    /** Takes a photo into a cache file, or opens the gallery, as the opener asked. */
    private fun pickPicture() {
        if (intent.getBooleanExtra(EXTRA_FROM_CAMERA, false)) {
            val file = File(externalCacheDir ?: cacheDir, "crop_${System.currentTimeMillis()}.jpg")
            captureFile = file
            val uri = FileProvider.getUriForFile(this, applicationContext.packageName + ".provider", file)
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), PICK_REQUEST)
        } else {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_REQUEST)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PICK_REQUEST) return
        val source: Uri? = if (resultCode != RESULT_OK) null
            else captureFile?.let { Uri.fromFile(it) } ?: data?.data
        if (source == null) {
            finishCancelled()
            return
        }
        bitmap = contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) }
        if (bitmap == null) {
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            finishCancelled()
            return
        }
        imageView.setImageBitmap(bitmap)
    }

    /** Cuts the framed part out of the picture (mapping the frame from view to picture pixels) and saves it. */
    private fun confirmCrop() {
        val picture = bitmap ?: return
        val frame = overlay.cropHelper.cropRect
        // FIT_CENTER: the picture is scaled by the smaller ratio and centred in the view.
        val scale = minOf(imageView.width / picture.width.toFloat(), imageView.height / picture.height.toFloat())
        val left = (imageView.width - picture.width * scale) / 2f
        val top = (imageView.height - picture.height * scale) / 2f
        val x = ((frame.left - left) / scale).toInt().coerceIn(0, picture.width - 1)
        val y = ((frame.top - top) / scale).toInt().coerceIn(0, picture.height - 1)
        val w = (frame.width() / scale).toInt().coerceIn(1, picture.width - x)
        val h = (frame.height() / scale).toInt().coerceIn(1, picture.height - y)
        val cropped = Bitmap.createBitmap(picture, x, y, w, h)
        val file = File(cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        croppedFile = file
        if (intent.getBooleanExtra(EXTRA_UPLOAD, false)) {
            // First stage: ask for the upload address; the callback then uploads the file.
            val params = hashMapOf<String, Any?>("file_name" to file.name, "size" to file.length(), "mime_type" to MIME_JPEG)
            apiService.createFilePath(params).enqueue(ApiCallback(UPLOAD_KIND, this, file, MIME_JPEG))
        } else {
            finishWithPicture()
        }
    }

    /** Returns the saved picture's uri to the opener. */
    fun finishWithPicture() {
        setResult(RESULT_OK, Intent().setData(croppedFile?.let { Uri.fromFile(it) }))
        finish()
    }

    private fun finishCancelled() {
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        /** The request code the crop screen answers under. */
        const val REQUEST_CODE = 203
        const val EXTRA_SOURCE = "crop_source"
        const val EXTRA_FROM_CAMERA = "crop_from_camera"
        const val EXTRA_UPLOAD = "crop_upload"
        const val EXTRA_SHOW_SUCCESS = "crop_show_success"
        const val EXTRA_FREE_CROP = "crop_free_crop"
        private const val PICK_REQUEST = 1
        private const val MIME_JPEG = "image/jpeg"
        /** The upload kind of [ApiCallback] (any kind it does not list is the picture upload). */
        private const val UPLOAD_KIND = 14

        /** The upload failed: the user is told and the screen closes without a picture. */
        @JvmStatic
        fun onUploadFailed(activity: CropImageActivity) {
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            activity.finishCancelled()
        }
    }
}
