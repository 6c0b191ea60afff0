/*
 * Holds one file attachment's identifiers, download and view links, thumbnail addresses, title,
 * type and size, as Gson binds them from JSON; each field is paired with its JSON key by
 * @SerializedName. Gson fills fields directly by reflection, so the setters' null-to-empty rule
 * covers only values set from code. A key that is absent or null in the JSON leaves its String
 * field null and size at 0. The getters return the field exactly as stored, with no fallback.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ContentFileInfo {

    @SerializedName("contentDocumentId")
    @Expose
    private String contentDocumentId;
    @SerializedName("contentVersionId")
    @Expose
    private String contentVersionId;
    @SerializedName("context")
    @Expose
    private String context;
    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;
    @SerializedName("fileId")
    @Expose
    private String fileId;
    @SerializedName("fileUrl")
    @Expose
    private String fileUrl;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("imgFullURL")
    @Expose
    private String imgFullURL;
    @SerializedName("imgTHUMB240BY180URL")
    @Expose
    private String imgTHUMB240BY180URL;
    @SerializedName("imgTHUMB720BY480URL")
    @Expose
    private String imgTHUMB720BY480URL;
    @SerializedName("provider")
    @Expose
    private String provider;
    /**
     * A primitive, so a missing or null size reads as 0 and cannot be told from a real zero. A
     * JSON number with a fraction, or one outside int range, makes Gson fail the whole parse
     * rather than round it.
     */
    @SerializedName("size")
    @Expose
    private int size;
    @SerializedName("thumbnailImg")
    @Expose
    private String thumbnailImg;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Null becomes the empty string, so a value set through this setter never reads back as null.
     * Every String setter in this class follows the same rule, for example setTitle(null) followed
     * by getTitle() yields "".
     */
    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = contentDocumentId == null ? "" : contentDocumentId;
    }

    public void setContentVersionId(String contentVersionId) {
        this.contentVersionId = contentVersionId == null ? "" : contentVersionId;
    }

    public void setContext(String context) {
        this.context = context == null ? "" : context;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl == null ? "" : downloadUrl;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId == null ? "" : fileId;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl == null ? "" : fileUrl;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setImgFullURL(String imgFullURL) {
        this.imgFullURL = imgFullURL == null ? "" : imgFullURL;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL == null ? "" : imgTHUMB240BY180URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL == null ? "" : imgTHUMB720BY480URL;
    }

    public void setProvider(String provider) {
        this.provider = provider == null ? "" : provider;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg == null ? "" : thumbnailImg;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }

    /**
     * Can still return null when Gson left the key unset and no setter has run since, because the
     * setter's normalisation is bypassed by reflection.
     */
    public String getContentDocumentId() {
        return contentDocumentId;
    }

    public String getContentVersionId() {
        return contentVersionId;
    }

    public String getContext() {
        return context;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public String getImgFullURL() {
        return imgFullURL;
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    public String getProvider() {
        return provider;
    }

    public int getSize() {
        return size;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stores the value unchecked; negative numbers are kept as given.
     */
    public void setSize(int size) {
        this.size = size;
    }
}
