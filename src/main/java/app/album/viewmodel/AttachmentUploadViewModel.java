/*
 * Builds an upload request for one attached file and publishes it on uploadResult for whatever
 * observes that stream to run. uploadAttachment wraps the file as a multipart part and attaches
 * tags that tell the consumer which AttachedFile the upload belongs to and which local path to
 * delete once it succeeds.
 */
package app.album.viewmodel;

import app.feed.viewmodel.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import app.base.ApiTask;
import app.base.UploadFilesTask;
import app.http.logging.FileUploadBody;
import app.network8.RequestState;

import com.oblalin.aurora.sfcore.model.feed.AttachedFile;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.MultipartBody;

public final class AttachmentUploadViewModel extends BaseViewModel {
    public final MutableLiveData progress = new MutableLiveData();
    public final ApiTask repository;
    public final RequestState requestBuilder;
    public final MutableLiveData uploadResult = new MutableLiveData();

    public AttachmentUploadViewModel(UploadFilesTask uploadFilesTask) {
        super(uploadFilesTask);
        this.repository = uploadFilesTask;
        this.requestBuilder = new RequestState();
    }

    public final void uploadAttachment(File file, AttachedFile attachedFile2) {
        WeakHashMap<String, Object> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("attachedFileObject", attachedFile2);
        weakHashMap.put("fileToDelete", file.getAbsolutePath());
        weakHashMap.put("deleteFileAfterUpload", Boolean.TRUE);
        // The consumer reads these four tags by key, so the key strings must match what it looks
        // up.
        weakHashMap.put("uploadtype", "uploadattachment");
        RequestState requestState = new RequestState();
        // A new RequestState instance is created on every call, so each upload keeps its own tags.
        requestState.requestTags = weakHashMap;
        attachedFile2.getUniqueId();
        FileUploadBody fileUploadBody = new FileUploadBody(file, "multipart/form-data");
        RequestState requestState2 = requestState;
        // The part is sent under the form field "fileData" with the file's own name, and its body
        // streams the file typed as multipart/form-data.
        requestState2.call = MultipartBody.Part.createFormData("fileData", file.getName(), fileUploadBody);
        // postValue may be called from any thread, but if several posts land before the main
        // thread dispatches, observers see only the last request.
        this.uploadResult.postValue(requestState);
    }
}
