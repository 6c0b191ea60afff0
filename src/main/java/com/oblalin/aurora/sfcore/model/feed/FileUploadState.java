/*
 * Mutable state for one file being uploaded: a title, url and unique id, two further string ids,
 * an int status, a float progress value, and boolean flags. The flags cover selection, upload
 * start, in progress, done and failed, plus a second API step with progress, success, failed and
 * retry flags. Every setter writes only its own field. So setting uploaded to true leaves
 * uploading and failed as they were, and callers must clear them.
 */
package com.oblalin.aurora.sfcore.model.feed;

public final class FileUploadState {
    private String contentDocumentId;
    private boolean isSelected;
    private boolean isUploaded;
    private boolean isUploading;
    private boolean isUploadingFailed;
    private boolean isUploadingStarted;
    private String kalturaId;
    /**
     * Starts at 0, and its setter stores any int without checking it.
     */
    private int kalturaStatus;
    /**
     * Stored as given with no clamping, so any range is the caller's rule. A new instance starts
     * at 0.0.
     */
    private float progress;
    private String title;
    private String uniqueId;
    private String url;
    private boolean isVideo;
    /**
     * These flags and the retry mark below are separate booleans, so several can be true at once
     * unless callers reset the others themselves.
     */
    private boolean isSecondApiProgress;
    private boolean isSecondApiSuccess;
    private boolean isSecondApiFailed;

    private boolean isRetryForSecondApi;

    /**
     * Leaves every field at its Java default: null strings, false flags, status 0 and progress
     * 0.0.
     */
    public FileUploadState() {
    }

    public FileUploadState(String id, String url) {
        this.url = url;
    }

    public String getContentDocumentId() {
        return this.contentDocumentId;
    }

    public String getKalturaId() {
        return this.kalturaId;
    }

    public int getKalturaStatus() {
        return this.kalturaStatus;
    }

    public float getProgress() {
        return this.progress;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public boolean isUploaded() {
        return this.isUploaded;
    }

    public boolean isUploading() {
        return this.isUploading;
    }

    public boolean isUploadingFailed() {
        return this.isUploadingFailed;
    }

    public boolean isUploadingStarted() {
        return this.isUploadingStarted;
    }

    public void setContentDocumentId(String str) {
        this.contentDocumentId=str;
    }

    public void setKalturaId(String str) {
        this.kalturaId=str;
    }

    public void setKalturaStatus(int i) {
        this.kalturaStatus=i;
    }

    public void setProgress(float f) {
        this.progress=f;
    }

    public void setSelected(boolean z) {
        this.isSelected=z;
    }

    public void setTitle(String str) {
        this.title=str;
    }

    public void setUniqueId(String str) {
        this.uniqueId=str;
    }

    public void setUploaded(boolean z) {
        this.isUploaded=z;
    }

    public void setUploading(boolean z) {
        this.isUploading=z;
    }

    public void setUploadingFailed(boolean z) {
        this.isUploadingFailed=z;
    }

    public void setUploadingStarted(boolean z) {
        this.isUploadingStarted=z;
    }

    public void setUrl(String str) {
        this.url=str;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isSecondApiProgress() {
        return isSecondApiProgress;
    }

    public void setSecondApiProgress(boolean secondApiProgress) {
        isSecondApiProgress = secondApiProgress;
    }

    public boolean isSecondApiSuccess() {
        return isSecondApiSuccess;
    }

    public void setSecondApiSuccess(boolean secondApiSuccess) {
        isSecondApiSuccess = secondApiSuccess;
    }

    public boolean isSecondApiFailed() {
        return isSecondApiFailed;
    }

    public void setSecondApiFailed(boolean secondApiFailed) {
        isSecondApiFailed = secondApiFailed;
    }

    public boolean isRetryForSecondApi() {
        return isRetryForSecondApi;
    }

    public void setRetryForSecondApi(boolean retryForSecondApi) {
        isRetryForSecondApi = retryForSecondApi;
    }
}
