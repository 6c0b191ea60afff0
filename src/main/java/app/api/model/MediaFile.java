/*
 * A Gson data holder for one media file: its id and four URL strings for download, file, thumbnail
 * and plain url, each bound to the JSON key of the same name. A key missing from the JSON leaves
 * its field null, and the setters store whatever they are given, null included.
 */
package app.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MediaFile {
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
    /**
     * Kept apart from fileUrl and downloadUrl; nothing here fills one from another or checks that
     * they agree.
     */
    @SerializedName("url")
    @Expose
    private String url;

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public String getId() {
        return this.id;
    }

    public String getThumbnailImg() {
        return this.thumbnailImg;
    }

    public String getUrl() {
        return this.url;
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
