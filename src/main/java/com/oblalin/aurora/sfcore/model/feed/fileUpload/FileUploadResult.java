/*
 * Mirrors a file-record JSON response that Gson fills field by field through @SerializedName.
 * Nested objects become a FileMotif (motif), a UserSummary (owner) and a TopicsPage (topics), and
 * UserSummary in turn holds UserMotif, UserPhoto and OutOfOffice. Two unannotated fields,
 * deleteFileAfterUpload and mediaFileItems, carry local state that callers set through setters.
 * Every accessor is a plain read or write with no validation, so any reference field can be null
 * and either int can be 0 when the JSON omits it.
 */
package com.oblalin.aurora.sfcore.model.feed.fileUpload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.model.feed.AttachedFile;

public final class FileUploadResult {

    @SerializedName("contentDocumentId")
    @Expose
    private String ContentDocumentId;
    @SerializedName("checksum")
    @Expose
    private String checksum;
    /**
     * Fields typed Object, like this one, take whatever Gson builds for the JSON value: a String,
     * a Boolean, a Double for any number, a map for an object, a list for an array, or null.
     * Callers must check the runtime type before casting.
     */
    @SerializedName("contentHubRepository")
    @Expose
    private Object contentHubRepository;
    /**
     * This field, like createdDate, modifiedDate and systemModstamp, keeps the raw date string
     * from the JSON. Nothing here parses it, so comparing or sorting dates needs parsing first.
     */
    @SerializedName("contentModifiedDate")
    @Expose
    private String contentModifiedDate;
    /**
     * This is a primitive int, so if the key is missing the field keeps 0, and a zero size cannot
     * be told apart from an absent one. A JSON number outside int range makes Gson throw
     * JsonSyntaxException instead of truncating.
     */
    @SerializedName("contentSize")
    @Expose
    private int contentSize;
    @SerializedName("contentUrl")
    @Expose
    private Object contentUrl;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("description")
    @Expose
    private Object description;
    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;
    @SerializedName("externalDocumentUrl")
    @Expose
    private Object externalDocumentUrl;
    @SerializedName("externalFilePermissionInformation")
    @Expose
    private Object externalFilePermissionInformation;
    @SerializedName("fileAsset")
    @Expose
    private Object fileAsset;
    @SerializedName("fileExtension")
    @Expose
    private String fileExtension;
    @SerializedName("fileType")
    @Expose
    private String fileType;
    @SerializedName("flashRenditionStatus")
    @Expose
    private String flashRenditionStatus;
    /**
     * id is stored separately from ContentDocumentId, and nothing in this class links or checks
     * the two.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * This is a boxed Boolean, so it is null when the key is absent, and writing if
     * (result.getIsInMyFileSync()) then throws NullPointerException on unboxing. The same holds
     * for isMajorVersion.
     */
    @SerializedName("isInMyFileSync")
    @Expose
    private Boolean isInMyFileSync;
    @SerializedName("isMajorVersion")
    @Expose
    private Boolean isMajorVersion;
    @SerializedName("mimeType")
    @Expose
    private String mimeType;
    @SerializedName("moderationFlags")
    @Expose
    private Object moderationFlags;
    @SerializedName("modifiedDate")
    @Expose
    private String modifiedDate;
    /**
     * Gson builds a FileMotif from the nested motif object, and the field stays null when the
     * response has none.
     */
    @SerializedName("motif")
    @Expose
    private FileMotif motif;
    @SerializedName("mySubscription")
    @Expose
    private Object mySubscription;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("origin")
    @Expose
    private String origin;
    /**
     * The nested owner object becomes a UserSummary, which itself nests UserMotif, UserPhoto and
     * OutOfOffice, so a chain such as getOwner().getPhoto() needs a null check at each step.
     */
    @SerializedName("owner")
    @Expose
    private UserSummary owner;
    /**
     * Same rule as contentSize: an absent key leaves 0.
     */
    @SerializedName("pageCount")
    @Expose
    private int pageCount;
    @SerializedName("parentFolder")
    @Expose
    private Object parentFolder;
    @SerializedName("pdfRenditionStatus")
    @Expose
    private String pdfRenditionStatus;
    @SerializedName("publishStatus")
    @Expose
    private String publishStatus;
    /**
     * renditionUrl and its two sized variants are independent strings. The rendition statuses
     * below are stored apart from them and are not cross-checked, and no URL field matches the
     * 120By90 status.
     */
    @SerializedName("renditionUrl")
    @Expose
    private String renditionUrl;
    @SerializedName("renditionUrl240By180")
    @Expose
    private String renditionUrl240By180;
    @SerializedName("renditionUrl720By480")
    @Expose
    private String renditionUrl720By480;
    @SerializedName("repositoryFileId")
    @Expose
    private Object repositoryFileId;
    @SerializedName("repositoryFileUrl")
    @Expose
    private Object repositoryFileUrl;
    @SerializedName("sharingOption")
    @Expose
    private String sharingOption;
    @SerializedName("sharingPrivacy")
    @Expose
    private String sharingPrivacy;
    @SerializedName("sharingRole")
    @Expose
    private String sharingRole;
    @SerializedName("systemModstamp")
    @Expose
    private String systemModstamp;
    @SerializedName("textPreview")
    @Expose
    private Object textPreview;
    /**
     * Rendition statuses are kept as the raw strings sent. No enum or validation limits their
     * values, so unknown values pass through unchanged.
     */
    @SerializedName("thumb120By90RenditionStatus")
    @Expose
    private String thumb120By90RenditionStatus;
    @SerializedName("thumb240By180RenditionStatus")
    @Expose
    private String thumb240By180RenditionStatus;
    @SerializedName("thumb720By480RenditionStatus")
    @Expose
    private String thumb720By480RenditionStatus;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * topics becomes a TopicsPage whose own topics list may be null, so a missing list and an
     * empty one look different to callers.
     */
    @SerializedName("topics")
    @Expose
    private TopicsPage topics;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("versionNumber")
    @Expose
    private String versionNumber;
    boolean deleteFileAfterUpload;
    private AttachedFile mediaFileItems;

