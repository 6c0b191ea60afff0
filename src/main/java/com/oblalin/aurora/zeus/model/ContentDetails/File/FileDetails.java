/*
 * Holds the details of one file or content item as they arrive in JSON, with each field tied to
 * its JSON key by @SerializedName. Gson fills the fields by reflection and does not call the
 * setters, so the setters' null handling only applies when code calls them directly. @Expose marks
 * each field for a Gson instance built with excludeFieldsWithoutExposeAnnotation. Several JSON
 * keys map to fields with different names, so search by the key string, not the field name. Some
 * setters store null as an empty string and others store it as given, and getThumbnailImg
 * substitutes a fixed fallback when the stored value fails its check.
 */
package com.oblalin.aurora.zeus.model.ContentDetails.File;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import util.AppUtils;
import app.model.User;

/**
 * There is no explicit constructor, so Gson can use the implicit no-arg one. That lets the
 * initializers on videoStatus and likedCount set the values a deserialized object keeps when their
 * keys are absent.
 */
public final class FileDetails {

    @SerializedName("contentVersionId")
    @Expose
    private String contentVersionId;
    @SerializedName("latestPublishedVersionId")
    @Expose
    private String latestPublishedVersionId;
    @SerializedName("videoStatus")
    @Expose
    private int videoStatus = 1;
    @SerializedName("onlyPDFDownload")
    @Expose
    private boolean onlyPDFDownload;
    @SerializedName("isDownloadableOniOS")
    @Expose
    private boolean isDownloadableOniOS;
    @SerializedName("previewUrl")
    @Expose
    private String previewUrl;
    @SerializedName("modifiedAt")
    @Expose
    private String modifiedAt;
    @SerializedName("contentDocumentId")
    @Expose
    private String contentDocumentId;
    /**
     * Gson fills Object-typed fields like this one with whatever it parses for the key. That is a
     * String, Boolean, Double for any number, a List for an array, or a Map for a JSON object.
     * Readers must check the runtime type before casting.
     */
    @SerializedName("permissions")
    @Expose
    private Object permissions;
    /**
     * The JSON key is "version" even though the field and its accessors say versionNumber.
     */
    @SerializedName("version")
    @Expose
    private String versionNumber;
    @SerializedName("publicUrl")
    @Expose
    private Object publicUrl;
    @SerializedName("shareViaLinkUrl")
    @Expose
    private Object shareViaLinkUrl;
    @SerializedName("directory")
    @Expose
    private Object directory;
    @SerializedName("canDelete")
    @Expose
    private Object canDelete;
    @SerializedName("shareViaFeedUrl")
    @Expose
    private Object shareViaFeedUrl;
    @SerializedName("context")
    @Expose
    private String context;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("listOfSite")
    @Expose
    private List<ChatterGroupSummary> listOfSite;
    @SerializedName("canSetPermissions")
    @Expose
    private Object canSetPermissions;
    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;
    @SerializedName("fileUrl")
    @Expose
    private String fileUrl;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * This numeric size is separate from the String fileSize field below, and nothing in this
     * class keeps the two consistent.
     */
    @SerializedName("size")
    @Expose
    private long size;
    @SerializedName("isDir")
    @Expose
    private Object isDir;
    /**
     * The JSON key is "externalUrl", while the field and its accessors are named externalLink.
     */
    @SerializedName("externalUrl")
    @Expose
    private String externalLink;
    @SerializedName("canEditDescription")
    @Expose
    private boolean canEditDescription;
    /**
     * The JSON key is "isFavorited", while the field and its accessors use the bookmark name.
     */
    @SerializedName("isFavorited")
    @Expose
    private boolean isBookmarked;
    @SerializedName("isImage")
    @Expose
    private boolean isImage;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("canChangeName")
    @Expose
    private Object canChangeName;
    @SerializedName("viewInGoogleDrive")
    @Expose
    private String viewInGoogleDrive;
    @SerializedName("htmlDescription")
    @Expose
    private Object htmlDescription;
    @SerializedName("owner")
    @Expose
    private User owner;
    @SerializedName("fileSize")
    @Expose
    private String fileSize;
    /**
     * Declared as List<Object>, so each parsed element is whatever Gson produces for it. For JSON
     * objects that is a Map, not a typed model.
     */
    @SerializedName("listOfParents")
    @Expose
    private List<Object> listOfParents;
    @SerializedName("likeCount")
    @Expose
    private int likeCount;
    @SerializedName("publishStatus")
    @Expose
    private Object publishStatus;
    @SerializedName("fileType")
    @Expose
    private String fileType;
    @SerializedName("canDownload")
    @Expose
    private boolean canDownload;
    @SerializedName("imgFile")
    @Expose
    private FileInfo imgFile;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("canUnlink")
    @Expose
    private Object canUnlink;
    @SerializedName("canCreatePublicShareLink")
    @Expose
    private Object canCreatePublicShareLink;

    @SerializedName("canCreateNewVersion")
    @Expose
    private boolean canCreateNewVersion;

    @SerializedName("fileExtension")
    @Expose
    private String fileExtension;

