/*
 * Holds one file or folder entry bound from JSON by Gson: each field with @Expose and
 * @SerializedName takes one JSON key's value, and Gson writes those fields directly rather than
 * calling the setters. The fields fileType, filepath, uniqueId and error carry no @Expose, so a
 * Gson that requires it leaves them at their initial values until a setter, or for error a direct
 * write, changes them. No state is shared between instances and no call order is needed. Null
 * handling differs per field: some setters or getters turn null into an empty string, others keep
 * it.
 */
package files;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.Owner;

/**
 * Only the implicit no-argument constructor exists, so Gson builds instances through it and the
 * initial values of postType, error, filepath and uniqueId are in place before JSON keys are
 * applied; a key missing from the JSON leaves its field at that initial value or the Java default.
 */
public final class FileItem2 {
    /**
     * Typed Object like many fields here, so Gson stores whatever the JSON holds: a String, a
     * Double for any number, a Boolean, a List for an array or a map for an object; callers must
     * check the runtime type before casting.
     */
    @Expose
    @SerializedName("authoredBy")
    private Object authoredBy;

    @Expose
    @SerializedName("boxUrl")
    private Object boxUrl;

    @Expose
    @SerializedName("canChangeName")
    private Object canChangeName;

    /**
     * Primitive, so a missing key leaves false and getCanCreateNewVersion never returns null.
     */
    @Expose
    @SerializedName("canCreateNewVersion")
    private boolean canCreateNewVersion;

    @Expose
    @SerializedName("canCreatePublicShareLink")
    private boolean canCreatePublicShareLink;

    @Expose
    @SerializedName("canDelete")
    private boolean canDelete;

    @Expose
    @SerializedName("canDownload")
    private Object canDownload;

    @Expose
    @SerializedName("canMove")
    private Object canMove;

    @Expose
    @SerializedName("canRemove")
    private Object canRemove;

    @Expose
    @SerializedName("canSetPermissions")
    private Object canSetPermissions;

    @Expose
    @SerializedName("canUnlink")
    private Object canUnlink;

    /**
     * Bound straight from JSON, so it may hold null even though setContentDocumentId never stores
     * null.
     */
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
    @SerializedName("createdAt")
    private Object createdAt;
    @Expose
    @SerializedName("createdAtDateTime")
    private Object createdAtDateTime;

    @Expose
    @SerializedName("description")
    private Object description;

    @Expose
    @SerializedName("downloadUrl")
    private String downloadUrl;

    @Expose
    @SerializedName("externalFileId")
    private String externalFileId;

    @Expose
    @SerializedName("fileExtension")
    private String fileExtension;
    private String fileType;

    @Expose
    @SerializedName("fileUrl")
    private String fileUrl;

    @Expose
    @SerializedName("gdriveUrl")
    private Object gdriveUrl;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("img")
    private Object img;

    @Expose
    @SerializedName("imgFullURL")
    private Object imgFullURL;

    @Expose
    @SerializedName("imgTHUMB240BY180URL")
    private String imgTHUMB240BY180URL;

    @Expose
    @SerializedName("imgTHUMB720BY480URL")
    private String imgTHUMB720BY480URL;

    @Expose
    @SerializedName("index")
    private Object index;

    @Expose
    @SerializedName("isBookmarked")
    private Object isBookmarked;

    @Expose
    @SerializedName("isCover")
    private Object isCover;

    @Expose
    @SerializedName("isDir")
    private boolean isDir;

    @Expose
    @SerializedName("isDownloadableOniOS")
    private boolean isDownloadableOniOS;

    @Expose
    @SerializedName("isFavorited")
    private boolean isFavorited;

    /**
     * An int rather than a boolean, kept apart from isDir; a missing key leaves 0.
     */
    @Expose
    @SerializedName("isFolder")
    private int isFolder;

    @Expose
    @SerializedName("isImage")
    private boolean isImage;

    @Expose
    @SerializedName("isLiked")
    private boolean isLiked;

