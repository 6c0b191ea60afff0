/*
 * Represents one file or folder entry of an ItemListResult page as Gson fills it from JSON: names
 * and folder paths, ids, owner, timestamps, image and link URLs, and several permission-style
 * flags. Each field is bound by @SerializedName, carries @Expose so it stays in when Gson excludes
 * unannotated fields, and has a plain getter and setter. Nothing is validated, parsed or derived.
 * Strings and Boolean flags missing from the JSON stay null, while the two int fields fall back to
 * 0. getIsImage is the only accessor that changes the value it returns.
 */
package app.data.drive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DriveItem {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("directory")
    @Expose
    private String directory;
    @SerializedName("rootDirectory")
    @Expose
    private String rootDirectory;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Held as an int, so Gson fails the whole parse with an exception if the JSON number is above
     * Integer.MAX_VALUE (2,147,483,647) or has a fractional part. A missing key leaves 0, which
     * reads the same as an empty file.
     */
    @SerializedName("size")
    @Expose
    private int size;
    @SerializedName("fileExtension")
    @Expose
    private String fileExtension;
    @SerializedName("contentVersionId")
    @Expose
    private String contentVersionId;
    @SerializedName("contentDocumentId")
    @Expose
    private String contentDocumentId;
    @SerializedName("owner")
    @Expose
    private FileOwner owner;
    @SerializedName("thumbnailImg")
    @Expose
    private String thumbnailImg;
    /**
     * Typed as Object, so Gson fills it with its generic forms: JSON objects become maps, arrays
     * become lists and numbers become Double values, besides strings and booleans. It is null when
     * the key is absent.
     */
    @SerializedName("listOfSite")
    @Expose
    private List<Object> listOfSite = null;
    @SerializedName("isDir")
    @Expose
    private Boolean isDir;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Both timestamps stay the strings received; nothing here parses or compares them, and each
     * setter writes only its own field.
     */
    @SerializedName("modifiedAtDateTime")
    @Expose
    private String modifiedAtDateTime;
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Defaults to 0 when the key is missing, so an unscored item and a zero score look the same.
     */
    @SerializedName("relevancyScore")
    @Expose
    private int relevancyScore;
    @SerializedName("context")
    @Expose
    private String context;
    @SerializedName("imgFullURL")
    @Expose
    private String imgFullURL;
    /**
     * Each image size has its own key; no accessor falls back from one URL to another when one is
     * null.
     */
    @SerializedName("imgTHUMB720BY480URL")
    @Expose
    private String imgTHUMB720BY480URL;
    @SerializedName("imgTHUMB240BY180URL")
    @Expose
    private String imgTHUMB240BY180URL;
    @SerializedName("itemType")
    @Expose
    private String itemType;
    /**
     * The four link fields url, publicUrl, downloadUrl and fileUrl are stored independently; no
     * getter derives one from another.
     */
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("publicUrl")
    @Expose
    private String publicUrl;
    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;
    @SerializedName("fileUrl")
    @Expose
    private String fileUrl;
    /**
     * Like isDir, these flags can be true, false, or null when the key is missing. Unboxing one,
     * as in an if test, throws NullPointerException on null.
     */
    @SerializedName("onlyPDFDownload")
    @Expose
    private Boolean onlyPDFDownload;
    @SerializedName("isDownloadableOniOS")
    @Expose
    private Boolean isDownloadableOniOS;
    @SerializedName("canCreatePublicShareLink")
    @Expose
    private Boolean canCreatePublicShareLink;
    @SerializedName("isImage")
    @Expose
    private Boolean isImage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRootDirectory() {
        return rootDirectory;
    }

    public void setRootDirectory(String rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the wrapper as stored, so a missing isDir key yields null here, not false.
     */
    public Boolean getIsDir() {
        return isDir;
    }

    public void setIsDir(Boolean isDir) {
        this.isDir = isDir;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAtDateTime(String modifiedAtDateTime) {
        this.modifiedAtDateTime = modifiedAtDateTime;
    }

    public String getModifiedAtDateTime() {
        return modifiedAtDateTime;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getRelevancyScore() {
        return relevancyScore;
    }

    public void setRelevancyScore(int relevancyScore) {
        this.relevancyScore = relevancyScore;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getImgFullURL() {
        return imgFullURL;
    }

    public void setImgFullURL(String imgFullURL) {
        this.imgFullURL = imgFullURL;
    }

    public String getImgTHUMB720BY480URL() {
        return imgTHUMB720BY480URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }

    public String getImgTHUMB240BY180URL() {
        return imgTHUMB240BY180URL;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Boolean getCanCreatePublicShareLink() {
        return canCreatePublicShareLink;
    }

    public void setCanCreatePublicShareLink(Boolean canCreatePublicShareLink) {
        this.canCreatePublicShareLink = canCreatePublicShareLink;
    }

    public String getPublicUrl() {
        return publicUrl;
    }

    public void setPublicUrl(String publicUrl) {
        this.publicUrl = publicUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public Boolean getIsDownloadableOniOS() {
        return isDownloadableOniOS;
    }

    public void setIsDownloadableOniOS(Boolean isDownloadableOniOS) {
        this.isDownloadableOniOS = isDownloadableOniOS;
    }

    public Boolean getOnlyPDFDownload() {
        return onlyPDFDownload;
    }

    public void setOnlyPDFDownload(Boolean onlyPDFDownload) {
        this.onlyPDFDownload = onlyPDFDownload;
    }

    public String getContentVersionId() {
        return contentVersionId;
    }

    public void setContentVersionId(String contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    public String getContentDocumentId() {
        return contentDocumentId;
    }

    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = contentDocumentId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public FileOwner getOwner() {
        return owner;
    }

    public void setOwner(FileOwner owner) {
        this.owner = owner;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show in this item.
     */
    public List<Object> getListOfSite() {
        return listOfSite;
    }

    public void setListOfSite(List<Object> listOfSite) {
        this.listOfSite = listOfSite;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    public Boolean getIsImage() {
        // Folds null into false, so this Boolean result is never null. For example, JSON without
        // isImage gives false here, where the other flag getters would return null.
        return isImage != null && isImage;
    }

    /**
     * Stores null as given; only the getter treats it as false.
     */
    public void setIsImage(Boolean img) {
        this.isImage = img;
    }
}
