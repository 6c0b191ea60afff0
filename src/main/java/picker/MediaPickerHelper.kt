package picker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Starts the attachment pickers of a composing screen: the gallery for photos (and videos) and the
 * camera for a photo or a video. Results come back to the fragment's onActivityResult with request
 * code 234 for the gallery, 257 for a camera photo and 256 for a camera video; the captured file is
 * then at [cameraImageUri] or [cameraVideoUri]. A missing permission is asked for first, with
 * request code 101 for the gallery, 100 for a camera photo and 200 for a camera video, and the
 * fragment starts the picker again once it is granted.
 */
object MediaPickerHelper {

    const val REQUEST_GALLERY = 234
    const val REQUEST_CAMERA_PHOTO = 257
    const val REQUEST_CAMERA_VIDEO = 256
    const val PERMISSION_GALLERY = 101
    const val PERMISSION_CAMERA_PHOTO = 100
    const val PERMISSION_CAMERA_VIDEO = 200

    /** Where the last camera photo is written. */
    @JvmStatic
    var cameraImageUri: Uri? = null

    /** Where the last camera video is written. */
    @JvmStatic
    var cameraVideoUri: Uri? = null

    /**
     * Opens the gallery for one or more photos. [permissionGranted] is true when the storage
     * permission was just granted, so it is not checked again.
     */
    @JvmStatic
    fun pickPhotos(activity: Activity?, fragment: Fragment, permissionGranted: Boolean) {
        if (activity == null) return
        if (!permissionGranted && !hasGalleryPermission(activity, false)) {
            fragment.requestPermissions(galleryPermissions(false), PERMISSION_GALLERY)
            return
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        fragment.startActivityForResult(Intent.createChooser(intent, null), REQUEST_GALLERY)
    }

    /** Opens the gallery for one or more photos or videos; see [pickPhotos]. */
    @JvmStatic
    fun pickPhotosAndVideos(activity: Activity?, fragment: Fragment, permissionGranted: Boolean) {
        if (activity == null) return
        if (!permissionGranted && !hasGalleryPermission(activity, true)) {
            fragment.requestPermissions(galleryPermissions(true), PERMISSION_GALLERY)
            return
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        fragment.startActivityForResult(Intent.createChooser(intent, null), REQUEST_GALLERY)
    }

    /** Opens the camera to take a photo into a new file, once the camera may be used. */
    @JvmStatic
    fun openCamera(activity: Activity?, fragment: Fragment) {
        if (activity == null) return
        if (!hasPermission(activity, Manifest.permission.CAMERA)) {
            fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_CAMERA_PHOTO)
            return
        }
        val uri = newCaptureUri(activity, ".jpg")
        cameraImageUri = uri
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivityForResult(intent, REQUEST_CAMERA_PHOTO)
    }

    /** Opens the camera to record a video into a new file, once the camera may be used. */
    @JvmStatic
    fun openVideoCamera(activity: Activity?, fragment: Fragment) {
        if (activity == null) return
        if (!hasPermission(activity, Manifest.permission.CAMERA)) {
            fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_CAMERA_VIDEO)
            return
        }
        val uri = newCaptureUri(activity, ".mp4")
        cameraVideoUri = uri
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivityForResult(intent, REQUEST_CAMERA_VIDEO)
    }

    /** A content URI, shared through the app's "<package>.provider", for a new file in the cache. */
    private fun newCaptureUri(activity: Activity, suffix: String): Uri {
        val dir = activity.externalCacheDir ?: activity.cacheDir
        val file = File(dir, System.currentTimeMillis().toString() + suffix)
        return FileProvider.getUriForFile(activity, activity.applicationContext.packageName + ".provider", file)
    }

    private fun galleryPermissions(withVideos: Boolean): Array<String> =
        if (Build.VERSION.SDK_INT >= 33) {
            if (withVideos) arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            else arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    private fun hasGalleryPermission(activity: Activity, withVideos: Boolean): Boolean =
        galleryPermissions(withVideos).all { hasPermission(activity, it) }

    private fun hasPermission(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
}
