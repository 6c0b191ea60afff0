package com.oblalin.aurora.zeus.views.cropper

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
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

    private lateinit var cropView: CropImageView
    private var captureFile: File? = null
    /** The picture shown under the crop frame. */
    private var sourceUri: Uri? = null
    /** The cropped picture written on confirm. */
    var croppedFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cropView = CropImageView(this)
        cropView.isFreeCrop = intent.getBooleanExtra(EXTRA_FREE_CROP, false)
        cropView.setImageUriListener = CropImageView.OnSetImageUriCompleteListener { _, _, error ->
            if (error != null) {
                Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                finishCancelled()
            }
        }
        cropView.cropCompleteListener = CropImageView.OnCropImageCompleteListener { _, result -> onCropped(result) }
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
        root.addView(cropView, match)
        root.addView(buttons, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        setContentView(root)
        if (savedInstanceState == null) pickPicture()
        else {
            captureFile = savedInstanceState.getString(STATE_CAPTURE_FILE)?.let { File(it) }
            sourceUri = savedInstanceState.getString(STATE_SOURCE)?.let { Uri.parse(it) }
            sourceUri?.let { cropView.setImageUriAsync(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_CAPTURE_FILE, captureFile?.path)
        outState.putString(STATE_SOURCE, sourceUri?.toString())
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
        sourceUri = source
        cropView.setImageUriAsync(source)
    }

    /** Cuts the framed part out of the shown picture and saves it as a JPEG in the cache. */
    private fun confirmCrop() {
        val file = File(cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
        croppedFile = file
        cropView.saveCroppedImageAsync(Uri.fromFile(file), Bitmap.CompressFormat.JPEG, 90, MAX_SIZE, MAX_SIZE)
    }

    /** The crop is saved: uploaded when the opener asked for it (the upload callbacks finish the screen), else returned. */
    private fun onCropped(result: image.crop.ContentRepository2) {
        val file = croppedFile
        if (result.error != null || file == null) {
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
            return
        }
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
        showSuccessIfAsked()
        setResult(RESULT_OK, Intent().setData(croppedFile?.let { Uri.fromFile(it) }))
        finish()
    }

    /** The cropped picture is stored on the server as [fileId]: the opener gets the picture and that id. */
    fun onPictureUploaded(fileId: String?) {
        showSuccessIfAsked()
        setResult(RESULT_OK, Intent().setData(croppedFile?.let { Uri.fromFile(it) }).putExtra(EXTRA_FILE_ID, fileId))
        finish()
    }

    /** Tells the user the picture is done, when the opener asked for the success view. */
    private fun showSuccessIfAsked() {
        if (intent.getBooleanExtra(EXTRA_SHOW_SUCCESS, false)) {
            Toast.makeText(this, R.string.crop_picture_updated, Toast.LENGTH_SHORT).show()
        }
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
        /** The server file id of an uploaded picture, in the result data. */
        const val EXTRA_FILE_ID = "crop_file_id"
        private const val PICK_REQUEST = 1
        private const val STATE_CAPTURE_FILE = "crop_capture_file"
        private const val STATE_SOURCE = "crop_source_uri"
        private const val MIME_JPEG = "image/jpeg"
        /** The largest side of a saved picture, in pixels. */
        private const val MAX_SIZE = 1024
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
