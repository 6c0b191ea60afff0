package com.oblalin.aurora.zeus.views.cropper

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.config.BalloonConfig
import app.config.ShapeType
import app.config.ToggleState
import app.imagepicker.ImagePickerOptions

/**
 * Opens the picture crop screen for a fragment, whose result comes back under
 * [CropImageActivity.REQUEST_CODE] (203). [source] 0 means no picture is given: the crop screen
 * takes or picks one itself. [config] holds the frame shape, whether the success view shows and
 * whether the cropped picture is uploaded (a [BalloonConfig], or the [ImagePickerOptions] of the picture
 * edit); set it before [prepare].
 */
class CropImageBuilder(val source: Int, val config: Any) {

    /** The builder of the profile picture balloon, configured through a [BalloonConfig]. */
    constructor(source: Int) : this(source, BalloonConfig())

    /** Fills what the caller left unset: the frame is a rectangle unless told otherwise. */
    fun prepare() {
        val options = config as? BalloonConfig ?: return
        if (options.shapeType == null) options.shapeType = ShapeType.RECTANGLE
    }

    /** Starts the crop screen from [fragment]: [fromCamera] takes a new photo, else a gallery picture is picked. */
    fun start(context: Context, fragment: Fragment, fromCamera: Boolean) {
        val intent = Intent(context, CropImageActivity::class.java)
            .putExtra(CropImageActivity.EXTRA_SOURCE, source)
            .putExtra(CropImageActivity.EXTRA_FROM_CAMERA, fromCamera)
        when (val options = config) {
            is BalloonConfig -> intent
                .putExtra(CropImageActivity.EXTRA_UPLOAD, options.isSuceesUploadPicture)
                .putExtra(CropImageActivity.EXTRA_SHOW_SUCCESS, options.successStoryView == ToggleState.ON)
            // The picker-options form is the profile picture edit: the cropped picture is uploaded.
            is ImagePickerOptions -> intent
                .putExtra(CropImageActivity.EXTRA_UPLOAD, true)
                .putExtra(CropImageActivity.EXTRA_FREE_CROP, options.showFreeCrop)
        }
        fragment.startActivityForResult(intent, CropImageActivity.REQUEST_CODE)
    }
}