    @Expose
    @SerializedName("isSystemDir")
    private Object isSystemDir;

    @Expose
    @SerializedName("isVideo")
    private boolean isVideo;

    @Expose
    @SerializedName("likeCount")
    private Object likeCount;

    @Expose
    @SerializedName("listOfParents")
    private Object listOfParents;

    @Expose
    @SerializedName("listOfSite")
    private Object listOfSite;

    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("modifiedAt")
    private String modifiedAt;
    @Expose
    @SerializedName("modifiedAtDateTime")
    private String modifiedAtDateTime;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("onlyPDFDownload")
    private boolean onlyPDFDownload;

    @Expose
    @SerializedName("originalImageUrl")
    private Object originalImageUrl;

    /**
     * Nested JSON object bound to Owner; null when the key is absent.
     */
    @Expose
    @SerializedName("owner")
    private Owner owner;

    @Expose
    @SerializedName("pathOnClient")
    private String pathOnClient;

    @Expose
    @SerializedName("permissions")
    private Object permissions;

    @Expose
    @SerializedName("photoCount")
    private Object photoCount;
    /**
     * Starts as an empty string, so an entry whose JSON omits "postType" reports "" rather than
     * null.
     */
    @Expose
    @SerializedName("postType")
    private String postType = "";

    @Expose
    @SerializedName("provider")
    private String provider;

    @Expose
    @SerializedName("publicUrl")
    private Object publicUrl;

    @Expose
    @SerializedName("publishStatus")
    private Object publishStatus;

    @Expose
    @SerializedName("relevancyScore")
    private Object relevancyScore;

    @Expose
    @SerializedName("rootDirectory")
    private String rootDirectory;

    /**
     * Nested JSON object bound to SiteInfo, whose setId and setName apply their own null rule;
     * null here when the key is absent.
     */
    @Expose
    @SerializedName("site")
    private SiteInfo site;

    /**
     * A missing key leaves 0, so 0 cannot tell an empty item from one with no size in the JSON.
     */
    @Expose
    @SerializedName("size")
    private int size;

    @Expose
    @SerializedName("sortBy")
    private Object sortBy;

    @Expose
    @SerializedName("thumbnailImg")
    private Object thumbnailImg;

    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Public and unannotated, so code may change it directly as well as through setError; it
     * starts false.
     */
    public boolean error = false;
    /**
     * Unannotated like fileType; starts as "" and is replaced only by setFilepath, which keeps
     * null if given null.
     */
    private String filepath = "";
    /**
     * Same rule as filepath: starts as "" and changes only through setUniqueId, null included.
     */
    private String uniqueId = "";

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("videoCount")
    private Object videoCount;
    @Expose
    @SerializedName("videoId")
    private Object videoId;
    /**
     * Stored as Object, yet setVideoProvider accepts only a String, so any other JSON shape
     * reaches it only through Gson binding.
     */
    @Expose
    @SerializedName("videoProvider")
    private Object videoProvider;

    /**
     * Replaces null with "" so later reads see a string; Gson bypasses this setter, so a JSON null
     * or missing key still leaves the field null.
     */
    public void setContentDocumentId(String value)
    {
        this.contentDocumentId = (value==null) ? "" : value;
    }

    /**
     * Stores "" for null, so after setCreatedAt(null) getCreatedAt returns a String even though
     * JSON binding may put a number, map or other shape in the same field.
     */
    public void setCreatedAt(Object  value)
    {
        this.createdAt = (value==null) ? "" : value;
    }

    /**
     * Null becomes ""; getId applies the same rule on read, so id is the one field here coalesced
     * on both the write and the read side.
     */
    public void setId(String value)
    {
        this.id = (value==null) ? "" : value;
    }

    /**
     * Same null-to-"" rule as setContentDocumentId, but getLocation returns the field as is, so a
     * location bound from JSON can still be null.
     */
    public void setLocation(String value)
    {
        this.location = (value==null) ? "" : value;
    }