    public String getChecksum() {
        return checksum;
    }

    public String getContentDocumentId() {
        return ContentDocumentId;
    }

    public Object getContentHubRepository() {
        return contentHubRepository;
    }

    public String getContentModifiedDate() {
        return contentModifiedDate;
    }

    public int getContentSize() {
        return contentSize;
    }

    public Object getContentUrl() {
        return contentUrl;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Object getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public Object getExternalDocumentUrl() {
        return externalDocumentUrl;
    }

    public Object getExternalFilePermissionInformation() {
        return externalFilePermissionInformation;
    }

    public Object getFileAsset() {
        return fileAsset;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getFileType() {
        return fileType;
    }

    public String getFlashRenditionStatus() {
        return flashRenditionStatus;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsInMyFileSync() {
        return isInMyFileSync;
    }

    public Boolean getIsMajorVersion() {
        return isMajorVersion;
    }

    /**
     * Returns null until setMediaFileItems is called, unless Gson filled the field as described at
     * its declaration.
     */
    public AttachedFile getMediaFileItems() {
        return mediaFileItems;
    }

    public String getMimeType() {
        return mimeType;
    }

    public Object getModerationFlags() {
        return moderationFlags;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public FileMotif getMotif() {
        return motif;
    }

    public Object getMySubscription() {
        return mySubscription;
    }

    public String getName() {
        return name;
    }

    public String getOrigin() {
        return origin;
    }

    public UserSummary getOwner() {
        return owner;
    }

    public int getPageCount() {
        return pageCount;
    }

    public Object getParentFolder() {
        return parentFolder;
    }

    public String getPdfRenditionStatus() {
        return pdfRenditionStatus;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public String getRenditionUrl() {
        return renditionUrl;
    }

    public String getRenditionUrl240By180() {
        return renditionUrl240By180;
    }

    public String getRenditionUrl720By480() {
        return renditionUrl720By480;
    }

    public Object getRepositoryFileId() {
        return repositoryFileId;
    }

    public Object getRepositoryFileUrl() {
        return repositoryFileUrl;
    }

    public String getSharingOption() {
        return sharingOption;
    }

    public String getSharingPrivacy() {
        return sharingPrivacy;
    }

    public String getSharingRole() {
        return sharingRole;
    }

    public String getSystemModstamp() {
        return systemModstamp;
    }

    public Object getTextPreview() {
        return textPreview;
    }

    public String getThumb120By90RenditionStatus() {
        return thumb120By90RenditionStatus;
    }

    public String getThumb240By180RenditionStatus() {
        return thumb240By180RenditionStatus;
    }

    public String getThumb720By480RenditionStatus() {
        return thumb720By480RenditionStatus;
    }

    public String getTitle() {
        return title;
    }

    public TopicsPage getTopics() {
        return topics;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    /**
     * Uses the "is" prefix because the field is a primitive boolean, and returns false until it is
     * set.
     */
    public boolean isDeleteFileAfterUpload() {
        return deleteFileAfterUpload;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    /**
     * Assigns without "this." because the parameter name differs from the capitalised field in its
     * first letter.
     */
    public void setContentDocumentId(String contentDocumentId) {
        ContentDocumentId = contentDocumentId;
    }

    public void setContentHubRepository(Object contentHubRepository) {
        this.contentHubRepository = contentHubRepository;
    }

    public void setContentModifiedDate(String contentModifiedDate) {
        this.contentModifiedDate = contentModifiedDate;
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }

    public void setContentUrl(Object contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Only changes the flag; this class takes no action on it.
     */
    public void setDeleteFileAfterUpload(boolean deleteFileAfterUpload) {
        this.deleteFileAfterUpload = deleteFileAfterUpload;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setExternalDocumentUrl(Object externalDocumentUrl) {
        this.externalDocumentUrl = externalDocumentUrl;
    }

    public void setExternalFilePermissionInformation(Object externalFilePermissionInformation) {
        this.externalFilePermissionInformation = externalFilePermissionInformation;
    }

    public void setFileAsset(Object fileAsset) {
        this.fileAsset = fileAsset;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFlashRenditionStatus(String flashRenditionStatus) {
        this.flashRenditionStatus = flashRenditionStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsInMyFileSync(Boolean isInMyFileSync) {
        this.isInMyFileSync = isInMyFileSync;
    }

    public void setIsMajorVersion(Boolean isMajorVersion) {
        this.isMajorVersion = isMajorVersion;
    }

    public void setMediaFileItems(AttachedFile mediaFileItems) {
        this.mediaFileItems = mediaFileItems;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setModerationFlags(Object moderationFlags) {
        this.moderationFlags = moderationFlags;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setMotif(FileMotif motif) {
        this.motif = motif;
    }

    public void setMySubscription(Object mySubscription) {
        this.mySubscription = mySubscription;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOwner(UserSummary owner) {
        this.owner = owner;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setParentFolder(Object parentFolder) {
        this.parentFolder = parentFolder;
    }

    public void setPdfRenditionStatus(String pdfRenditionStatus) {
        this.pdfRenditionStatus = pdfRenditionStatus;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setRenditionUrl(String renditionUrl) {
        this.renditionUrl = renditionUrl;
    }

    public void setRenditionUrl240By180(String renditionUrl240By180) {
        this.renditionUrl240By180 = renditionUrl240By180;
    }

    public void setRenditionUrl720By480(String renditionUrl720By480) {
        this.renditionUrl720By480 = renditionUrl720By480;
    }

    public void setRepositoryFileId(Object repositoryFileId) {
        this.repositoryFileId = repositoryFileId;
    }

    public void setRepositoryFileUrl(Object repositoryFileUrl) {
        this.repositoryFileUrl = repositoryFileUrl;
    }

    public void setSharingOption(String sharingOption) {
        this.sharingOption = sharingOption;
    }

    public void setSharingPrivacy(String sharingPrivacy) {
        this.sharingPrivacy = sharingPrivacy;
    }

    public void setSharingRole(String sharingRole) {
        this.sharingRole = sharingRole;
    }

    public void setSystemModstamp(String systemModstamp) {
        this.systemModstamp = systemModstamp;
    }

    public void setTextPreview(Object textPreview) {
        this.textPreview = textPreview;
    }

    public void setThumb120By90RenditionStatus(String thumb120By90RenditionStatus) {
        this.thumb120By90RenditionStatus = thumb120By90RenditionStatus;
    }

    public void setThumb240By180RenditionStatus(String thumb240By180RenditionStatus) {
        this.thumb240By180RenditionStatus = thumb240By180RenditionStatus;
    }

    public void setThumb720By480RenditionStatus(String thumb720By480RenditionStatus) {
        this.thumb720By480RenditionStatus = thumb720By480RenditionStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopics(TopicsPage topics) {
        this.topics = topics;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
