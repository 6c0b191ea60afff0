/*
 * Models one file attached to content as read by Gson: several ids, a download link, image URLs at
 * full size and two thumbnail sizes, plus size, title and type, and a few values typed as Object.
 * Gson fills the fields directly from JSON, so a missing key leaves its field null. Every String
 * setter replaces null with "". Each setter for an Object-typed field (boxFileId, fileType,
 * fileUrl, source, titleImageType, url) stores its argument unchanged.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused"})
public final class FileAttachment {
    @SerializedName("boxFileId")
    @Expose
    private Object boxFileId;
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
    // fileType and fileUrl are Object, so their runtime type follows the JSON. The String field
    // type further down is bound to a separate key.
    @SerializedName("fileType")
    @Expose
    private Object fileType;
    @SerializedName("fileUrl")
    @Expose
    private Object fileUrl;
    @SerializedName("id")

    @Expose
    private String id;
    @SerializedName("imgFullURL")

    @Expose
    private String imgFullURL;
    // The thumbnail field names mirror their JSON keys exactly. @SerializedName keeps the mapping
    // intact if a field is renamed.
    @SerializedName("imgTHUMB240BY180URL")

    @Expose
    private String imgTHUMB240BY180URL;
    @SerializedName("imgTHUMB720BY480URL")

    @Expose
    private String imgTHUMB720BY480URL;
    // size is a String, not a number. Gson's String adapter reads a JSON number as its text, so
    // 2048 becomes "2048".
    @SerializedName("size")

    @Expose
    private String size;
    @SerializedName("source")

    @Expose
    private Object source;
    @SerializedName("thumbnailImg")

    @Expose
    private String thumbnailImg;
    @SerializedName("title")

    @Expose
    private String title;
    @SerializedName("titleImageType")

    @Expose
    private Object titleImageType;
    @SerializedName("type")

    @Expose
    private String type;
    @SerializedName("url")

    @Expose
    private Object url;

    // Returns null when the JSON lacked the key, and setBoxFileId(null) also leaves it null.
    public Object getBoxFileId() {
        return boxFileId;
    }

    public void setBoxFileId(Object boxFileId) {
        this.boxFileId = boxFileId;
    }

    public String getContentDocumentId() {
        return contentDocumentId;
    }

    // Stores "" for null, so after setContentDocumentId(null) an emptiness check must use
    // isEmpty() rather than a null test. Values assigned by Gson can still be null.
    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = contentDocumentId == null ? "" : contentDocumentId;
    }

    public String getContentVersionId() {
        return contentVersionId;
    }

    public void setContentVersionId(String contentVersionId) {
        this.contentVersionId = contentVersionId == null ? "" : contentVersionId;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context == null ? "" : context;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl == null ? "" : downloadUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId == null ? "" : fileId;
    }

    public Object getFileType() {
        return fileType;
    }

    public void setFileType(Object fileType) {
        this.fileType = fileType;
    }

    public Object getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(Object fileUrl) {
        this.fileUrl = fileUrl;
    }

    // The null-to-empty rule holds only after setId. getId() on a freshly parsed object returns
    // null for a missing id key.
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getImgFullURL() {
        return imgFullURL;
    }

    public void setImgFullURL(String imgFullURL) {
        this.imgFullURL = imgFullURL == null ? "" : imgFullURL;
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL == null ? "" : imgTHUMB240BY180URL;
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL == null ? "" : imgTHUMB720BY480URL;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size == null ? "" : size;
    }

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg == null ? "" : thumbnailImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public Object getTitleImageType() {
        return titleImageType;
    }

    public void setTitleImageType(Object titleImageType) {
        this.titleImageType = titleImageType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public Object getUrl() {
        return url;
    }

    // Stores url unchanged, null included, unlike setTitle and setType above.
    public void setUrl(Object url) {
        this.url = url;
    }

}
