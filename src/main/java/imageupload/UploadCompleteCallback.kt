package imageupload

import com.oblalin.aurora.zeus.views.cropper.CropImageActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import shared.PendingUploads

/**
 * Second stage of the cropped picture's upload: the file's bytes went to [uploadUrl]. The address is
 * no longer pending either way; a success hands the stored file's id to the crop screen, anything
 * else ends the crop screen with an upload failure.
 */
class UploadCompleteCallback(
    val activity: CropImageActivity,
    val fileId: String?,
    val peopleId: String?,
    val uploadUrl: String
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        PendingUploads.urls.remove(uploadUrl)
        if (response.isSuccessful && response.errorBody() == null) {
            activity.onPictureUploaded(fileId)
        } else {
            CropImageActivity.onUploadFailed(activity)
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        PendingUploads.urls.remove(uploadUrl)
        CropImageActivity.onUploadFailed(activity)
    }
}
