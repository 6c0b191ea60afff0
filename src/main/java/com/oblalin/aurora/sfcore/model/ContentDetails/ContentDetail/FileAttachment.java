/*
 * Carries one file entry from a content-detail reply: its ids, download and image links, size,
 * title and type, bound to JSON keys by the Gson annotations. Every String setter maps null to an
 * empty string, and every Object setter stores its argument unchanged. Null checks are therefore
 * needed for the Object getters, and for any field Gson left unset because its key was missing.
 * Gson sets fields directly, so a JSON null or an absent key bypasses the setter rule.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class FileAttachment {
    /**
     * Object rather than String, so the value keeps whatever JSON type it arrives as: a string id
     * stays a String, and a numeric one becomes a Double under Gson's default handling.
     */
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
    /**
     * downloadUrl is a String, while fileUrl and url further down are Object, so only this link
     * can be used as text without a cast.
     */
    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;
    @SerializedName("fileId")
    @Expose
    private String fileId;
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
    /**
     * Both thumbnail keys are matched letter for letter, including case, so a reply that spells
     * them differently leaves these fields null.
     */
    @SerializedName("imgTHUMB240BY180URL")
    @Expose
    private String imgTHUMB240BY180URL;
    @SerializedName("imgTHUMB720BY480URL")
    @Expose
    private String imgTHUMB720BY480URL;
    /**
     * Stored as text. Gson's string adapter also accepts a JSON number here, so a size sent as
     * 2048 is held as "2048" and must be parsed by callers that need arithmetic.
     */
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
    /**
     * type is a String with a null guard, while fileType above is an Object without one. The two
     * are filled from different keys and nothing here links them.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("url")
    @Expose
    private Object url;

    public Object getBoxFileId() {
        return boxFileId;
    }

    public void setBoxFileId(Object boxFileId) {
        this.boxFileId = boxFileId;
    }

    public String getContentDocumentId() {
        return contentDocumentId;
    }

    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = (contentDocumentId==null?"":contentDocumentId);
    }

    public String getContentVersionId() {
        return contentVersionId;
    }

    public void setContentVersionId(String contentVersionId) {
        this.contentVersionId = (contentVersionId==null?"":contentVersionId);
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = (context==null?"":context);
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = (downloadUrl==null?"":downloadUrl);
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = (fileId==null?"":fileId);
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = (id == null ? "" : id);
    }

    public String getImgFullURL() {
        return imgFullURL;
    }

    public void setImgFullURL(String imgFullURL) {
        this.imgFullURL = (imgFullURL == null ? "" : imgFullURL);
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = (imgTHUMB240BY180URL == null ? "" : imgTHUMB240BY180URL);
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = (imgTHUMB720BY480URL == null ? "" : imgTHUMB720BY480URL);
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = (size == null ? "" : size);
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
        this.thumbnailImg = (thumbnailImg == null ? "" : thumbnailImg);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = (title == null ? "" : title);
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
        this.type = (type == null ? "" : type);
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }
}
