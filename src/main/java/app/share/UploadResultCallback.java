/*
 * Handles the second upload step, the transfer of the file bytes to the upload URL. For
 * attachments, it posts a record with the server id and URL to the handler's resultData: as a
 * StatusDataResponse on success, or through postAttachment on failure. For cover images, a
 * successful upload is followed by updateCoverImage for the people id, and a failed one posts
 * nothing. The upload URL is removed from AttachmentMapper.EMPTY_ATTACHMENTS in every outcome.
 */
package app.share;

import app.imageload.AttachmentMapper;
import app.network6.ResponseHolder;
import app.network6.StatusDataResponse;

import com.google.android.gms.internal.measurement.i3_2;

import java.io.File;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UploadResultCallback implements Callback {
    public final ShareUploadHandler handler;
    public final boolean isCoverImage;
    public final String fileId;
    public final String peopleId;
    public final File file;
    public final String uploadUrl;
    public final boolean isLocal;
    public final String uniqueId;

    public UploadResultCallback(ShareUploadHandler shareUploadHandler, boolean z, String fileId, String peopleId, File file, String uploadUrl, boolean isLocal, String uniqueId) {
        this.handler = shareUploadHandler;
        this.isCoverImage = z;
        this.fileId = fileId;
        this.peopleId = peopleId;
        this.file = file;
        this.uploadUrl = uploadUrl;
        this.isLocal = isLocal;
        this.uniqueId = uniqueId;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        th.printStackTrace();
        // A failed cover-image upload posts nothing to resultData.
        if (!this.isCoverImage) {
            this.handler.postAttachment(ShareUploadHandler.buildAttachment(this.handler, this.file, this.uploadUrl, this.fileId, this.isLocal, this.uniqueId));
        }
        AttachmentMapper.EMPTY_ATTACHMENTS.remove(this.uploadUrl);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        boolean z = this.isCoverImage;
        // Success needs a non-null response, a 2xx status and no error body, the same test
        // FileUploadCallback uses.
        if (response != null && response.isSuccessful() && response.errorBody() == null) {
            if (z) {
                final ShareUploadHandler shareUploadHandler2 = this.handler;
                String str = this.peopleId;
                HashMap<String, String> hashMap = new HashMap<>();
                // The cover image is set by file id, with the people id sent as profileId.
                hashMap.put("profileId", str);
                shareUploadHandler2.restApi.updateCoverImage(this.fileId, hashMap).enqueue(new i3_2(shareUploadHandler2, 18));
            } else {
                StatusDataResponse statusDataResponse = new StatusDataResponse();
                statusDataResponse.data = ShareUploadHandler.buildAttachment(this.handler, this.file, this.uploadUrl, this.fileId, this.isLocal, this.uniqueId);
                ResponseHolder responseHolder = new ResponseHolder(statusDataResponse);
                ShareUploadHandler shareUploadHandler3 = this.handler;
                shareUploadHandler3.resultData.postValue(responseHolder);
            }
        } else if (!z) {
            ShareUploadHandler shareUploadHandler = this.handler;
            shareUploadHandler.postAttachment(ShareUploadHandler.buildAttachment(shareUploadHandler, this.file, this.uploadUrl, this.fileId, this.isLocal, this.uniqueId));
        }
        // Removal happens after every branch, pairing with the add in FileUploadCallback.
        AttachmentMapper.EMPTY_ATTACHMENTS.remove(this.uploadUrl);
    }
}
