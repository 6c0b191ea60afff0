/*
 * Gson model for an image or file record: each field reads and writes the JSON key of the same
 * name, and there is a getter and setter per field. Gson fills fields directly rather than through
 * setters, so the null-to-empty handling in setId, setContentDocumentId and setTitle applies only
 * when those setters are called; values read from JSON can still be null.
 */
package app.sites.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ImageFile2 {
    @SerializedName("boxFileId")
    @Expose
    private String boxFileId;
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
    @SerializedName("fileType")
    @Expose
    private String fileType;
    @SerializedName("fileUrl")
    @Expose
    private String fileUrl;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The JSON key is matched exactly, including its case and digits.
     */
    @SerializedName("imgTHUMB240BY180URL")
    @Expose
    private String imgTHUMB240BY180URL;
    /**
     * A primitive, so a key absent from the JSON leaves it false.
     */
    @SerializedName("isNew")
    @Expose
    private boolean isNew;
    /**
     * Likewise 0 when the key is absent.
     */
    @SerializedName("size")
    @Expose
    private int size;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("thumbnailImg")
    @Expose
    private String thumbnailImg;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("titleImageType")
    @Expose
    private String titleImageType;

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setId(String id) {
        // A null id is stored as an empty string, so getId after this setter never returns null.
        this.id = id == null ? "" : id;
    }

    public void setTitleImageType(String titleImageType) {
        this.titleImageType = titleImageType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Pairs with isNew() below; the setter and getter names differ from the field name.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setContentVersionId(String contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    public void setContentDocumentId(String contentDocumentId) {
        // Same null-to-empty rule as setId; setTitle follows it too, while the remaining setters
        // store null unchanged.
        this.contentDocumentId = contentDocumentId == null ? "" : contentDocumentId;
    }

    public void setBoxFileId(String boxFileId) {
        this.boxFileId = boxFileId;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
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
        // May still return null when the object came from JSON without an id.
        return id;
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public boolean isNew() {
        return isNew;
    }

    public int getSize() {
        return size;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns whatever was last set or deserialised, null included.
     */
    public String getTitleImageType() {
        return titleImageType;
    }


}
