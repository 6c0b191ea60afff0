/*
 * Handles the first step of a two-step upload. A successful createFilePath reply gives a file id
 * and an upload URL, and the file bytes are then sent to that URL, with UploadResultCallback
 * handling the outcome. On any failure, ShareUploadHandler.publishLocalFile posts a record of the
 * local file with an empty id and URL.
 */
package app.share;

import json.JsonUtils;

import app.imageload.AttachmentMapper;
import app.model.upload.FileUploadResponse;
import util.AppUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FileUploadCallback implements Callback {
    public final ShareUploadHandler handler;
    public final File file;
    public final String uniqueId;
    public final String mimeType;
    public final boolean isLocal;
    public final String peopleId;

    public FileUploadCallback(ShareUploadHandler shareUploadHandler, File file, String uniqueId, String mimeType, boolean isLocal, String peopleId) {
        this.handler = shareUploadHandler;
        this.file = file;
        this.uniqueId = uniqueId;
        this.mimeType = mimeType;
        this.isLocal = isLocal;
        this.peopleId = peopleId;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        ShareUploadHandler.publishLocalFile(this.handler, this.file, this.isLocal, this.uniqueId);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        // A null response, a status outside 2xx, or an error body all fall back to the local
        // record.
        if (response == null || !response.isSuccessful() || (response.errorBody() != null)) {
            ShareUploadHandler.publishLocalFile(this.handler, this.file, this.isLocal, this.uniqueId);
            return;
        }
        FileUploadResponse fileUploadResponse = JsonUtils.asReply(response.body(), FileUploadResponse.class);
        String file_id = fileUploadResponse.getResult().getFile_id();
        String upload_url = fileUploadResponse.getResult().getUpload_url();
        final ShareUploadHandler shareUploadHandler = this.handler;
        File file = this.file;
        String str = this.uniqueId;
        boolean z = this.isLocal;
        String str2 = this.peopleId;
        // A people id that passes AppUtils.isValidString marks this as a cover-image upload in the
        // next step.
        boolean z2 = AppUtils.isValidString(str2);
        // The URL is added here while the upload runs; UploadResultCallback removes it on both
        // success and failure.
        AttachmentMapper.EMPTY_ATTACHMENTS.add(upload_url);
        // The body is the file itself, typed with the mime type taken from the request map.
        shareUploadHandler.restApi.uploadFilesMultipart(upload_url, RequestBody.create(MediaType.parse(this.mimeType), file)).enqueue(new UploadResultCallback(shareUploadHandler, z2, file_id, str2, file, upload_url, z, str));
    }
}
