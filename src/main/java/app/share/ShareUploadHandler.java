/*
 * Starts the attachment upload chain. createRequest takes the control entries out of the map, asks
 * createFilePath for a file id and upload URL, and passes them to FileUploadCallback, which
 * uploads the file and hands off to UploadResultCallback. Every step posts its outcome to
 * resultData, which each createRequest call replaces, so callbacks from an earlier request post to
 * the LiveData of the most recent one. publishLocalFile and buildAttachment build the attachment
 * record for the failure and upload paths.
 */
package app.share;

import app.io.FileUtils;
import handlers.ErrorConsumer;
import app.network6.DataResponse;
import app.network6.ResponseHolder;
import app.model.upload.FileResultResponse;
import util.AppUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.WeakHashMap;

public final class ShareUploadHandler extends BaseShareHandler {
    public static volatile ShareUploadHandler instance = null;
    public MutableLiveData resultData = null;

    /**
     * Record for a file whose server step failed: the id and upload URL are empty, and the local
     * path is kept so the file can still be shown.
     */
    public static void publishLocalFile(ShareUploadHandler shareUploadHandler, File file, boolean z, String str) {
        String extension = FileUtils.getFileExtension(file.getAbsolutePath());
        FileResultResponse fileResultResponse = new FileResultResponse();
        fileResultResponse.setFile_id("");
        fileResultResponse.setUpload_url("");
        fileResultResponse.setFileName(file.getName());
        fileResultResponse.setFileName(file.getName());
        fileResultResponse.setFileTitle(file.getName());
        fileResultResponse.setFileSize(file.length());
        fileResultResponse.setImage(AppUtils.isImageUrl(extension));
        fileResultResponse.setFileExtension(extension);
        fileResultResponse.setLocal(z);
        fileResultResponse.setFileType(FileUtils.getFileExtension(file.getAbsolutePath()));
        fileResultResponse.setFilePath(file.getAbsolutePath());
        fileResultResponse.setUniqueId(str);
        shareUploadHandler.postAttachment(fileResultResponse);
    }

    /**
     * The same fields as publishLocalFile, but holding the server file id and upload URL.
     */
    public static FileResultResponse buildAttachment(ShareUploadHandler shareUploadHandler, File file, String str, String str2, boolean z, String str3) {
        String extension = FileUtils.getFileExtension(file.getAbsolutePath());
        FileResultResponse fileResultResponse = new FileResultResponse();
        fileResultResponse.setFile_id(str2);
        fileResultResponse.setUpload_url(str);
        fileResultResponse.setFileName(file.getName());
        fileResultResponse.setFileName(file.getName());
        fileResultResponse.setFileTitle(file.getName());
        fileResultResponse.setFileSize(file.length());
        fileResultResponse.setImage(AppUtils.isImageUrl(extension));
        fileResultResponse.setFileExtension(extension);
        fileResultResponse.setLocal(z);
        fileResultResponse.setFileType(FileUtils.getFileExtension(file.getAbsolutePath()));
        fileResultResponse.setUniqueId(str3);
        fileResultResponse.setFilePath(file.getAbsolutePath());
        return fileResultResponse;
    }

    public static ShareUploadHandler getInstance() {
        if (instance == null) {
            synchronized (ShareUploadHandler.class) {
                if (instance == null) {
                    instance = new ShareUploadHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public final LiveData createRequest(String str, WeakHashMap weakHashMap) {
        // Each call installs the process-wide RxJava error handler again.
        RxJavaPlugins.setErrorHandler(new ErrorConsumer(this, 22));
        // A new LiveData per request; postAttachment and UploadResultCallback post to whichever
        // one is current.
        this.resultData = new MutableLiveData();
        File file = weakHashMap.containsKey("file") ? (File) weakHashMap.get("file") : null;
        if (weakHashMap.containsKey("file")) {
            weakHashMap.remove("file");
        }
        String str2 = "";
        // uniqueId defaults to "" when the caller leaves it out.
        String str3 = weakHashMap.containsKey("uniqueId") ? (String) weakHashMap.get("uniqueId") : "";
        if (weakHashMap.containsKey("uniqueId")) {
            weakHashMap.remove("uniqueId");
        }
        // isLocal defaults to true when the caller leaves it out.
        boolean booleanValue = weakHashMap.containsKey("isLocal") ? ((Boolean) weakHashMap.get("isLocal")).booleanValue() : true;
        if (weakHashMap.containsKey("isLocal")) {
            weakHashMap.remove("isLocal");
        }
        // mime_type stays in the request map.
        String str4 = weakHashMap.containsKey("mime_type") ? (String) weakHashMap.get("mime_type") : "";
        // peopleId stays "" when absent, which leads FileUploadCallback to treat the upload as a
        // plain attachment rather than a cover image.
        if (weakHashMap.containsKey("peopleId")) {
            str2 = (String) weakHashMap.get("peopleId");
        }
        if (weakHashMap.containsKey("peopleId")) {
            weakHashMap.remove("peopleId");
        }
        // Every entry still in the map, including mime_type, is sent to createFilePath.
        this.restApi.createFilePath(weakHashMap).enqueue(new FileUploadCallback(this, file, str3, str4, booleanValue, str2));
        return this.resultData;
    }

    /**
     * Wraps the record in a plain DataResponse; a successful attachment upload is posted as a
     * StatusDataResponse instead.
     */
    public final void postAttachment(FileResultResponse fileResultResponse) {
        DataResponse dataResponse = new DataResponse();
        dataResponse.data = fileResultResponse;
        ResponseHolder responseHolder = new ResponseHolder(dataResponse);
        this.resultData.postValue(responseHolder);
    }
}
