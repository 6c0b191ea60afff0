/*
 * Holds one content item's ids, links, title, type, size and a few loosely typed values as a
 * Gson-mapped bean, each field tagged @Expose with a @SerializedName equal to its own name. Twelve
 * String setters replace a null argument with an empty string, while the other five String setters
 * and the four Object setters store what they receive, null included. When Gson parses JSON into
 * this class it writes the fields by reflection and calls no setter, so a missing or null key
 * leaves a String field holding null even when its setter would have given an empty string.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ExtendedContentDetail {
    /**
     * Null becomes "", so after setContentDocumentId(null) getContentDocumentId returns "" rather
     * than null; every setter from here down to setType follows the same pattern.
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

    public void setId(String id) {
        if (id == null) {
            this.id = "";
        } else {
            this.id = id;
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
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("imgTHUMB240BY180URL")
    private String imgTHUMB240BY180URL;
    @Expose
    @SerializedName("imgTHUMB720BY480URL")
    private String imgTHUMB720BY480URL;
    @Expose
    @SerializedName("thumbnailImg")
    private String thumbnailImg;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Declared as Object, so Gson fills it according to the JSON value: a string becomes String, a
     * number Double, an object a map, an array a list, and JSON null stays null.
     */
    @Expose
    @SerializedName("boxFileId")
    private Object boxFileId;
    @Expose
    @SerializedName("externalFileId")
    private String externalFileId;
    @Expose
    @SerializedName("fileType")
    private Object fileType;
    @Expose
    @SerializedName("fileUrl")
    private String fileUrl;
    @Expose
    @SerializedName("imgFullURL")
    private String imgFullURL;
    @Expose
    @SerializedName("provider")
    private String provider;
    @Expose
    @SerializedName("rootDirectory")
    private String rootDirectory;
    /**
     * A primitive int, so a missing or null "size" key leaves it at 0, and callers cannot tell an
     * absent size from a size of zero.
     */
    @Expose
    @SerializedName("size")
    private int size;
    @Expose
    @SerializedName("source")
    private Object source;
    @Expose
    @SerializedName("titleImageType")
    private Object titleImageType;
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Returns whatever Gson or setBoxFileId stored, so callers must check the runtime type before
     * casting; the same holds for getFileType, getSource and getTitleImageType.
     */
    public Object getBoxFileId() {
        return this.boxFileId;
    }

    public String getContentDocumentId() {
        return this.contentDocumentId;
    }

    public String getContentVersionId() {
        return this.contentVersionId;
    }

    public String getContext() {
        return this.context;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public String getExternalFileId() {
        return this.externalFileId;
    }

    public String getFileId() {
        return this.fileId;
    }

    public Object getFileType() {
        return this.fileType;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public String getId() {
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

    public String getProvider() {
        return this.provider;
    }

    public String getRootDirectory() {
        return this.rootDirectory;
    }

    public int getSize() {
        return this.size;
    }

    public Object getSource() {
        return this.source;
    }
    public String getThumbnailImg() {
        return this.thumbnailImg;
    }

    public String getTitle() {
        return this.title;
    }

    public Object getTitleImageType() {
        return this.titleImageType;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Stores the argument as given, null included, unlike the String setters at the top of the
     * class.
     */
    public void setBoxFileId(Object boxFileId) {
        this.boxFileId = boxFileId;
    }

    public void setExternalFileId(String externalFileId) {
        this.externalFileId = externalFileId;
    }

    public void setFileType(Object fileType) {
        this.fileType = fileType;
    }

    /**
     * No empty-string substitution here, so after setFileUrl(null) getFileUrl returns null.
     */
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * Although it sits among the pass-through setters, this one maps null to "", as
     * setContentDocumentId does.
     */
    public void setImgFullURL(String imgFullURL) {
        if (imgFullURL == null) {
            this.imgFullURL = "";
        } else {
            this.imgFullURL = imgFullURL;
        }
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setRootDirectory(String rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    /**
     * Any int is accepted, negative values included; no range check is made.
     */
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
     * Stores null unchanged, so getUrl can return null after this call, whereas setDownloadUrl
     * would have turned null into an empty string.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
