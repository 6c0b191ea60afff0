/*
 * Describes one file as the server reports it, read and written by Gson through the JSON key named
 * in each @SerializedName. It carries the file's identifiers (its own id, boxFileId,
 * contentDocumentId and contentVersionId), display data such as title, type, size and thumbnail,
 * and several address variants for viewing and downloading. Setters for id, title and
 * contentDocumentId replace null with an empty string, while the others store what they are given.
 */
package app.site.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
public final class ContentFile {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Primitive int, so a reply without this key decodes to 0, and a number outside int range
     * makes Gson fail the whole decode.
     */
    @Expose
    @SerializedName("size")
    private int size;
    @Expose
    @SerializedName("fileType")
    private String fileType;
    @Expose
    @SerializedName("source")
    private String source;
    @Expose
    @SerializedName("thumbnailImg")
    private String thumbnailImg;

    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("downloadUrl")
    private String downloadUrl;
    @Expose
    @SerializedName("fileUrl")
    private String fileUrl;

    @Expose
    @SerializedName("titleImageType")
    private String titleImageType;
    /**
     * Primitive, so an absent key reads as false; its accessors are isNew() and setNew(), not
     * getIsNew/setIsNew.
     */
    @Expose
    @SerializedName("isNew")
    private boolean isNew;
    @Expose
    @SerializedName("context")
    private String context;

    @Expose
    @SerializedName("boxFileId")
    private String boxFileId;
    @Expose
    @SerializedName("contentDocumentId")
    private String contentDocumentId;
    @Expose
    @SerializedName("contentVersionId")
    private String contentVersionId;

    /**
     * Field and accessor names keep the key's exact mixed case; SiteInfo carries a field under the
     * same key.
     */
    @Expose
    @SerializedName("imgTHUMB240BY180URL")
    private String imgTHUMB240BY180URL;

    /**
     * Only this setter, setId and setTitle map null to an empty string. Gson fills fields
     * reflectively without calling setters, so a decoded object can still hold null in all three.
     */
    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = (contentDocumentId == null) ? "" : contentDocumentId;
    }

    public void setId(String id) {
        this.id = (id == null) ? "" : id;
    }

    public void setTitle(String title) {
        this.title = (title == null) ? "" : title;
    }


    public String getBoxFileId() {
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

    public String getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getId() {
        return id;
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    /**
     * Returns 0 both for an empty file and for a reply that omitted size; the two cases look the
     * same here.
     */
    public int getSize() {
        return size;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImageType() {
        return titleImageType;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reads the isNew flag; a missing key and an explicit false both return false.
     */
    public boolean isNew() {
        return isNew;
    }

    public void setBoxFileId(String boxFileId) {
        this.boxFileId = boxFileId;
    }

    public void setContentVersionId(String contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

    /**
     * Named setNew to pair with isNew(); it stores the flag unchanged.
     */
    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitleImageType(String titleImageType) {
        this.titleImageType = titleImageType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
