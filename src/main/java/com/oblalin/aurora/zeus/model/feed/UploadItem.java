/*
 * Holds the mutable state of one upload as plain fields: identifiers, a title and URL, a float
 * progress, and two groups of booleans, one for the main upload and one for the second API step.
 * The class has no logic; each method reads or replaces a single field. Nothing ties the flags
 * together, so a caller moving an item from uploading to uploaded or failed must set and clear
 * each flag itself, or several can read true at once.
 */
package com.oblalin.aurora.zeus.model.feed;

public final class UploadItem
{
    /**
     * Identifiers start null, and setters store any string, including null or empty.
     */
    private String contentDocumentId;
    /**
     * Second-API flags: retry, failed, progress and success are independent booleans, all false at
     * construction.
     */
    private boolean isRetryForSecondApi;
    private boolean isSecondApiFailed;
    private boolean isSecondApiProgress;
    private boolean isSecondApiSuccess;
    private boolean isSelected;
    /**
     * Main-upload flags, all false at construction: started, uploading, uploaded and failed.
     */
    private boolean isUploaded;
    private boolean isUploading;
    private boolean isUploadingFailed;
    private boolean isUploadingStarted;
    private boolean isVideo;
    private String kalturaId;
    /**
     * An int status that defaults to 0; its values are not interpreted anywhere in this class.
     */
    private int kalturaStatus;
    /**
     * Stored as given and starts at 0; no clamping or range check happens here.
     */
    private float progress;
    private String title;
    private String uniqueId;
    private String url;
    
    /**
     * Leaves every field at its default: null strings, false flags, 0 status and 0 progress.
     */
    public UploadItem() {
    }
    
    /**
     * Sets url; all other fields, including title and uniqueId, keep their defaults.
     */
    public UploadItem(final String s, final String url) {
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
    
    public boolean isRetryForSecondApi() {
        return this.isRetryForSecondApi;
    }
    
    public boolean isSecondApiFailed() {
        return this.isSecondApiFailed;
    }
    
    public boolean isSecondApiProgress() {
        return this.isSecondApiProgress;
    }
    
    public boolean isSecondApiSuccess() {
        return this.isSecondApiSuccess;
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
    
    public boolean isVideo() {
        return this.isVideo;
    }
    
    public void setContentDocumentId(final String contentDocumentId) {
        this.contentDocumentId = contentDocumentId;
    }
    
    public void setKalturaId(final String kalturaId) {
        this.kalturaId = kalturaId;
    }
    
    public void setKalturaStatus(final int kalturaStatus) {
        this.kalturaStatus = kalturaStatus;
    }
    
    /**
     * Replaces progress without touching isUploading or isUploaded, so no progress value marks the
     * item uploaded on its own.
     */
    public void setProgress(final float progress) {
        this.progress = progress;
    }
    
    public void setRetryForSecondApi(final boolean isRetryForSecondApi) {
        this.isRetryForSecondApi = isRetryForSecondApi;
    }
    
    public void setSecondApiFailed(final boolean isSecondApiFailed) {
        this.isSecondApiFailed = isSecondApiFailed;
    }
    
    public void setSecondApiProgress(final boolean isSecondApiProgress) {
        this.isSecondApiProgress = isSecondApiProgress;
    }
    
    public void setSecondApiSuccess(final boolean isSecondApiSuccess) {
        this.isSecondApiSuccess = isSecondApiSuccess;
    }
    
    public void setSelected(final boolean isSelected) {
        this.isSelected = isSelected;
    }
    
    public void setTitle(final String title) {
        this.title = title;
    }
    
    public void setUniqueId(final String uniqueId) {
        this.uniqueId = uniqueId;
    }
    
    /**
     * Independent of isUploading and isUploadingFailed; set those too when changing an item's
     * state.
     */
    public void setUploaded(final boolean isUploaded) {
        this.isUploaded = isUploaded;
    }
    
    public void setUploading(final boolean isUploading) {
        this.isUploading = isUploading;
    }
    
    public void setUploadingFailed(final boolean isUploadingFailed) {
        this.isUploadingFailed = isUploadingFailed;
    }
    
    public void setUploadingStarted(final boolean isUploadingStarted) {
        this.isUploadingStarted = isUploadingStarted;
    }
    
    public void setUrl(final String url) {
        this.url = url;
    }
    
    public void setVideo(final boolean isVideo) {
        this.isVideo = isVideo;
    }
}
