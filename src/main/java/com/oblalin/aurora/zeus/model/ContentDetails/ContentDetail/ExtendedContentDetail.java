/*
 * Describes one content file with the common identifiers, links, thumbnail addresses, title, type
 * and size, plus storage-side extras such as an external id, a root directory and several loosely
 * typed fields. Gson binds every field by its @SerializedName key through reflection, so nothing a
 * setter does applies to parsed data. Null handling is mixed: some String setters turn null into
 * "", while setExternalFileId, setFileUrl, setProvider, setRootDirectory and setUrl keep null as
 * given. Callers therefore need null checks on those fields even for objects built in code.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ExtendedContentDetail {

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON token. A string becomes
     * String, any number becomes Double, an object becomes a map, an array becomes a list, a
     * boolean becomes Boolean, and null stays null. The same holds for fileType, source and
     * titleImageType.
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
    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;
    @SerializedName("externalFileId")
    @Expose
    private String externalFileId;
    @SerializedName("fileId")
    @Expose
    private String fileId;
    @SerializedName("fileType")
    @Expose
    private Object fileType;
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
    @SerializedName("rootDirectory")
    @Expose
    private String rootDirectory;
    /**
     * Missing in JSON leaves 0. A non-integer JSON value here makes Gson fail the parse.
     */
    @SerializedName("size")
    @Expose
    private int size;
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
    private String url;

    /**
     * Maps null to "". This rule is kept only by the setters that contain the ternary; see the
     * plain setters further down.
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

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL == null ? "" : imgTHUMB240BY180URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL == null ? "" : imgTHUMB720BY480URL;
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

    /**
     * Callers must check the runtime type before use, for example with instanceof String, because
     * a numeric id arrives as Double, such as 12 read back as 12.0.
     */
    public Object getBoxFileId() {
        return boxFileId;
    }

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

    /**
     * Null both when the JSON lacks the key and when setExternalFileId(null) was called, since
     * that setter stores null.
     */
    public String getExternalFileId() {
        return externalFileId;
    }

    public String getFileId() {
        return fileId;
    }

    public Object getFileType() {
        return fileType;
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

    public String getRootDirectory() {
        return rootDirectory;
    }

    public int getSize() {
        return size;
    }

    public Object getSource() {
        return source;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public String getTitle() {
        return title;
    }

    public Object getTitleImageType() {
        return titleImageType;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stores the value as given, null included, with no normalisation.
     */
    public void setBoxFileId(Object boxFileId) {
        this.boxFileId = boxFileId;
    }

    /**
     * Unlike setFileId and the other normalising setters, this keeps null, so getExternalFileId
     * can return null after a setter call.
     */
    public void setExternalFileId(String externalFileId) {
        this.externalFileId = externalFileId;
    }

    public void setFileType(Object fileType) {
        this.fileType = fileType;
    }

    /**
     * Keeps null as given; a caller relying on "" for fileUrl must convert it first.
     */
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * Normalises null to "", unlike setFileUrl just above, which does not.
     */
    public void setImgFullURL(String imgFullURL) {
        this.imgFullURL = imgFullURL == null ? "" : imgFullURL;
    }

    /**
     * Stores null unchanged, so provider may read back as null.
     */
    public void setProvider(String provider) {
        this.provider = provider;
    }

    /**
     * Stores null unchanged.
     */
    public void setRootDirectory(String rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public void setTitleImageType(Object titleImageType) {
        this.titleImageType = titleImageType;
    }

    /**
     * Keeps null as given, unlike the other link setters such as setDownloadUrl.
     */
    public void setUrl(String url) {
        this.url = url;
    }

}
