/*
 * Models a content item's ids, links, title, type and size as a Gson-mapped bean in which every
 * String setter replaces null with an empty string. That guarantee covers only values written
 * through the setters: a new instance starts with all String fields null, and Gson, which fills
 * fields by reflection, also leaves a missing or null key as null. Size is a primitive int, so it
 * is never null and defaults to 0.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class PlainContentDetail {

    @Expose
    @SerializedName("contentDocumentId")
    private String contentDocumentId;

    @Expose
    @SerializedName("contentVersionId")
    private String contentVersionId;
    @Expose
    @SerializedName("context")
    private String context;
    @Expose
    @SerializedName("downloadUrl")
    private String downloadUrl;
    @Expose
    @SerializedName("fileId")
    private String fileId;
    @Expose
    @SerializedName("fileUrl")
    private String fileUrl;
    @Expose
    @SerializedName("id")
    private String id;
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
    private String provider;
    /**
     * An absent or null "size" key in parsed JSON leaves this at 0, so zero cannot be told apart
     * from missing.
     */
    @Expose
    @SerializedName("size")
    private int size;
    @Expose
    @SerializedName("thumbnailImg")
    private String thumbnailImg;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Trace: setContentDocumentId(null) stores "", and setContentDocumentId("x") stores "x"; every
     * String setter below follows this rule.
     */
    public void setContentDocumentId(String contentDocumentId) {
        if (contentDocumentId == null) {
            this.contentDocumentId = "";
        } else {
            this.contentDocumentId = contentDocumentId;
        }
    }

    public void setContentVersionId(String contentVersionId) {
        if (contentVersionId == null) {
            this.contentVersionId = "";
        } else {
            this.contentVersionId = contentVersionId;
        }
    }

    public void setContext(String context) {
        if (context == null) {
            this.context = "";
        } else {
            this.context = context;
        }
    }

    public void setDownloadUrl(String downloadUrl) {
        if (downloadUrl == null) {
            this.downloadUrl = "";
        } else {
            this.downloadUrl = downloadUrl;
        }
    }

    public void setFileId(String fileId) {
        if (fileId == null) {
            this.fileId = "";
        } else {
            this.fileId = fileId;
        }
    }

    /**
     * Unlike its counterpart in ExtendedContentDetail, this setter also maps null to "".
     */
    public void setFileUrl(String fileUrl) {
        if (fileUrl == null) {
            this.fileUrl = "";
        } else {
            this.fileUrl = fileUrl;
        }
    }

    public void setId(String id) {
        if (id == null) {
            this.id = "";
        } else {
            this.id = id;
        }
    }

    public void setImgFullURL(String imgFullURL) {
        if (imgFullURL == null) {
            this.imgFullURL = "";
        } else {
            this.imgFullURL = imgFullURL;
        }
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        if (imgTHUMB240BY180URL == null) {
            this.imgTHUMB240BY180URL = "";
        } else {
            this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
        }
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        if (imgTHUMB720BY480URL == null) {
            this.imgTHUMB720BY480URL = "";
        } else {
            this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
        }
    }

    /**
     * Provider likewise gets "" for null, which ExtendedContentDetail's setProvider does not do.
     */
    public void setProvider(String provider) {
        if (provider == null) {
            this.provider = "";
        } else {
            this.provider = provider;
        }
    }

    public void setThumbnailImg(String thumbnailImg) {
        if (thumbnailImg == null) {
            this.thumbnailImg = "";
        } else {
            this.thumbnailImg = thumbnailImg;
        }
    }

    public void setTitle(String title) {
        if (title == null) {
            this.title = "";
        } else {
            this.title = title;
        }
    }

    public void setType(String type) {
        if (type == null) {
            this.type = "";
        } else {
            this.type = type;
        }
    }

    /**
     * Same rule, so getUrl is non-null after any call to this setter.
     */
    public void setUrl(String url) {
        if (url == null) {
            this.url = "";
        } else {
            this.url = url;
        }
    }

    /**
     * Getters return fields unchanged, so they still yield null on a fresh instance or after Gson
     * parsing with the key absent; for example, new PlainContentDetail().getTitle() is null.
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

    /**
     * Never null; returns 0 until setSize or parsed JSON supplies a value.
     */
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
     * Takes a primitive, so no null handling is needed; negative values are stored as given.
     */
    public void setSize(int size) {
        this.size = size;
    }
}