    @SerializedName("lastModifiedDate")
    @Expose
    private String lastModifiedDate;

    @SerializedName("isLiked")
    @Expose
    private boolean isLiked;

    /**
     * The explicit 0 matches Java's default. The JSON key "likedCount" is separate from
     * "likeCount" above, and each field is filled only from its own key.
     */
    @SerializedName("likedCount")
    @Expose
    private int likedCount = 0;

    @SerializedName("thumbnailImg")
    @Expose
    private String thumbnailImg;

    @SerializedName("url")
    @Expose
    private Object url;

    @SerializedName("providerFileId")
    @Expose
    private String providerFileId;

    @SerializedName("pathOnClient")
    @Expose
    private String pathOnClient;

    @SerializedName("pdfViewUrl")
    @Expose
    private String pdfViewUrl;

    @SerializedName("language")
    @Expose
    private Language language;

    @SerializedName("provider")
    @Expose
    private String provider;

    /**
     * Returns the stored value only when AppUtils.isValidString accepts it. Otherwise the stored
     * value is replaced in the result, so a caller cannot always read back what setThumbnailImg
     * stored.
     */
    public String getThumbnailImg(){
        if(AppUtils.isValidString(thumbnailImg)){
            return thumbnailImg;
        }
        // A fixed fallback URL is returned whenever the check above fails, for example after
        // setThumbnailImg(null) has stored an empty string that the check rejects.
        return "https://intranet.example";
    }

    /**
     * This setter, and the others down to setViewInGoogleDrive, replace null with an empty string.
     * Values written through them therefore read back non-null, though fields filled directly by
     * Gson can still be null.
     */
    public void setContentDocumentId(String contentDocumentId) {
        this.contentDocumentId = contentDocumentId == null ? "" : contentDocumentId;
    }

