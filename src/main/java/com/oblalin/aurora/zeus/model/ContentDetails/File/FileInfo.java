/*
 * Holds file and image metadata from a JSON payload for Gson; seventeen of its twenty fields are
 * Object and the three image URL fields are String. Object fields take whatever value Gson builds
 * from the JSON, so callers must check the runtime type before casting. Setters for
 * contentDocumentId, id, title, type and the three image URLs swap null for an empty string, and
 * the rest store their argument as given. Gson bypasses every setter when parsing.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.File;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class FileInfo {
    /**
     * Typed Object, so Gson stores a JSON string as String, a number as Double, true or false as
     * Boolean, an object as a map and an array as a list.
     */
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
     * Unlike the neighbouring fields, these three are String, so a JSON object or array under one
     * of these keys makes parsing fail instead of landing as another type.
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
     * A JSON size of 2048 arrives here as the Double 2048.0, not an Integer, so casting the
     * getter's result to Integer throws ClassCastException.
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
     * Returns the stored value uncast. After setContentDocumentId(null) it is the String "", and
     * after parsing it can be any Gson-built type or null.
     */
    public Object getContentDocumentId() {
        return this.contentDocumentId;
    }

    public Object getContentVersionId() {
        return this.contentVersionId;
    }

    public Object getContext() {
        return this.context;
    }

    public Object getDownloadUrl() {
        return this.downloadUrl;
    }

    public Object getExternalFileId() {
        return this.externalFileId;
    }

    public Object getFileId() {
        return this.fileId;
    }

    public Object getFileType() {
        return this.fileType;
    }

    public Object getFileUrl() {
        return this.fileUrl;
    }

    public Object getId() {
        return this.id;
    }

    public String getImgFullURL() {
        return this.imgFullURL;
    }

    public String getImgTHUMB240BY180URL() {
        return this.imgTHUMB240BY180URL;
    }

    public String getImgTHUMB720BY480URL() {
        return this.imgTHUMB720BY480URL;
    }

    public Object getProvider() {
        return this.provider;
    }

    public Object getSize() {
        return this.size;
    }

    public Object getSource() {
        return this.source;
    }

    public Object getThumbnailImg() {
        return this.thumbnailImg;
    }

    public Object getTitle() {
        return this.title;
    }

    public Object getTitleImageType() {
        return this.titleImageType;
    }

    public Object getType() {
        return this.type;
    }

    public Object getUrl() {
        return this.url;
    }

    public void setContentDocumentId(Object contentDocumentId) {
        // Null is replaced by an empty String, so this Object field then holds a String whatever
        // type earlier values had.
        if (contentDocumentId == null) {
            contentDocumentId = "";
        }
        this.contentDocumentId = contentDocumentId;
    }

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

    public void setId(Object id) {
        if (id == null) {
            id = "";
        }
        this.id = id;
    }

    public void setImgFullURL(String imgFullURL) {
        // Null becomes an empty string, as in the other two image URL setters.
        if (imgFullURL == null) {
            imgFullURL = "";
        }
        this.imgFullURL = imgFullURL;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        if (imgTHUMB240BY180URL == null) {
            imgTHUMB240BY180URL = "";
        }
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        if (imgTHUMB720BY480URL == null) {
            imgTHUMB720BY480URL = "";
        }
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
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

    /**
     * Null becomes an empty String, and setType below does the same; setTitleImageType and the
     * other unchecked Object setters keep null.
     */
    public void setTitle(Object title) {
        if (title == null) {
            title = "";
        }
        this.title = title;
    }

    public void setTitleImageType(Object titleImageType) {
        this.titleImageType = titleImageType;
    }

    public void setType(Object type) {
        if (type == null) {
            type = "";
        }
        this.type = type;
    }

    public void setUrl(Object url) {
        // Stores the argument unchanged, null included, as do the other setters without a null
        // check.
        this.url = url;
    }
}
