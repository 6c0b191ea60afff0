/*
 * Carries a content item's ids, links, title, type and size as a Gson-mapped bean in which null is
 * an allowed value for every field. Each setter stores its argument unchanged and each getter
 * returns the field as is, so a key missing from parsed JSON, a JSON null and a setter called with
 * null all read back as null. The @Nullable marks are hints for static analysis and add no runtime
 * check, so callers must test each result before use.
 */
package com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class NullableContentDetail {

    @Expose
    @SerializedName("contentDocumentId")
    @Nullable
    private String contentDocumentId;

    @Expose
    @SerializedName("contentVersionId")
    @Nullable
    private String contentVersionId;
    @Expose
    @SerializedName("context")
    @Nullable
    private String context;
    @Expose
    @SerializedName("downloadUrl")
    @Nullable
    private String downloadUrl;
    @Expose
    @SerializedName("fileId")
    @Nullable
    private String fileId;
    @Expose
    @SerializedName("fileUrl")
    @Nullable
    private String fileUrl;
    @Expose
    @SerializedName("id")
    @Nullable
    private String id;
    @Expose
    @SerializedName("imgFullURL")
    @Nullable
    private String imgFullURL;
    @Expose
    @SerializedName("imgTHUMB240BY180URL")
    @Nullable
    private String imgTHUMB240BY180URL;
    @Expose
    @SerializedName("imgTHUMB720BY480URL")
    @Nullable
    private String imgTHUMB720BY480URL;
    @Expose
    @SerializedName("provider")
    @Nullable
    private String provider;
    /**
     * A boxed Integer rather than an int, so an absent or null "size" stays null and remains
     * distinguishable from an explicit 0.
     */
    @Expose
    @SerializedName("size")
    @Nullable
    private Integer size;
    @Expose
    @SerializedName("thumbnailImg")
    @Nullable
    private String thumbnailImg;
    @Expose
    @SerializedName("title")
    @Nullable
    private String title;
    @Expose
    @SerializedName("type")
    @Nullable
    private String type;
    @Expose
    @SerializedName("url")
    @Nullable
    private String url;


    /**
     * A null result means no value was set or parsed; every getter below follows the same rule.
     */
    @Nullable
    public final String getContentDocumentId() {
        return this.contentDocumentId;
    }

    @Nullable
    public final String getContentVersionId() {
        return this.contentVersionId;
    }

    @Nullable
    public final String getContext() {
        return this.context;
    }

    @Nullable
    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    @Nullable
    public final String getFileId() {
        return this.fileId;
    }

    @Nullable
    public final String getFileUrl() {
        return this.fileUrl;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getImgFullURL() {
        return this.imgFullURL;
    }

    @Nullable
    public final String getImgTHUMB240BY180URL() {
        return this.imgTHUMB240BY180URL;
    }

    @Nullable
    public final String getImgTHUMB720BY480URL() {
        return this.imgTHUMB720BY480URL;
    }

    @Nullable
    public final String getProvider() {
        return this.provider;
    }

    /**
     * Assigning the result to an int unboxes it, which throws NullPointerException when size is
     * null, so check for null first.
     */
    @Nullable
    public final Integer getSize() {
        return this.size;
    }

    @Nullable
    public final String getThumbnailImg() {
        return this.thumbnailImg;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    /**
     * There is no null-to-empty conversion, so setContentDocumentId(null) puts the field back to
     * null.
     */
    public final void setContentDocumentId(@Nullable String contentDocumentId) {
        this.contentDocumentId = contentDocumentId;
    }

    public final void setContentVersionId(@Nullable String contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    public final void setContext(@Nullable String context) {
        this.context = context;
    }

    public final void setDownloadUrl(@Nullable String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final void setFileId(@Nullable String fileId) {
        this.fileId = fileId;
    }


    public final void setFileUrl(@Nullable String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setImgFullURL(@Nullable String imgFullURL) {
        this.imgFullURL = imgFullURL;
    }

    public final void setImgTHUMB240BY180URL(@Nullable String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

    public final void setImgTHUMB720BY480URL(@Nullable String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }

    public final void setProvider(@Nullable String provider) {
        this.provider = provider;
    }

    /**
     * Passing null clears the size; any Integer, negative ones included, is stored without a
     * check.
     */
    public final void setSize(@Nullable Integer size) {
        this.size = size;
    }

    public final void setThumbnailImg(@Nullable String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    /**
     * Like the other setters it leaves the value untouched, so getUrl returns exactly what was
     * passed.
     */
    public final void setUrl(@Nullable String url) {
        this.url = url;
    }
}