    /**
     * Null becomes ""; modifiedAtDateTime has no such rule and keeps whatever its setter or JSON
     * gives.
     */
    public void setModifiedAt(String value)
    {
        this.modifiedAt = (value==null) ? "" : value;
    }

    /**
     * Null becomes ""; getName applies no check, so a JSON-bound null name still reads as null.
     */
    public void setName(String value)
    {
        this.name = (value==null) ? "" : value;
    }

    /**
     * Null becomes "", matching setName; getTitle also returns the raw field.
     */
    public void setTitle(String value)
    {
        this.title = (value==null) ? "" : value;
    }

    /**
     * Null becomes ""; getType returns the raw field.
     */
    public void setType(String value)
    {
        this.type = (value==null) ? "" : value;
    }

    public Object getAuthoredBy() {
        return this.authoredBy;
    }

    public Object getBoxUrl() {
        return this.boxUrl;
    }

    public Object getCanChangeName() {
        return this.canChangeName;
    }

    public boolean getCanCreateNewVersion() {
        return this.canCreateNewVersion;
    }

    public boolean getCanCreatePublicShareLink() {
        return this.canCreatePublicShareLink;
    }

    public boolean getCanDelete() {
        return this.canDelete;
    }

    public Object getCanDownload() {
        return this.canDownload;
    }

    public Object getCanMove() {
        return this.canMove;
    }