    public void setContext(String context) {
        this.context = context == null ? "" : context;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl == null ? "" : downloadUrl;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension == null ? "" : fileExtension;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType == null ? "" : fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl == null ? "" : fileUrl;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate == null ? "" : lastModifiedDate;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setProvider(String provider) {
        this.provider = provider == null ? "" : provider;
    }

    public void setThumbnailImg(String thumbnailImg) {
        this.thumbnailImg = thumbnailImg == null ? "" : thumbnailImg;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    /**
     * Because url is typed Object, passing null stores the String "". A field that Gson filled
     * with a Map or Boolean then becomes a String, so type checks on getUrl must allow for that.
     */
    public void setUrl(Object url) {
        this.url = url == null ? "" : url;
    }

    public void setViewInGoogleDrive(String viewInGoogleDrive) {
        this.viewInGoogleDrive = viewInGoogleDrive == null ? "" : viewInGoogleDrive;
    }

    /**
     * These Object-typed getters return the raw value Gson parsed, or null when the key was
     * absent. A JSON true arrives as a Boolean but other shapes are possible, so callers should
     * use instanceof rather than a direct cast.
     */
    public Object getCanChangeName() {
        return this.canChangeName;
    }

    public boolean getCanCreateNewVersion() {
        return this.canCreateNewVersion;
    }

    public Object getCanCreatePublicShareLink() {
        return this.canCreatePublicShareLink;
    }

    public Object getCanDelete() {
        return this.canDelete;
    }

    public boolean getCanDownload() {
        return this.canDownload;
    }

    public Object getCanSetPermissions() {
        return this.canSetPermissions;
    }

    public Object getCanUnlink() {
        return this.canUnlink;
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

    public String getDescription() {
        return this.description;
    }

    public Object getDirectory() {
        return this.directory;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public String getExternalLink() {
        return this.externalLink;
    }

    public String getFileExtension() {
        return this.fileExtension;
    }

    public String getFileSize() {
        return this.fileSize;
    }

    public String getFileType() {
        return this.fileType;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public Object getHtmlDescription() {
        return this.htmlDescription;
    }

    public String getId() {
        return this.id;
    }

    public FileInfo getImgFile() {
        return this.imgFile;
    }

    public boolean getIsBookmarked() {
        return this.isBookmarked;
    }

    public Object getIsDir() {
        return this.isDir;
    }

    public boolean getIsDownloadableOniOS() {
        return this.isDownloadableOniOS;
    }

    public boolean getIsImage() {
        return this.isImage;
    }

    public boolean getIsLiked() {
        return this.isLiked;
    }

    public Language getLanguage() {
        return this.language;
    }

    public String getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public String getLatestPublishedVersionId() {
        return this.latestPublishedVersionId;
    }

    public int getLikeCount() {
        return this.likeCount;
    }

    public int getLikedCount() {
        return this.likedCount;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it alter this object's state.
     * It is null when the key was absent and no setter was called.
     */
    public List<Object> getListOfParents() {
        return this.listOfParents;
    }

    /**
     * Also returns the stored list without copying, so removing or adding sites through the result
     * changes what later callers see.
     */
    public List<ChatterGroupSummary> getListOfSite() {
        return this.listOfSite;
    }

    public String getModifiedAt() {
        return this.modifiedAt;
    }

    public String getName() {
        return this.name;
    }

    public boolean getOnlyPDFDownload() {
        return this.onlyPDFDownload;
    }

    public User getOwner() {
        return this.owner;
    }

    public String getPathOnClient() {
        return this.pathOnClient;
    }

    public String getPdfViewUrl() {
        return this.pdfViewUrl;
    }

    public Object getPermissions() {
        return this.permissions;
    }

    public String getPreviewUrl() {
        return this.previewUrl;
    }

    public String getProvider() {
        return this.provider;
    }

    public String getProviderFileId() {
        return this.providerFileId;
    }

    public Object getPublicUrl() {
        return this.publicUrl;
    }

    public Object getPublishStatus() {
        return this.publishStatus;
    }

    public Object getShareViaFeedUrl() {
        return this.shareViaFeedUrl;
    }

    public Object getShareViaLinkUrl() {
        return this.shareViaLinkUrl;
    }

    public long getSize() {
        return this.size;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public Object getUrl() {
        return this.url;
    }

    public String getVersionNumber() {
        return this.versionNumber;
    }

    public int getVideoStatus() {
        return this.videoStatus;
    }

    public String getViewInGoogleDrive() {
        return this.viewInGoogleDrive;
    }

    public boolean isCanEditDescription() {
        return this.canEditDescription;
    }

    /**
     * This setter and the ones after it store the argument unchanged, including null. This differs
     * from the earlier group that turns null into an empty string.
     */
    public void setCanChangeName(Object canChangeName) {
        this.canChangeName = canChangeName;
    }

    public void setCanCreateNewVersion(boolean canCreateNewVersion) {
        this.canCreateNewVersion = canCreateNewVersion;
    }

    public void setCanCreatePublicShareLink(Object canCreatePublicShareLink) {
        this.canCreatePublicShareLink = canCreatePublicShareLink;
    }

    public void setCanDelete(Object canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    public void setCanEditDescription(boolean canEditDescription) {
        this.canEditDescription = canEditDescription;
    }

    public void setCanSetPermissions(Object canSetPermissions) {
        this.canSetPermissions = canSetPermissions;
    }

    public void setCanUnlink(Object canUnlink) {
        this.canUnlink = canUnlink;
    }

    /**
     * Unlike setContentDocumentId, this keeps null, so getContentVersionId can return null even
     * after being set.
     */
    public void setContentVersionId(String contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    public void setDirectory(Object directory) {
        this.directory = directory;
    }

    /**
     * Writes the field that serializes under the JSON key "externalUrl".
     */
    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setHtmlDescription(Object htmlDescription) {
        this.htmlDescription = htmlDescription;
    }

    public void setImgFile(FileInfo imgFile) {
        this.imgFile = imgFile;
    }

    /**
     * Writes the field that serializes under the JSON key "isFavorited".
     */
    public void setIsBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public void setIsDir(Object isDir) {
        this.isDir = isDir;
    }

    public void setIsDownloadableOniOS(boolean isDownloadableOniOS) {
        this.isDownloadableOniOS = isDownloadableOniOS;
    }

    /**
     * The parameter is named image, so the unqualified field name isImage is not shadowed and
     * needs no this prefix.
     */
    public void setIsImage(boolean image) {
        isImage = image;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public void setLatestPublishedVersionId(String latestPublishedVersionId) {
        this.latestPublishedVersionId = latestPublishedVersionId;
    }

    /**
     * Updates only likeCount. likedCount is a separate field under its own key and is not changed
     * here.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Updates only likedCount, leaving likeCount as it was.
     */
    public void setLikedCount(int likedCount) {
        this.likedCount = likedCount;
    }

    public void setListOfParents(List<Object> listOfParents) {
        this.listOfParents = listOfParents;
    }

    public void setListOfSite(List<ChatterGroupSummary> listOfSite) {
        this.listOfSite = listOfSite;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setOnlyPDFDownload(boolean onlyPDFDownload) {
        this.onlyPDFDownload = onlyPDFDownload;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public void setPathOnClient(String pathOnClient) {
        this.pathOnClient = pathOnClient;
    }

    public void setPdfViewUrl(String pdfViewUrl) {
        this.pdfViewUrl = pdfViewUrl;
    }

    public void setPermissions(Object permissions) {
        this.permissions = permissions;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setProviderFileId(String providerFileId) {
        this.providerFileId = providerFileId;
    }

    public void setPublicUrl(Object publicUrl) {
        this.publicUrl = publicUrl;
    }

    public void setPublishStatus(Object publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setShareViaFeedUrl(Object shareViaFeedUrl) {
        this.shareViaFeedUrl = shareViaFeedUrl;
    }

    /**
     * Stores any object type, so a caller can replace a parsed Map or String with a value of a
     * different type.
     */
    public void setShareViaLinkUrl(Object shareViaLinkUrl) {
        this.shareViaLinkUrl = shareViaLinkUrl;
    }

    /**
     * Changing the numeric size does not update the String fileSize, so both must be set if both
     * are shown.
     */
    public void setSize(long size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Writes the field that serializes under the JSON key "version".
     */
    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    /**
     * Overwrites the initial value of 1, and any int is accepted without a range check.
     */
    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }
}
