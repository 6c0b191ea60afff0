/*
 * Prepares file upload parameters and runs them through the repository. buildFileParams fills the
 * shared RequestCache with the file's name, size, data, ids and MIME type, then posts it to
 * uploadLiveData. uploadResult maps each posted cache to the repository's createRequest with that
 * cache's tag and entries.
 */
package app.feed.viewmodel;

import android.webkit.MimeTypeMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.files.Author;
import app.network6.RequestCache;
import app.network8.RequestState;
import app.share.BaseShareHandler;
import app.share.ShareUploadHandler;

import com.oblalin.aurora.zeus.model.feed.AttachedFile;

import profile2.SwitchMapLiveData;

import java.io.File;
import java.util.WeakHashMap;

public final class FileUploadViewModel extends BaseViewModel {

    public final RequestCache request;
    public final BaseShareHandler repository;
    public final MutableLiveData uploadLiveData;
    public final MutableLiveData statusLiveData;
    /** The reply of each upload request posted to uploadLiveData, run by the repository. */
    public final LiveData<Object> uploadResult;

    public FileUploadViewModel(ShareUploadHandler repository) {
        super(repository);

        uploadLiveData = new MutableLiveData();
        statusLiveData = new MutableLiveData();

        this.repository = repository;
        this.request = new RequestCache();
        this.uploadResult = new SwitchMapLiveData<RequestCache>(uploadLiveData,
                cache -> this.repository.createRequest(cache.tag, cache.entries));
    }

    public final void buildFileParams(File file, AttachedFile item, boolean isCommentImage) {

        WeakHashMap params = new WeakHashMap<>();
        params.put("file_name", file.getName());
        // file.length() gives 0 when the file does not exist, so a missing file is sent with size
        // 0.
        params.put("size", file.length());
        params.put("file", file);
        params.put("uniqueId", item.getUniqueId());
        params.put("isLocal", item.isLocal());

        // Only comment images add type=content; other uploads send no type key.
        if (isCommentImage) {
            params.put("type", "content");
        }

        // The MIME type is looked up from the file's extension. MimeTypeMap gives null for an
        // unknown extension, and that null is still put under mime_type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(Author.getExtension(file.getAbsolutePath()));
        params.put("mime_type", mimeType);
        request.entries = params;
        uploadLiveData.postValue(request);

    }

    /** The multipart request of a profile cover upload: its parameters and the image's file part. */
    public final RequestState uploadRequest = new RequestState();
}
