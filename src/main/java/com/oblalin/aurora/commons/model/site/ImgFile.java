/*
 * Carries the addresses of one image as Gson reads them: id, file, download, thumbnail and general
 * URLs, each a String bound by its @SerializedName key. No method checks or rewrites a value, so
 * any field absent from the JSON stays null, and callers choose among the URL fields themselves.
 */
package com.oblalin.aurora.commons.model.site;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImgFile {

    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;
    @SerializedName("fileUrl")
    @Expose
    private String fileUrl;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("thumbnailImg")
    @Expose
    private String thumbnailImg;
    @SerializedName("url")
    @Expose
    private String url;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public String getUrl() {
        return url;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