    public Object getCanRemove() {
        return this.canRemove;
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

    /**
     * Copies the field once to a local and returns "" if it is null, so this never returns null
     * whether the field came from JSON or from setContext(null).
     */
    public String getContext() {
        String localVar = this.context;
        return localVar != null ? localVar : "";
    }

    public Object getCreatedAt() {
        return this.createdAt;
    }

    public Object getCreatedAtDateTime() {
        return this.createdAtDateTime;
    }

    public Object getDescription() {
        return this.description;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    /**
     * Same null-to-"" read as getContext; setExternalFileId itself stores null.
     */
    public String getExternalFileId() {
        String localVar = this.externalFileId;
        return localVar != null ? localVar : "";
    }

    public String getFileExtension() {
        return this.fileExtension;
    }

    public String getFileType() {
        return this.fileType;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public String getFilepath() {
        return this.filepath;
    }

    public Object getGdriveUrl() {
        return this.gdriveUrl;
    }

    /**
     * Null reads as "", so unlike getName this never returns null, even for a JSON null id.
     */
    public String getId() {
        String localVar = this.id;
        return localVar != null ? localVar : "";
    }

    public Object getImg() {
        return this.img;
    }

    public Object getImgFullURL() {
        return this.imgFullURL;
    }

    public String getImgTHUMB240BY180URL() {
        return this.imgTHUMB240BY180URL;
    }

    public String getImgTHUMB720BY480URL() {
        return this.imgTHUMB720BY480URL;
    }

    public Object getIndex() {
        return this.index;
    }

    public Object getIsBookmarked() {
        return this.isBookmarked;
    }

    public Object getIsCover() {
        return this.isCover;
    }

    public boolean getIsDownloadableOniOS() {
        return this.isDownloadableOniOS;
    }

    public boolean getIsFavorited() {
        return this.isFavorited;
    }

    /**
     * Returns the raw int bound from JSON; this class gives its values no meaning.
     */
    public int getIsFolder() {
        return this.isFolder;
    }

    public boolean getIsImage() {
        return this.isImage;
    }

    public boolean getIsLiked() {
        return this.isLiked;
    }

    public Object getIsSystemDir() {
        return this.isSystemDir;
    }

    public boolean getIsVideo() {
        return this.isVideo;
    }

    public Object getLikeCount() {
        return this.likeCount;
    }

    public Object getListOfParents() {
        return this.listOfParents;
    }

    public Object getListOfSite() {
        return this.listOfSite;
    }

    public String getLocation() {
        return this.location;
    }

    public String getModifiedAt() {
        return this.modifiedAt;
    }

    public String getModifiedAtDateTime() {
        return this.modifiedAtDateTime;
    }

    public String getName() {
        return this.name;
    }

    public boolean getOnlyPDFDownload() {
        return this.onlyPDFDownload;
    }

    public Object getOriginalImageUrl() {
        return this.originalImageUrl;
    }

    public Owner getOwner() {
        return this.owner;
    }

    public String getPathOnClient() {
        return this.pathOnClient;
    }

    public Object getPermissions() {
        return this.permissions;
    }

    public Object getPhotoCount() {
        return this.photoCount;
    }

    public String getPostType() {
        return this.postType;
    }

    public String getProvider() {
        return this.provider;
    }

    public Object getPublicUrl() {
        return this.publicUrl;
    }

    public Object getPublishStatus() {
        return this.publishStatus;
    }

    public Object getRelevancyScore() {
        return this.relevancyScore;
    }

    public String getRootDirectory() {
        return this.rootDirectory;
    }

    public SiteInfo getSite() {
        return this.site;
    }

    public int getSize() {
        return this.size;
    }

    public Object getSortBy() {
        return this.sortBy;
    }

    public Object getThumbnailImg() {
        return this.thumbnailImg;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public String getUrl() {
        return this.url;
    }

    public Object getVideoCount() {
        return this.videoCount;
    }

    public Object getVideoId() {
        return this.videoId;
    }

    public Object getVideoProvider() {
        return this.videoProvider;
    }

    /**
     * Getter for the isDir boolean without a get prefix; it reads only isDir and does not consult
     * the int isFolder.
     */
    public boolean isDir() {
        return this.isDir;
    }

    /**
     * Reads the public error field, which outside code may also set directly.
     */
    public boolean isError() {
        return this.error;
    }

    public void setAuthoredBy(Object authoredBy) {
        this.authoredBy = authoredBy;
    }

    public void setBoxUrl(Object boxUrl) {
        this.boxUrl = boxUrl;
    }

    public void setCanChangeName(Object canChangeName) {
        this.canChangeName = canChangeName;
    }

    /**
     * Auto-unboxes into a primitive field, so a null argument throws NullPointerException; callers
     * must pass a non-null Boolean.
     */
    public void setCanCreateNewVersion(Boolean value) {
        this.canCreateNewVersion = value;
    }

    /**
     * Same non-null precondition as setCanCreateNewVersion.
     */
    public void setCanCreatePublicShareLink(Boolean value) {
        this.canCreatePublicShareLink = value;
    }

    /**
     * Same non-null precondition as setCanCreateNewVersion.
     */
    public void setCanDelete(Boolean value) {
        this.canDelete = value;
    }

    public void setCanDownload(Object canDownload) {
        this.canDownload = canDownload;
    }

    public void setCanMove(Object canMove) {
        this.canMove = canMove;
    }

    public void setCanRemove(Object canRemove) {
        this.canRemove = canRemove;
    }

    public void setCanSetPermissions(Object canSetPermissions) {
        this.canSetPermissions = canSetPermissions;
    }

    public void setCanUnlink(Object canUnlink) {
        this.canUnlink = canUnlink;
    }

    public void setContentVersionId(String contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setCreatedAtDateTime(Object createdAtDateTime) {
        this.createdAtDateTime = createdAtDateTime;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    /**
     * Sets isDir; named setDir to pair with isDir(), and leaves isFolder unchanged.
     */
    public void setDir(boolean isDir) {
        this.isDir = isDir;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Same effect as assigning the public error field directly.
     */
    public void setError(boolean error) {
        this.error = error;
    }

    public void setExternalFileId(String externalFileId) {
        this.externalFileId = externalFileId;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * Stores the argument as is, so setFilepath(null) replaces the "" default with null.
     */
    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setGdriveUrl(Object gdriveUrl) {
        this.gdriveUrl = gdriveUrl;
    }

    public void setImg(Object img) {
        this.img = img;
    }

    public void setImgFullURL(Object imgFullURL) {
        this.imgFullURL = imgFullURL;
    }

    public void setImgTHUMB240BY180URL(String imgTHUMB240BY180URL) {
        this.imgTHUMB240BY180URL = imgTHUMB240BY180URL;
    }

    public void setImgTHUMB720BY480URL(String imgTHUMB720BY480URL) {
        this.imgTHUMB720BY480URL = imgTHUMB720BY480URL;
    }

    public void setIndex(Object index) {
        this.index = index;
    }

    public void setIsBookmarked(Object isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public void setIsCover(Object isCover) {
        this.isCover = isCover;
    }

    /**
     * Same non-null precondition as setCanCreateNewVersion.
     */
    public void setIsDownloadableOniOS(Boolean value) {
        this.isDownloadableOniOS = value;
    }

    /**
     * Same non-null precondition as setCanCreateNewVersion.
     */
    public void setIsFavorited(Boolean value) {
        this.isFavorited = value;
    }

    public void setIsFolder(int isFolder) {
        this.isFolder = isFolder;
    }

    /**
     * Unlike the other Boolean setters, maps null to false instead of unboxing it, so
     * setIsImage(null) leaves isImage false rather than throwing.
     */
    public void setIsImage(Boolean isImage) {
        this.isImage = isImage != null ? isImage.booleanValue() : false;
    }

    /**
     * Same non-null precondition as setCanCreateNewVersion.
     */
    public void setIsLiked(Boolean value) {
        this.isLiked = value;
    }

    public void setIsSystemDir(Object isSystemDir) {
        this.isSystemDir = isSystemDir;
    }

    /**
     * Takes a primitive boolean, so no null case arises here.
     */
    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public void setLikeCount(Object likeCount) {
        this.likeCount = likeCount;
    }

    public void setListOfParents(Object listOfParents) {
        this.listOfParents = listOfParents;
    }

    public void setListOfSite(Object listOfSite) {
        this.listOfSite = listOfSite;
    }

    public void setModifiedAtDateTime(String modifiedAtDateTime) {
        this.modifiedAtDateTime = modifiedAtDateTime;
    }

    /**
     * Same non-null precondition as setCanCreateNewVersion.
     */
    public void setOnlyPDFDownload(Boolean value) {
        this.onlyPDFDownload = value;
    }

    public void setOriginalImageUrl(Object originalImageUrl) {
        this.originalImageUrl = originalImageUrl;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public void setPathOnClient(String pathOnClient) {
        this.pathOnClient = pathOnClient;
    }

    public void setPermissions(Object permissions) {
        this.permissions = permissions;
    }

    public void setPhotoCount(Object photoCount) {
        this.photoCount = photoCount;
    }

    /**
     * Stores the argument as is, so setPostType(null) replaces the "" default with null.
     */
    public void setPostType(String postType) {
        this.postType = postType;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setPublicUrl(Object publicUrl) {
        this.publicUrl = publicUrl;
    }

    public void setPublishStatus(Object publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setRelevancyScore(Object relevancyScore) {
        this.relevancyScore = relevancyScore;
    }

    public void setRootDirectory(String rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    public void setSite(SiteInfo site) {
        this.site = site;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSortBy(Object sortBy) {
        this.sortBy = sortBy;
    }

    public void setThumbnailImg(Object thumbnailImg) {
        this.thumbnailImg = thumbnailImg;
    }

    /**
     * Stores the argument as is, null included, replacing the "" default.
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoCount(Object videoCount) {
        this.videoCount = videoCount;
    }

    public void setVideoId(Object videoId) {
        this.videoId = videoId;
    }

    /**
     * Accepts a String but stores it in an Object field, so getVideoProvider returns it typed as
     * Object.
     */
    public void setVideoProvider(String videoProvider) {
        this.videoProvider = videoProvider;
    }
}
