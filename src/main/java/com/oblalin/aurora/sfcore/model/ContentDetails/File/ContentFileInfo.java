/*
 * Describes one file or image attached to content, as Gson maps it from the keys in each
 * @SerializedName. Most fields are typed Object, so their runtime type follows the JSON value,
 * while the three image URL fields are Strings. Seven setters turn null into an empty String and
 * the rest store the argument unchanged. Gson bypasses all setters, so a parsed instance can still
 * hold null in any field. No field depends on another, so no call order matters.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.File;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ContentFileInfo {

    @Expose
    @SerializedName("contentDocumentId")
    private Object contentDocumentId;

    @Expose
    @SerializedName("contentVersionId")
    private Object contentVersionId;

    @Expose
    @SerializedName("context")
    private Object context;

    @Expose
    @SerializedName("downloadUrl")
    private Object downloadUrl;

    @Expose
    @SerializedName("externalFileId")
    private Object externalFileId;

    @Expose
    @SerializedName("fileId")
    private Object fileId;

    @Expose
    @SerializedName("fileType")
    private Object fileType;

    @Expose
    @SerializedName("fileUrl")
    private Object fileUrl;

    @Expose
    @SerializedName("id")
    private Object id;

    /**
     * The three image URLs are Strings, so a JSON object or array under one of these keys makes
     * Gson's parse fail instead of storing it.
     */
    @Expose
    @SerializedName("imgFullURL")
    private String imgFullURL;

    @Expose
    @SerializedName("imgTHUMB240BY180URL")
    private String imgTHUMB240BY180URL;

    @Expose
    @SerializedName("imgTHUMB720BY480URL")
    private String imgTHUMB720BY480URL;

    @Expose
    @SerializedName("provider")
    private Object provider;

    /**
     * With a default Gson, a number under an Object field becomes a Double. For example, a size of
     * 2048 reads back as Double 2048.0 and prints as 2048.0, not 2048.
     */
    @Expose
    @SerializedName("size")
    private Object size;

    @Expose
    @SerializedName("source")
    private Object source;

    @Expose
    @SerializedName("thumbnailImg")
    private Object thumbnailImg;

    @Expose
    @SerializedName("title")
    private Object title;

    @Expose
    @SerializedName("titleImageType")
    private Object titleImageType;

    @Expose
    @SerializedName("type")
    private Object type;

    @Expose
    @SerializedName("url")
    private Object url;

    /**
     * Turns null into an empty String, so after this call getContentDocumentId() returns either
     * the caller's object or an empty string. setId, setTitle and setType apply the same rule.
     */
    public void setContentDocumentId(Object contentDocumentId) {
        this.contentDocumentId = contentDocumentId == null ? "" : contentDocumentId;
    }

    public void setId(Object id) {
        this.id = id == null ? "" : id;
    }

    /**
     * The three image URL setters also map null to an empty string, so setImgFullURL(null) leaves
     * getImgFullURL() returning an empty string.
     */
    public void setImgFullURL(String imgFullURL) {
        this.imgFullURL = imgFullURL == null ? "" : imgFullURL;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL == null ? "" : imgTHUMB240BY180URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL == null ? "" : imgTHUMB720BY480URL;
    }
    
    public void setTitle(Object title) {
        this.title = title == null ? "" : title;
    }

    public void setType(Object type) {
        this.type = type == null ? "" : type;
    }

    /**
     * Object getters return whatever was stored. A caller expecting text must test instanceof
     * String or call toString, and must allow for null on a parsed instance.
     */
    public Object getContentDocumentId() {
        return contentDocumentId;
    }

    public Object getContentVersionId() {
        return contentVersionId;
    }

    public Object getContext() {
        return context;
    }

    public Object getDownloadUrl() {
        return downloadUrl;
    }

    public Object getExternalFileId() {
        return externalFileId;
    }

    public Object getFileId() {
        return fileId;
    }

    public Object getFileType() {
        return fileType;
    }

    public Object getFileUrl() {
        return fileUrl;
    }

    public Object getId() {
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

    public Object getProvider() {
        return provider;
    }

    public Object getSize() {
        return size;
    }

    public Object getSource() {
        return source;
    }

    public Object getThumbnailImg() {
        return thumbnailImg;
    }

    public Object getTitle() {
        return title;
    }

    public Object getTitleImageType() {
        return titleImageType;
    }

    public Object getType() {
        return type;
    }

    public Object getUrl() {
        return url;
    }

    /**
     * This setter and the ones after it keep null as given, so getters such as
     * getContentVersionId, getContext and getDownloadUrl can return null even when only setters
     * were used.
     */
    public void setContentVersionId(Object contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    public void setContext(Object context) {
        this.context = context;
    }

    public void setDownloadUrl(Object downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setExternalFileId(Object externalFileId) {
        this.externalFileId = externalFileId;
    }

    public void setFileId(Object fileId) {
        this.fileId = fileId;
    }

    public void setFileType(Object fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(Object fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setProvider(Object provider) {
        this.provider = provider;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public void setThumbnailImg(Object thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public void setTitleImageType(Object titleImageType) {
        this.titleImageType = titleImageType;
    }

    public void setUrl(Object url) {
        this.url = url;
    }
}
